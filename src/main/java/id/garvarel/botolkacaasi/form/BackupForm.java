/*
 * Looks up the backup screen's scroll container and its backup and restore buttons once, at
 * construction, and exposes them through getters for other code to wire up. The activity's content
 * view must already be set, or the lookups return null.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.ScrollView;

import id.garvarel.botolkacaasi.R;

public class BackupForm {

	private ScrollView scrollView;
	private Button btnBackup;
	private Button btnRestore;

	private Activity activity;

	public BackupForm(Activity activity) {
		this.activity = activity;
		scrollView = activity.findViewById(R.id.backupScroll);
		btnBackup = activity.findViewById(R.id.backup_btnBackup);
		btnRestore = activity.findViewById(R.id.backup_btnRestore);
	}

	public Activity getActivity() {
		return activity;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}

	public Button getBtnBackup() {
		return btnBackup;
	}

	public Button getBtnRestore() {
		return btnRestore;
	}

}
