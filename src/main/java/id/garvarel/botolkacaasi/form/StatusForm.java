/*
 * Binds the status screen's date and time pickers, storage spinner and calculate and reset buttons
 * from an activity, with reset() setting the inputs back to now. Construction only resolves the
 * views and sets 24-hour mode, so a missing time picker id fails there with a
 * NullPointerException. The pickers keep whatever values the layout gives them until reset() is
 * called.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TimePicker;

import id.garvarel.botolkacaasi.R;

import java.util.Calendar;

public class StatusForm {

	private TimePicker timePickerStatus;
	private DatePicker datePickerStatus;
	private Spinner spinnerTempat;
	private Button btnHitungStatus;
	private Button btnResetStatus;

	private Activity activity;

	/* Status ASI Form Here */
	public StatusForm(Activity activity) {
		this.activity = activity;
		timePickerStatus = activity
				.findViewById(R.id.status_timePicker);
		timePickerStatus.setIs24HourView(true);
		datePickerStatus = activity
				.findViewById(R.id.status_datePicker);
		spinnerTempat = activity
				.findViewById(R.id.status_spinnerTempat);
		btnHitungStatus = activity.findViewById(R.id.status_btnHitung);
		btnResetStatus = activity.findViewById(R.id.status_btnReset);
	}

	public Activity getActivity() {
		return activity;
	}

	public TimePicker getTimePickerStatus() {
		return timePickerStatus;
	}

	public DatePicker getDatePickerStatus() {
		return datePickerStatus;
	}

	public Spinner getSpinnerTempat() {
		return spinnerTempat;
	}

	public Button getBtnHitungStatus() {
		return btnHitungStatus;
	}

	public Button getBtnResetStatus() {
		return btnResetStatus;
	}

	public void reset() {
		// The current date
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		// MONTH is zero-based (December gives 11), the same convention updateDate takes, so no
		// adjustment is needed.
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);

		
		this.getDatePickerStatus().updateDate(year, month, day);
		this.getTimePickerStatus().setCurrentHour(hour);
		this.getTimePickerStatus().setCurrentMinute(min);
		// Moves the storage spinner back to its first entry on every reset.
		this.getSpinnerTempat().setSelection(0);
	}

}
