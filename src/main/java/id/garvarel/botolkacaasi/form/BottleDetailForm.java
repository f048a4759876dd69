/*
 * Collects the bottle-detail amount field and its save and cancel buttons from an activity's
 * current layout, so other code can read the amount and attach click handlers. No listeners or
 * values are set here, and the lookups happen once, in the constructor.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import id.garvarel.botolkacaasi.R;

public class BottleDetailForm {

	private EditText editTextAmount;   
	private Button btnSave;
	private Button btnCancel;

	private Activity activity;

	public BottleDetailForm(Activity activity) {
		this.activity = activity;
		editTextAmount = activity
				.findViewById(R.id.bottle_detail_edit_text_amount);
		btnSave = activity
				.findViewById(R.id.bottle_detail_btn_save);
		btnCancel = activity
				.findViewById(R.id.bottle_detail_btn_cancel);
	}

	public Activity getActivity() {
		return activity;
	}

	public EditText getEditTextAmount() {
		return editTextAmount;
	}
	
	public Button getBtnSave() {
		return btnSave;
	}
	
	public Button getBtnCancel() {
		return btnCancel;
	}

}
