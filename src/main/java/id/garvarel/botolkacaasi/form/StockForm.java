/*
 * Resolves its three views once in the constructor from the activity's current content view and
 * returns the same references from its getters. List adapters and click listeners are left to the
 * calling code.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import id.garvarel.botolkacaasi.R;

/**
 * Holds the stock screen's container layout, stock list and add button.
 */
public class StockForm {

	private LinearLayout linearLayout;
	/**
	 * The list is exposed so callers can attach an adapter; nothing here populates it.
	 */
	private ListView listStock;

	private Button btnAddStock;

	private Activity activity;

	/* Stock Form Here */
	public StockForm(Activity activity) {
		this.activity = activity;
		linearLayout = activity.findViewById(R.id.sto_linear);
		btnAddStock = activity.findViewById(R.id.sto_btnAdd);
		listStock = activity.findViewById(R.id.sto_listStock);
	}

	public Activity getActivity() {
		return activity;
	}

	public LinearLayout getLinearLayout() {
		return linearLayout;
	}

	public Button getBtnAddStock() {
		return btnAddStock;
	}

	public ListView getListStock() {
		return this.listStock;
	}

}
