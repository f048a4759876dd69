/*
 * Binds the add-stock screen's widgets from an Activity's layout into one object, sets the time
 * picker to 24-hour mode and then clears the inputs through reset(). Callers read the widgets
 * through getters and may call reset() again later. Each reset returns the pickers to the date and
 * time captured when the object was built. The activity's content view must already hold these
 * ids, because every lookup reads the current view hierarchy.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import id.garvarel.botolkacaasi.R;

import java.util.Calendar;

public class AddStockForm {

	private TimePicker addStock_timePicker;
	private DatePicker addStock_datePicker;
	private Spinner addStock_spinnerTempat;
	private Spinner addStock_spinnerUkuran;
	private EditText addStock_eTStockVolume;
	private Button addStock_btnSimpan;
	private Button addStock_btnHelp;
	private Button addStock_btnSaveBottle;
	private Button addStock_btnReset;
	private LinearLayout addStock_bottleDetail;

	private Activity activity;

	// The current date
	private Calendar cal = Calendar.getInstance();
	/**
	 * These fields are set before the constructor body runs, so the five values stay fixed from
	 * creation on and reset() never picks up a later clock. MONTH is zero-based (March gives 2),
	 * which is what DatePicker.updateDate expects.
	 */
	private int year = cal.get(Calendar.YEAR);
	private int month = cal.get(Calendar.MONTH);
	private int day = cal.get(Calendar.DAY_OF_MONTH);
	private int hour = cal.get(Calendar.HOUR_OF_DAY);
	private int min = cal.get(Calendar.MINUTE);

	/* Add Stock Form Here */
	public AddStockForm(Activity activity) {
		this.activity = activity;
		addStock_timePicker = activity
				.findViewById(R.id.add_sto_timePicker);
		// This call runs directly on the lookup result, so a missing time picker id makes
		// construction fail with a NullPointerException.
		addStock_timePicker.setIs24HourView(true);
		addStock_datePicker = activity
				.findViewById(R.id.add_sto_datePicker);
		addStock_spinnerTempat = activity
				.findViewById(R.id.add_sto_spinnerTempat);
		addStock_spinnerUkuran = activity
				.findViewById(R.id.add_sto_spinnerUkuran);
		addStock_eTStockVolume = activity
				.findViewById(R.id.add_sto_eTStockVolume);
		addStock_btnSimpan = activity
				.findViewById(R.id.add_sto_btnSimpan);
		addStock_btnReset = activity.findViewById(R.id.add_sto_btnReset);
		addStock_bottleDetail = activity.findViewById(R.id.add_sto_detailBotol);
		// This must come after all the lookups, because reset() writes to the volume field, both
		// pickers and the storage spinner.
		this.reset();
	}

	public Activity getActivity() {
		return activity;
	}

	public Button getAddStock_btnReset() {
		return addStock_btnReset;
	}

	public Button getAddStock_btnSimpan() {
		return addStock_btnSimpan;
	}

	public DatePicker getAddStock_datePicker() {
		return addStock_datePicker;
	}

	public Spinner getAddStock_spinnerTempat() {
		return addStock_spinnerTempat;
	}

	public Spinner getAddStock_spinnerUkuran() {
		return addStock_spinnerUkuran;
	}

	public TimePicker getAddStock_timePicker() {
		return addStock_timePicker;
	}

	public EditText getAddStock_eTStockVolume() {
		return addStock_eTStockVolume;
	}

	public Button getAddStock_btnSaveBottle() {
		return addStock_btnSaveBottle;
	}

	public LinearLayout getAddStock_bottleDetail() {
		return addStock_bottleDetail;
	}

	public Button getAddStock_btnHelp() {
		return addStock_btnHelp;
	}

	public int getHour() {
		return hour;
	}

	public void reset() {
		// Clears the volume text. The size spinner keeps its current choice, since reset() never
		// touches it.
		this.getAddStock_eTStockVolume().setText("");
		this.getAddStock_datePicker().updateDate(year, month, day);
		this.getAddStock_timePicker().setCurrentHour(hour);
		this.getAddStock_timePicker().setCurrentMinute(min);
		this.getAddStock_spinnerTempat().setSelection(0);
	}

}
