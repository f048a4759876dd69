/*
 * Reads the number of feeds per day and divides fixed daily totals by it. The per-feed average,
 * lower and upper amounts, in both millilitres and ounces, are stored on the form's fields and
 * written to its labels.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import id.garvarel.botolkacaasi.form.KalkulatorForm;
import id.garvarel.botolkacaasi.helper.FormHelper;

/**
 * Splits a day's need of milk, 570 to 900 ml (about 750), over the feeds per day.
 */
public class KalkulatorActivity extends Activity {

    private KalkulatorForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalkulator);
        form = new KalkulatorForm(this);
        form.getBtnHitungKebutuhanAsi().setOnClickListener(v -> hitung());
        form.getBtnHelp().setOnClickListener(v -> new AlertDialog.Builder(this).setMessage(R.string.kal_help)
                .setPositiveButton(android.R.string.ok, null).show());
    }

    private void hitung() {
        // Stops when the feeds field is empty.
        if (FormHelper.isEmpty(form.getMinumPerHari()))
            return;
        // Float division throughout: 0 feeds gives Infinity rather than an exception, and 6 feeds
        // gives 125 ml average, 95 lower and 150 upper.
        form.jmlPerHari = Float.valueOf(form.getMinumPerHari().getText().toString());
        form.rataRataMl = 750 / form.jmlPerHari;
        form.batasBawahMl = 570 / form.jmlPerHari;
        form.batasAtasMl = 900 / form.jmlPerHari;
        // The ounce totals 25, 19 and 30 are fixed numbers of their own, not converted from the
        // millilitre results. With 6 feeds they give about 4.17, 3.17 and 5 oz.
        form.rataRataOunces = 25 / form.jmlPerHari;
        form.batasBawahOunces = 19 / form.jmlPerHari;
        form.batasAtasOunces = 30 / form.jmlPerHari;
        show(form.getMlRata(), R.string.kal_rata, form.rataRataMl, "ml");
        show(form.getMlBawah(), R.string.kal_bawah, form.batasBawahMl, "ml");
        show(form.getMlAtas(), R.string.kal_atas, form.batasAtasMl, "ml");
        show(form.getOzRata(), R.string.kal_rata, form.rataRataOunces, "oz");
        show(form.getOzBawah(), R.string.kal_bawah, form.batasBawahOunces, "oz");
        show(form.getOzAtas(), R.string.kal_atas, form.batasAtasOunces, "oz");
    }

    /**
     * The value and unit are passed as the format's first and second arguments.
     */
    private void show(TextView view, int format, Float value, String unit) {
        view.setText(getString(format, value, unit));
    }
}
