/*
 * Wires each menu view to start its screen and sends a user who is not logged in straight to the
 * profile editor. Each time the screen resumes, it refreshes the header with the latest user's
 * name, child's name, child's age in months and picture. The DBUser connection opened in onCreate
 * serves those refreshes and is closed in onDestroy. Because the header is filled in onResume, a
 * profile saved in the editor shows as soon as the user returns.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.form.MenuForm;
import id.garvarel.botolkacaasi.library.SessionManager;
import id.garvarel.botolkacaasi.model.User;

import java.util.Calendar;

/**
 * The launcher: the menu with the profile line. A first start opens the profile editor.
 */
public class MainActivity extends Activity {

    private MenuForm form;
    private DBUser dbUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        form = new MenuForm(this);
        dbUser = new DBUser(this);
        dbUser.open();
        opens(form.getProfile(), EditProfileActivity.class);
        opens(form.getButtonStatusASI(), StatusActivity.class);
        opens(form.getButtonMasaBerlakuASI(), MbaActivity.class);
        opens(form.getButtonKalkulatorASI(), KalkulatorActivity.class);
        opens(form.getButtonStockASI(), StockActivity.class);
        opens(form.getButtonNews(), NewsActivity.class);
        opens(form.getButtonBackup(), BackupActivity.class);
        // The login check runs only in onCreate. Coming back from the editor without saving does
        // not reopen it until this activity is created again.
        if (!new SessionManager(this).isLoggedIn())
            startActivity(new Intent(this, EditProfileActivity.class));
    }

    /**
     * Gives the view a click listener that starts the given activity with a plain Intent.
     */
    private void opens(View view, Class<? extends Activity> screen) {
        view.setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_upgrade)
            return super.onOptionsItemSelected(item);
        startActivity(new Intent(this, UpgradeActivity.class));
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = dbUser.getLastUser();
        // With no user yet, the header keeps what the layout shows.
        if (user == null)
            return;
        form.getTextViewUserName().setText(user.getName());
        form.getTextViewChildName().setText(user.getChildName());
        form.getTextViewChildAge().setText(getString(R.string.child_age, monthsSince(user.getChildBirthday())));
        // An empty picture string falls back to the placeholder drawable.
        if (user.getPicture().isEmpty())
            form.getUserPicture().setImageResource(R.drawable.placeholder);
        else
            form.getUserPicture().setImageURI(Uri.parse(user.getPicture()));
    }

    /**
     * Whole months from a dd-MM-yyyy date until today.
     */
    static int monthsSince(String date) {
        String[] dayMonthYear = date.split("-");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1 to match the one-based stored month. Born on
        // day 20 of month 1 in year Y, and with today being day 10 of month 3 in year Y+1, this
        // gives 12 + 3 - 1 = 14.
        int months = (now.get(Calendar.YEAR) - Integer.parseInt(dayMonthYear[2])) * 12
                + now.get(Calendar.MONTH) + 1 - Integer.parseInt(dayMonthYear[1]);
        // A month is not yet whole while today's day is before the birth day, so one is taken off:
        // the 14 above becomes 13.
        return now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(dayMonthYear[0]) ? months - 1 : months;
    }

    @Override
    protected void onDestroy() {
        dbUser.close();
        super.onDestroy();
    }
}
