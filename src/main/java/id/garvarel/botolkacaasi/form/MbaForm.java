/*
 * Binds the MBA screen's date and time pickers, storage spinner and two buttons from an activity,
 * and offers reset() to set the inputs back to the present moment. The constructor only looks up
 * the views and switches the time picker to 24-hour mode. It does not call reset(), so callers
 * decide when the pickers are first set.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TimePicker;

import id.garvarel.botolkacaasi.R;

import java.util.Calendar;

public class MbaForm {

	private TimePicker timePickerMBA;
	private DatePicker datePickerMBA;
	private Spinner spinnerTempat;
	private Button btnHitungMBA;
	private Button btnResetMBA;

	private Activity activity;

	/* Masa Berlaku ASI Form Here */
	public MbaForm(Activity activity) {
		this.activity = activity;
		timePickerMBA = activity.findViewById(R.id.mba_timePicker);
		timePickerMBA.setIs24HourView(true);
		datePickerMBA = activity.findViewById(R.id.mba_datePicker);
		spinnerTempat = activity
				.findViewById(R.id.mba_spinnerTempat);
		btnHitungMBA = activity.findViewById(R.id.mba_btnHitung);
		btnResetMBA = activity.findViewById(R.id.mba_btnReset);
	}

	public Activity getActivity() {
		return activity;
	}

	public TimePicker getTimePickerMBA() {
		return timePickerMBA;
	}

	public DatePicker getDatePickerMBA() {
		return datePickerMBA;
	}

	public Spinner getSpinnerTempat() {
		return spinnerTempat;
	}

	public Button getBtnHitungMBA() {
		return btnHitungMBA;
	}

	public Button getBtnResetMBA() {
		return btnResetMBA;
	}
	
	/**
	 * Reads a fresh Calendar on every call, so each reset moves the pickers to the current device
	 * time. At 14:05, for example, the hour is 14 and the minute 5, which fits the 24-hour view.
	 */
	public void reset(){
		// The current date
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		
		this.getDatePickerMBA().updateDate(year, month, day);
		this.getTimePickerMBA().setCurrentHour(hour);
		this.getTimePickerMBA().setCurrentMinute(min);
		this.getSpinnerTempat().setSelection(0);
	}

}
