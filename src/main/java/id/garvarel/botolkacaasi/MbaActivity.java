/*
 * Reads a place, date and time from the form and passes the place's spinner position, with the
 * date and time joined by a space, to ASI.masaBerlaku. Its three results are shown in one dialog.
 * The form is reset on start and by its reset button.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import id.garvarel.botolkacaasi.form.MbaForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.library.ASI;

/**
 * Masa berlaku: how long milk stored at the picked date, time and place may be kept.
 */
public class MbaActivity extends Activity {

    private MbaForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mba);
        form = new MbaForm(this);
        form.reset();
        form.getBtnHitungMBA().setOnClickListener(v -> hitung());
        form.getBtnResetMBA().setOnClickListener(v -> form.reset());
    }

    private void hitung() {
        // The spinner position serves as masaBerlaku's place index. DetailStockActivity derives
        // the same index from R.array.places, so the spinner's entries have to follow that order.
        String[] masa = ASI.masaBerlaku(form.getSpinnerTempat().getSelectedItemPosition(),
                FormHelper.date(form.getDatePickerMBA()) + " " + FormHelper.time(form.getTimePickerMBA()));
        // Elements 0, 1 and 2 fill the ideal, allowed and not-allowed lines, one per line.
        new AlertDialog.Builder(this).setMessage(getString(R.string.ideal, masa[0]) + "\n"
                + getString(R.string.allowed, masa[1]) + "\n" + getString(R.string.not_allowed, masa[2]))
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
