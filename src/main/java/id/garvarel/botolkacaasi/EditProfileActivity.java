/*
 * Loads the most recent user, if any, into the form and lets the user choose a picture through a
 * content chooser. On save it either inserts a new user or updates the loaded one. The picture
 * field holds the URI that showPicture sets, both on load and when a pick returns, and save stores
 * exactly that value. Every save also starts a login session with the saved name and email, which
 * MainActivity checks on start.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.form.EditProfileForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.library.SessionManager;
import id.garvarel.botolkacaasi.model.User;

/**
 * Edits the last user, or creates the first one, and logs her in on save.
 */
public class EditProfileActivity extends Activity {

    /**
     * Request code that onActivityResult matches to recognise the picture chooser's reply.
     */
    private static final int PICK_PICTURE = 1;

    private EditProfileForm form;
    private DBUser dbUser;
    private User user;
    /**
     * Empty means no picture. MainActivity shows its placeholder for an empty stored picture.
     */
    private String picture = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        form = new EditProfileForm(this);
        dbUser = new DBUser(this);
        dbUser.open();
        user = dbUser.getLastUser();
        if (user != null) {
            form.getEmail().setText(user.getEmail());
            form.getName().setText(user.getName());
            form.getChildName().setText(user.getChildName());
            // The stored birthday is split as day-month-year. DatePicker.updateDate takes a
            // zero-based month, so day 15, month 3, year Y becomes updateDate(Y, 2, 15).
            String[] dayMonthYear = user.getChildBirthday().split("-");
            form.getChildBirthday().updateDate(Integer.parseInt(dayMonthYear[2]),
                    Integer.parseInt(dayMonthYear[1]) - 1, Integer.parseInt(dayMonthYear[0]));
            showPicture(user.getPicture());
        }
        form.getSelectPictureBtn().setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE));
        form.getSaveBtn().setOnClickListener(v -> save());
        form.getCancelBtn().setOnClickListener(v -> finish());
    }

    /**
     * Records the URI even when it is empty, so save writes back what was loaded or picked. An
     * empty string leaves the image view as it is.
     */
    private void showPicture(String uri) {
        picture = uri;
        if (!uri.isEmpty())
            form.getProfilePic().setImageURI(Uri.parse(uri));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Another request code, a cancelled chooser or a reply without a URI all keep the current
        // picture.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null)
            showPicture(data.getData().toString());
    }

    private void save() {
        // Email and name are required. The child's name and birthday are saved as they are.
        if (FormHelper.isEmpty(form.getEmail()) || FormHelper.isEmpty(form.getName()))
            return;
        // Decided before user is assigned below, because once the new User exists a null test
        // could no longer tell insert from update.
        boolean isNew = user == null;
        if (isNew)
            user = new User();
        user.setEmail(form.getEmail().getText().toString());
        user.setName(form.getName().getText().toString());
        user.setChildName(form.getChildName().getText().toString());
        user.setChildBirthday(FormHelper.date(form.getChildBirthday()));
        user.setPicture(picture);
        if (isNew)
            dbUser.createUser(user);
        else
            dbUser.updateUser(user);
        // Runs after every save, not only the first, so an edited name or email replaces the one
        // in the session.
        new SessionManager(this).createLoginSession(user.getName(), user.getEmail());
        finish();
    }

    @Override
    protected void onDestroy() {
        dbUser.close();
        super.onDestroy();
    }
}
