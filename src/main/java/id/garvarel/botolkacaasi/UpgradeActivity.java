/*
 * Loads the most recent user and, when a coupon is typed, posts it with that user's email from the
 * inner Upgrade task. Back on the UI thread, the answer has to parse as a JSON object whose
 * success is true. Then the session is marked upgraded, the user row is updated with the flag, and
 * the screen closes. Any other answer shows the invalid-coupon message and leaves the screen open
 * for another try.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.form.UpgradeForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.library.BackupToEmail;
import id.garvarel.botolkacaasi.library.SessionManager;
import id.garvarel.botolkacaasi.model.User;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upgrades the user with a coupon; only an answer that accepts the coupon upgrades.
 */
public class UpgradeActivity extends Activity {

    /**
     * Default upgrade endpoint. The upgrade.url system property, read on each request, takes its
     * place when set.
     */
    private static String UPGRADE_URL = "https://backup.example/api-upgrade.php";

    private UpgradeForm form;
    private DBUser dbUser;
    /**
     * Loaded once in onCreate and used both for the request's email and for the update after
     * acceptance.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        form = new UpgradeForm(this);
        dbUser = new DBUser(this);
        dbUser.open();
        user = dbUser.getLastUser();
        form.getBtnUpgrade().setOnClickListener(v -> {
            // An empty coupon sends nothing. Otherwise the coupon text is the task's only
            // argument, read back as coupon[0].
            if (!FormHelper.isEmpty(form.getEditTextCoupon()))
                new Upgrade().execute(form.getEditTextCoupon().getText().toString());
        });
    }

    private class Upgrade extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... coupon) {
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("password", BackupToEmail.API_PASSWORD));
            nameValuePairs.add(new BasicNameValuePair("email", user.getEmail()));
            nameValuePairs.add(new BasicNameValuePair("coupon", coupon[0]));
            return BackupToEmail.post(System.getProperty("upgrade.url", UPGRADE_URL), nameValuePairs);
        }

        @Override
        protected void onPostExecute(String result) {
            boolean accepted = false;
            try {
                // getBoolean also accepts the strings true and false. A missing key throws here
                // just as unreadable text does.
                accepted = new JSONObject(result).getBoolean("success");
            } catch (JSONException e) {
                // No answer, or one that can't be read, accepts nothing.
            }
            if (!accepted) {
                Toast.makeText(UpgradeActivity.this, R.string.coupon_invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            // The session and the stored user are each marked upgraded, in that order, before the
            // confirmation toast.
            new SessionManager(UpgradeActivity.this).upgrade();
            user.setUpgraded(true);
            dbUser.updateUser(user);
            Toast.makeText(UpgradeActivity.this, R.string.upgraded, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        dbUser.close();
        super.onDestroy();
    }
}
