/*
 * Looks up the upgrade screen's scroll container, upgrade button and coupon field from an activity
 * once and exposes them for other code to wire up.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import id.garvarel.botolkacaasi.R;

public class UpgradeForm {

	private ScrollView scrollView;
	private Button btnUpgrade;
	/**
	 * Typed as TextView, so the layout view may be an EditText, but callers see only TextView
	 * methods.
	 */
	private TextView editTextCoupon;

	private Activity activity;

	public UpgradeForm(Activity activity) {
		this.activity = activity;
		scrollView = activity.findViewById(R.id.upgradeScroll);
		btnUpgrade = activity.findViewById(R.id.upgrade_btnUpgrade);
		editTextCoupon = activity
				.findViewById(R.id.upgrade_editTextCoupon);
	}

	public Activity getActivity() {
		return activity;
	}

	public Button getBtnUpgrade() {
		return btnUpgrade;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}

	public TextView getEditTextCoupon() {
		return editTextCoupon;
	}

}
