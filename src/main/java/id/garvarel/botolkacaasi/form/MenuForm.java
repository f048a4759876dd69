package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.QuickContactBadge;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import id.garvarel.botolkacaasi.R;

/**
 * Holds the main menu's scroll view, navigation buttons and profile views. Every lookup needs the
 * main layout already set on the activity, otherwise findViewById returns null.
 */
public class MenuForm {

	private ScrollView scrollView;
	private Button buttonStatusASI;
	private Button buttonMasaBerlakuASI;
	private Button buttonKalkulatorASI;
	private Button buttonStockASI;
	private Button buttonBackup;
	private RelativeLayout profile;
	private Button buttonNews;
	private QuickContactBadge userPicture;
	private TextView textViewUserName;
	private TextView textViewChildName;
	private TextView textViewChildAge;
	
	private Activity activity;

	public MenuForm(Activity activity) {
		this.activity = activity;
		scrollView = (ScrollView) activity.findViewById(R.id.main_scrollView);
		buttonStatusASI = (Button) activity.findViewById(R.id.statusBtn);
		buttonMasaBerlakuASI = (Button) activity.findViewById(R.id.mbaBtn);
		buttonKalkulatorASI = (Button) activity.findViewById(R.id.kalBtn);
		buttonStockASI = (Button) activity.findViewById(R.id.stockBtn);
		buttonNews = (Button) activity.findViewById(R.id.newsBtn);
		buttonBackup = (Button) activity.findViewById(R.id.backupBtn);
		profile = (RelativeLayout) activity.findViewById(R.id.main_profile);
		// The cast needs this view to be a QuickContactBadge in the layout; any other type throws
		// ClassCastException.
		userPicture = (QuickContactBadge) activity.findViewById(R.id.main_userPicture);
		textViewUserName = (TextView) activity.findViewById(R.id.main_userName);
		textViewChildName = (TextView) activity.findViewById(R.id.main_childName);
		textViewChildAge = (TextView) activity.findViewById(R.id.main_childAge);
	}

	public Activity getActivity() {
		return activity;
	}
	
	public Button getButtonStatusASI() {
		return buttonStatusASI;
	}
	
	public Button getButtonMasaBerlakuASI() {
		return buttonMasaBerlakuASI;
	}

	public Button getButtonKalkulatorASI() {
		return buttonKalkulatorASI;
	}

	public Button getButtonStockASI() {
		return buttonStockASI;
	}
	
	public Button getButtonNews() {
		return buttonNews;
	}
	
	public Button getButtonBackup() {
		return buttonBackup;
	}
	
	public RelativeLayout getProfile() {
		return profile;
	}
	
	public TextView getTextViewChildAge() {
		return textViewChildAge;
	}
	
	public TextView getTextViewChildName() {
		return textViewChildName;
	}
	
	public TextView getTextViewUserName() {
		return textViewUserName;
	}
	
	public QuickContactBadge getUserPicture() {
		return userPicture;
	}

	public ScrollView getScrollView() {
		return scrollView;
	}

}
