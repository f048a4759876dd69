/*
 * Gathers the main menu's scroll container, navigation buttons, profile area, user picture and the
 * three user and child text views from an activity into one holder. Other code pulls these through
 * getters to attach listeners and show profile data; nothing here sets text or handlers. All
 * lookups happen once in the constructor against the activity's current content view, so the
 * layout must be set first.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.QuickContactBadge;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import id.garvarel.botolkacaasi.R;

public class MenuForm {

	private ScrollView scrollView;
	private Button buttonStatusASI;
	private Button buttonMasaBerlakuASI;
	private Button buttonKalkulatorASI;
	private Button buttonStockASI;
	private Button buttonBackup;
	/**
	 * Typed as RelativeLayout, so the main_profile view in the layout must be one or a subclass of
	 * it.
	 */
	private RelativeLayout profile;
	private Button buttonNews;
	/**
	 * QuickContactBadge is an ImageView subclass, so picture-loading code can treat it as an image
	 * view.
	 */
	private QuickContactBadge userPicture;
	private TextView textViewUserName;
	private TextView textViewChildName;
	private TextView textViewChildAge;
	
	private Activity activity;

	/**
	 * Every field is assigned only in this constructor, so the getters return the same view
	 * references for the object's whole lifetime.
	 */
	public MenuForm(Activity activity) {
		this.activity = activity;
		scrollView = activity.findViewById(R.id.main_scrollView);
		buttonStatusASI = activity.findViewById(R.id.statusBtn);
		buttonMasaBerlakuASI = activity.findViewById(R.id.mbaBtn);
		buttonKalkulatorASI = activity.findViewById(R.id.kalBtn);
		buttonStockASI = activity.findViewById(R.id.stockBtn);
		buttonNews = activity.findViewById(R.id.newsBtn);
		buttonBackup = activity.findViewById(R.id.backupBtn);
		profile = activity.findViewById(R.id.main_profile);
		// The field needs this view to be a QuickContactBadge in the layout; any other type throws
		// ClassCastException.
		userPicture = activity.findViewById(R.id.main_userPicture);
		textViewUserName = activity.findViewById(R.id.main_userName);
		textViewChildName = activity.findViewById(R.id.main_childName);
		textViewChildAge = activity.findViewById(R.id.main_childAge);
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
