/*
 * Shows all stocks from DBStock in a simple list, reloaded in onResume so that stocks added,
 * edited or deleted on the screens it opens appear on return. The stocks field holds the list last
 * loaded, and a row click uses its position there to pick the stock id sent to
 * DetailStockActivity. The options menu's checkable item mirrors the session's notification flag
 * and, when switched on at API level M or above, asks for the calendar write permission.
 */
package id.garvarel.botolkacaasi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.form.StockForm;
import id.garvarel.botolkacaasi.library.SessionManager;
import id.garvarel.botolkacaasi.model.Stock;

import java.util.ArrayList;

/**
 * Lists every stock; a row opens its detail. The options item turns the expiry reminders on or off.
 */
public class StockActivity extends Activity {

    private StockForm form;
    private DBStock dbStock;
    private SessionManager session;
    /**
     * Set in onResume and read by the row click listener. The adapter is built on this same list,
     * so list positions and row positions line up.
     */
    private ArrayList<Stock> stocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock);
        form = new StockForm(this);
        dbStock = new DBStock(this);
        dbStock.open();
        session = new SessionManager(this);
        form.getBtnAddStock().setOnClickListener(v -> startActivity(new Intent(this, AddStockActivity.class)));
        // Reads stocks only at click time, after onResume has loaded it.
        form.getListStock().setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, DetailStockActivity.class)
                        .putExtra(DetailStockActivity.EXTRA_STOCK_ID, stocks.get(position).getStockID())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again and a new adapter set on every resume.
        stocks = dbStock.getAllStock();
        form.getListStock().setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, stocks));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock, menu);
        // The check mark starts from the stored flag each time the menu is built.
        menu.findItem(R.id.menu_notification).setChecked(session.isShowNotification());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_notification)
            return super.onOptionsItemSelected(item);
        // Android does not toggle a checkable options item by itself, so the state is flipped here
        // and then stored in the session.
        item.setChecked(!item.isChecked());
        session.setShowNotification(item.isChecked());
        // Reminder writes to the calendar, which needs the user's consent since Android 6.
        if (item.isChecked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR}, 0);
        return true;
    }

    @Override
    protected void onDestroy() {
        dbStock.close();
        super.onDestroy();
    }
}
