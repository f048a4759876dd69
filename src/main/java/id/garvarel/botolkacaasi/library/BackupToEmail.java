package id.garvarel.botolkacaasi.library;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.model.Stock;
import id.garvarel.botolkacaasi.model.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * To use this class, start it like so:
 * new BackupToEmail(this).execute();
 */
public class BackupToEmail extends AsyncTask<String, String, String> {

    private static String API_URL = "https://backup.example/api-backup.php";
    public static String API_PASSWORD = "API_PASSWORD_PLACEHOLDER";
    private ProgressDialog pDialog;
    private DBUser dbUser;

    private Context context;

    public BackupToEmail(Context from_context) {
        context = from_context;
    }

    /*
     * Before starting background thread
     * Show Progress Dialog
     * */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Backup Process..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        // show() can throw if the activity is no longer running; that error is swallowed so the
        // backup still goes ahead.
        try {
            pDialog.show();   //avoiding taking activity was not running error
        } catch (Exception e) {
        }
    }

    /*
     * backup process in background Thread
     * */
    @Override
    protected String doInBackground(String... args) {

        DBStock dataSource = new DBStock(context);
        dataSource.open();

        ArrayList<Stock> stocks = dataSource.getAllStock();
        dataSource.close();
        JSONObject jsonObject = new JSONObject();
        // With a null or empty stock list the JSON posted is "{}", with no "stocks" key.
        if (stocks != null) {
            try {
                if (stocks.size() > 0) {
                    JSONArray stocksJSONArray = new JSONArray();
                    JSONObject stockJSON;
                    for (Stock stock : stocks) {
                        stockJSON = new JSONObject();
                        stockJSON.put("id", stock.getStockID());
                        stockJSON.put("jam", stock.getJam());
                        stockJSON.put("tempat", stock.getTempat());
                        stockJSON.put("tanggal", stock.getTanggalMasuk());
                        stockJSON.put("volume", stock.getVolume());
                        stockJSON.put("jenis_ukuran", stock.getJenisUkuran());
                        stocksJSONArray.put(stockJSON);
                    }
                    jsonObject.put("stocks", stocksJSONArray);
                }
            } catch (JSONException e) {
                Log.v("JSON Exception", e.toString());
            }

        }
        String stocksJSON = jsonObject.toString();
        Log.v("Stocks JSON", stocksJSON);
        dbUser = new DBUser(context);
        dbUser.open();
        User lastUser = dbUser.getLastUser();
        dbUser.close();
        // Without a profile there is no email to back up to, so the backup fails.
        if (lastUser == null)
            return "";

        // 1. build the POST parameters
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
        nameValuePairs.add(new BasicNameValuePair("password", API_PASSWORD));
        nameValuePairs.add(new BasicNameValuePair("email", lastUser.getEmail()));
        nameValuePairs.add(new BasicNameValuePair("stocks", stocksJSON));
        // An empty answer tells onPostExecute that the backup failed.
        return post(System.getProperty("backup.url", API_URL), nameValuePairs);
    }

    /**
     * Posts the parameters to the address and returns the answer, or an empty string when the
     * request fails or the server answers with an error. Restore and upgrade post through it too.
     */
    public static String post(String url, ArrayList<NameValuePair> nameValuePairs) {
        InputStream inputStream = null;
        String result = "";

        HttpClient httpclient = new DefaultHttpClient();
        // 2. make POST request to the given URL
        HttpPost httpPost = new HttpPost(url);
        // Network and protocol errors leave the result empty, so the caller sees the failure.
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // 3. Execute POST request and receive response as inputStream
            HttpResponse httpResponse = httpclient.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() / 100 != 2)
                return result;
            inputStream = httpResponse.getEntity().getContent();

            // 4. convert inputstream to string
            result = convertInputStreamToString(inputStream);
            Log.v("Response", result);
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
        return result;
    }

    /**
     * Method to convert inputStream to String
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        // Line breaks are dropped, because readLine strips them and the lines are joined directly.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        String result = "";
        while ((line = bufferedReader.readLine()) != null)
            result += line;

        inputStream.close();
        return result;

    }

    /*
     * After completing background task
     * Dismiss the progress dialog
     * **/
    @Override
    protected void onPostExecute(String response) {
        // This assumes onPreExecute created pDialog even when show() failed there.
        pDialog.dismiss();
        if (response.isEmpty())
            Toast.makeText(context, "Backup failed", Toast.LENGTH_SHORT).show();
    }

}
