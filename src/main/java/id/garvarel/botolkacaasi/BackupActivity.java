/*
 * Offers two network actions on one screen: the backup button starts a BackupToEmail task, and the
 * restore button runs the inner Restore task. Restore finds the most recent user on a background
 * thread and posts that user's email to the restore endpoint. Back on the UI thread, it replaces
 * the stored stocks with those in the JSON answer. onPostExecute writes through the DBStock
 * connection that onCreate opens and onDestroy closes.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.form.BackupForm;
import id.garvarel.botolkacaasi.library.BackupToEmail;
import id.garvarel.botolkacaasi.model.Stock;
import id.garvarel.botolkacaasi.model.User;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs the stocks up by e-mail, and restores the last backup of the user's email in their place.
 */
public class BackupActivity extends Activity {

    /**
     * Default restore endpoint. The restore.url system property, read on each request, takes its
     * place when set.
     */
    private static String RESTORE_URL = "https://backup.example/api-restore.php";

    private DBStock dbStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        BackupForm form = new BackupForm(this);
        dbStock = new DBStock(this);
        dbStock.open();
        form.getBtnBackup().setOnClickListener(v -> new BackupToEmail(this).execute());
        form.getBtnRestore().setOnClickListener(v -> new Restore().execute());
    }

    /**
     * Posts the password and the last user's email; an answer that holds stocks replaces the
     * stored ones.
     */
    private class Restore extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... args) {
            // A separate DBUser connection is opened and closed inside the background call, since
            // only the user's email is needed here.
            DBUser dbUser = new DBUser(BackupActivity.this);
            dbUser.open();
            User user = dbUser.getLastUser();
            dbUser.close();
            // With no user there is no email to send, and the empty string makes onPostExecute
            // show the failure toast.
            if (user == null)
                return "";
            ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("password", BackupToEmail.API_PASSWORD));
            nameValuePairs.add(new BasicNameValuePair("email", user.getEmail()));
            // onPostExecute treats an empty answer as failure and parses anything else as a JSON
            // object.
            return BackupToEmail.post(System.getProperty("restore.url", RESTORE_URL), nameValuePairs);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.isEmpty()) {
                Toast.makeText(BackupActivity.this, R.string.restore_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Counts the stocks written and doubles as the loop index. If entry 4 of 5 fails to
            // parse, the loop stops with 3 and the toast reports 3.
            int restored = 0;
            try {
                // optJSONArray gives null when the key is missing or is not an array, so such an
                // answer writes nothing and reports 0. Text that is not a JSON object throws and
                // also reports 0.
                JSONArray stocks = new JSONObject(result).optJSONArray("stocks");
                if (stocks != null && stocks.length() > 0) {
                    // The table is emptied only once the answer holds at least one stock, and the
                    // rows that follow take the place of all local ones.
                    dbStock.truncate();
                    for (; restored < stocks.length(); restored++) {
                        JSONObject stockJSON = stocks.getJSONObject(restored);
                        Stock stock = new Stock();
                        // Each JSON key fills one Stock setter. getString and getInt throw
                        // JSONException on a missing key, which ends the loop.
                        stock.setJam(stockJSON.getString("jam"));
                        stock.setTempat(stockJSON.getString("tempat"));
                        stock.setTanggalMasuk(stockJSON.getString("tanggal"));
                        stock.setVolume(stockJSON.getInt("volume"));
                        stock.setJenisUkuran(stockJSON.getString("jenis_ukuran"));
                        dbStock.createStock(stock);
                    }
                }
            } catch (JSONException e) {
                Log.v("JSON Exception", e.toString());
            }
            // Reached after success and after a parse error alike, so the count shown is always
            // the number of rows actually written.
            Toast.makeText(BackupActivity.this, getString(R.string.restored, restored), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        dbStock.close();
        super.onDestroy();
    }
}
