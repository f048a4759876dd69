/*
 * Looks up the unit spinner and amount field of the edit-stock screen from an activity and hands
 * them out through getters.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import id.garvarel.botolkacaasi.R;

public class EditStockForm {

	private Spinner spinner;
	private EditText amount;
	
	private Activity activity;

	/**
	 * Class-level positions 0 and 1, shared by every instance, for the two spinner entries.
	 */
	public static Integer SPINNER_ML = 0;
	public static Integer SPINNER_OZ = 1;
	
	public EditStockForm(Activity activity) {
		this.activity = activity;
		spinner = activity.findViewById(R.id.edit_spinnerUkuran);
		amount = activity.findViewById(R.id.edit_volume);
	}

	public Activity getActivity() {
		return activity;
	}
	
	public EditText getAmount() {
		return amount;
	}
	
	public Spinner getSpinner() {
		return spinner;
	}
}
