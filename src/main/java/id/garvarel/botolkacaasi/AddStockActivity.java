/*
 * Collects one stock from the form and saves it through DBStock. If the session's notification
 * flag is set, it passes the saved stock's expiry moment from ASI.getExpiredDate to Reminder.add,
 * then closes the screen. The DBStock connection is opened in onCreate, used by the save handler
 * and closed in onDestroy.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.os.Bundle;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.form.AddStockForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.library.ASI;
import id.garvarel.botolkacaasi.library.Reminder;
import id.garvarel.botolkacaasi.library.SessionManager;
import id.garvarel.botolkacaasi.model.Stock;

import java.util.Calendar;

/**
 * Saves a new stock and, when notifications are on, a calendar reminder at its expiry.
 */
public class AddStockActivity extends Activity {

    private AddStockForm form;
    private DBStock dbStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stock);
        form = new AddStockForm(this);
        dbStock = new DBStock(this);
        dbStock.open();
        form.getAddStock_btnSimpan().setOnClickListener(v -> simpan());
        form.getAddStock_btnReset().setOnClickListener(v -> form.reset());
    }

    /**
     * Only the volume field is checked. The time, date, place and unit are read from the pickers
     * and spinners as they stand.
     */
    private void simpan() {
        if (FormHelper.isEmpty(form.getAddStock_eTStockVolume()))
            return;
        // createStock hands back the saved Stock, and that returned object, not the raw form
        // values, feeds both the expiry lookup and the reminder text.
        Stock stock = dbStock.createStock(FormHelper.time(form.getAddStock_timePicker()),
                FormHelper.date(form.getAddStock_datePicker()),
                form.getAddStock_spinnerTempat().getSelectedItem().toString(),
                Integer.valueOf(form.getAddStock_eTStockVolume().getText().toString()),
                form.getAddStock_spinnerUkuran().getSelectedItem().toString());
        if (new SessionManager(this).isShowNotification()) {
            Calendar expired = ASI.getExpiredDate(stock);
            // Calendar.MONTH is zero-based, so an expiry in the third month passes 2. Every field
            // is passed exactly as Calendar returns it.
            new Reminder(this).add(expired.get(Calendar.YEAR), expired.get(Calendar.MONTH),
                    expired.get(Calendar.DAY_OF_MONTH), expired.get(Calendar.HOUR_OF_DAY),
                    expired.get(Calendar.MINUTE), stock.toString());
        }
        // When opened from StockActivity, closing returns to the list, which reloads in onResume
        // and so shows the new stock.
        finish();
    }

    @Override
    protected void onDestroy() {
        dbStock.close();
        super.onDestroy();
    }
}
