/*
 * Runs the menu and profile screens end to end. The first test follows a fresh install:
 * MainActivity finds no profile and starts EditProfileActivity, the form is filled and saved, and
 * resuming the menu shows the saved names and the child's age, after which the profile button
 * reopens the form prefilled. The other tests check where each menu button leads and that a form
 * without an email stores nothing.
 */
package id.garvarel.botolkacaasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.library.SessionManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher does: MainActivity, then the profile screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuProfileTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartOpensEditProfileAndSavedProfileShowsOnMenu() {
        // setup runs create, start and resume, during which the missing profile makes MainActivity
        // start the profile form.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.edit_pro_editTextEmail)).setText("ani@example.com");
        ((EditText) edit.findViewById(R.id.edit_pro_editTextName)).setText("Ani");
        ((EditText) edit.findViewById(R.id.edit_pro_editTextChildName)).setText("Budi");
        Calendar birthday = Calendar.getInstance();
        // A birthday exactly three months back is what the menu should show as 3 months.
        birthday.add(Calendar.MONTH, -3);
        ((DatePicker) edit.findViewById(R.id.edit_pro_datePicker)).updateDate(birthday.get(Calendar.YEAR),
                birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        edit.findViewById(R.id.edit_pro_btnSave).performClick();
        // A complete save closes the form and marks the session as logged in.
        assertTrue(edit.isFinishing());
        assertTrue(new SessionManager(edit).isLoggedIn());

        // Pausing and resuming makes the menu show the profile the form just saved.
        main.pause().resume();
        assertEquals("Ani", text(main.get(), R.id.main_userName));
        assertEquals("Budi", text(main.get(), R.id.main_childName));
        assertEquals("3 months", text(main.get(), R.id.main_childAge));

        main.get().findViewById(R.id.main_profile).performClick();
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals("ani@example.com", text(again, R.id.edit_pro_editTextEmail));
        // DatePicker months are zero-based like Calendar's, so the raw Calendar month compares
        // directly.
        assertEquals(birthday.get(Calendar.MONTH),
                ((DatePicker) again.findViewById(R.id.edit_pro_datePicker)).getMonth());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards the profile form started on launch, so each later read sees only the screen its
        // button opened.
        shadowOf(main).getNextStartedActivity();
        int[] buttons = {R.id.statusBtn, R.id.mbaBtn, R.id.kalBtn, R.id.stockBtn, R.id.newsBtn, R.id.backupBtn};
        Class<?>[] screens = {StatusActivity.class, MbaActivity.class, KalkulatorActivity.class, StockActivity.class,
                NewsActivity.class, BackupActivity.class};
        // buttons and screens are paired by index, so their orders must match.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(main).clickMenuItem(R.id.menu_upgrade);
        assertEquals(UpgradeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithoutEmailStoresNothing() {
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.edit_pro_editTextName)).setText("Ani");
        edit.findViewById(R.id.edit_pro_btnSave).performClick();

        // A missing email keeps the form open and names the field in the toast.
        assertFalse(edit.isFinishing());
        assertEquals("Please fill in Email", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(edit).isLoggedIn());
        DBUser dbUser = new DBUser(edit);
        dbUser.open();
        // Neither the session nor the user table may change.
        assertNull(dbUser.getLastUser());
    }
}
