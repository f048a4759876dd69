/*
 * Builds an unsaved Stock from the picked date, time and place and asks ASI.getExpiredDate for its
 * expiry. The dialog says usable if that moment is after now and expired otherwise, quoting the
 * moment as ASI.customCalToString formats it.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import id.garvarel.botolkacaasi.form.StatusForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.library.ASI;
import id.garvarel.botolkacaasi.model.Stock;

import java.util.Calendar;

/**
 * Says whether milk stored at the picked date, time and place may still be used.
 */
public class StatusActivity extends Activity {

    private StatusForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);
        form = new StatusForm(this);
        form.reset();
        form.getBtnHitungStatus().setOnClickListener(v -> hitung());
        form.getBtnResetStatus().setOnClickListener(v -> form.reset());
    }

    private void hitung() {
        // Only date, time and place are set on this Stock before the expiry lookup; nothing is
        // written to the database.
        Stock stock = new Stock();
        stock.setTanggalMasuk(FormHelper.date(form.getDatePickerStatus()));
        stock.setJam(FormHelper.time(form.getTimePickerStatus()));
        // The place is passed by its text here, whereas MbaActivity passes the spinner position.
        stock.setTempat(form.getSpinnerTempat().getSelectedItem().toString());
        Calendar expired = ASI.getExpiredDate(stock);
        String time = ASI.customCalToString(expired);
        // after is strict, so an expiry equal to the current instant counts as expired.
        new AlertDialog.Builder(this)
                .setMessage(expired.after(Calendar.getInstance()) ? getString(R.string.status_usable, time)
                        : getString(R.string.status_expired, time))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
