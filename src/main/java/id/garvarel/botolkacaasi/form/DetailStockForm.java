/*
 * Gathers the nine read-only text views of a stock detail screen from an activity, so calling code
 * can fill them in through the getters. The lookups run once in the constructor against the
 * activity's current content view, which must already be inflated. Any id absent from that view
 * leaves the matching field null, and a later setText call on it throws.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.TextView;

import id.garvarel.botolkacaasi.R;

public class DetailStockForm {

	/**
	 * Holds the view for the record id; getId returns this TextView, not a numeric id.
	 */
	private TextView id;
	private TextView time;
	private TextView storage;
	private TextView date;
	private TextView volume;
	private TextView measurementType;
	private TextView ideal;
	private TextView allowed;
	private TextView notAllowed;

	private Activity activity;

	public DetailStockForm(Activity activity) {
		this.activity = activity;
		id = activity.findViewById(R.id.det_ID);
		time = activity.findViewById(R.id.det_time);
		storage = activity.findViewById(R.id.det_storage);
		date = activity.findViewById(R.id.det_date);
		volume = activity.findViewById(R.id.det_volume);
		measurementType = activity
				.findViewById(R.id.det_measurementType);
		ideal = activity.findViewById(R.id.det_ideal);
		allowed = activity.findViewById(R.id.det_allowed);
		notAllowed = activity.findViewById(R.id.det_not_allowed);
	}

	public Activity getActivity() {
		return activity;
	}

	public TextView getVolume() {
		return volume;
	}

	public TextView getMeasurementType() {
		return measurementType;
	}

	public TextView getDate() {
		return date;
	}

	public TextView getId() {
		return id;
	}

	public TextView getStorage() {
		return storage;
	}

	public TextView getTime() {
		return time;
	}

	public TextView getAllowed() {
		return allowed;
	}

	public TextView getIdeal() {
		return ideal;
	}

	public TextView getNotAllowed() {
		return notAllowed;
	}
}
