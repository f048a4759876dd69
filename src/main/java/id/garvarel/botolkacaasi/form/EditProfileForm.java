/*
 * Binds the edit-profile screen's picture, text inputs, birthday picker and action buttons from an
 * activity into one holder for the code that loads and saves the profile. Nothing is filled in or
 * listened to here. Each field is looked up once in the constructor, so the activity must have its
 * layout set before this object is created.
 */
package id.garvarel.botolkacaasi.form;

import android.app.Activity;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;

import id.garvarel.botolkacaasi.R;

public class EditProfileForm {

	private ImageView profilePic;
	private Button selectPictureBtn;
	private EditText email;
	private EditText name;
	private EditText childName;
	/**
	 * Month values on this picker are zero-based, as in Calendar, so January reads back as 0.
	 */
	private DatePicker childBirthday;
	private Button saveBtn;
	private Button cancelBtn;

	private Activity activity;

	public EditProfileForm(Activity activity) {
		this.activity = activity;
		profilePic = activity.findViewById(R.id.edit_pro_image);
		selectPictureBtn = activity
				.findViewById(R.id.edit_pro_btnSelectPic);
		email = activity.findViewById(R.id.edit_pro_editTextEmail);
		name = activity.findViewById(R.id.edit_pro_editTextName);
		childName = activity
				.findViewById(R.id.edit_pro_editTextChildName);
		childBirthday = activity
				.findViewById(R.id.edit_pro_datePicker);
		saveBtn = activity.findViewById(R.id.edit_pro_btnSave);
		cancelBtn = activity.findViewById(R.id.edit_pro_btnCancel);
	}

	public Activity getActivity() {
		return activity;
	}

	public Button getCancelBtn() {
		return cancelBtn;
	}

	public EditText getEmail() {
		return email;
	}

	public DatePicker getChildBirthday() {
		return childBirthday;
	}

	public EditText getChildName() {
		return childName;
	}

	public EditText getName() {
		return name;
	}

	public ImageView getProfilePic() {
		return profilePic;
	}

	public Button getSaveBtn() {
		return saveBtn;
	}

	public Button getSelectPictureBtn() {
		return selectPictureBtn;
	}

}
