/*
 * Loads one stock by the id in the starting Intent and fills the unit spinner and amount field
 * from it. The menu's save item writes the changed volume and unit back through DBStock and
 * closes. Date, time and place are kept as loaded.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.form.EditStockForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.model.Stock;

/**
 * Changes a stock's volume and unit.
 */
public class EditStockActivity extends Activity {

    private EditStockForm form;
    private DBStock dbStock;
    private Stock stock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_stock);
        form = new EditStockForm(this);
        dbStock = new DBStock(this);
        dbStock.open();
        stock = dbStock.getStock(getIntent().getLongExtra(DetailStockActivity.EXTRA_STOCK_ID, 0));
        // The stored unit is compared with the R.array.units entry at SPINNER_OZ, and any other
        // unit selects SPINNER_ML. The spinner positions therefore have to follow that array's
        // order.
        String oz = getResources().getStringArray(R.array.units)[EditStockForm.SPINNER_OZ];
        form.getSpinner().setSelection(oz.equals(stock.getJenisUkuran()) ? EditStockForm.SPINNER_OZ
                : EditStockForm.SPINNER_ML);
        form.getAmount().setText(String.valueOf(stock.getVolume()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_stock, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, such as home, is left to the default handling.
        if (item.getItemId() != R.id.menu_save)
            return super.onOptionsItemSelected(item);
        // An empty amount keeps the screen open with nothing saved, yet the item still counts as
        // handled.
        if (!FormHelper.isEmpty(form.getAmount())) {
            stock.setVolume(Integer.valueOf(form.getAmount().getText().toString()));
            // The unit is saved as the spinner's text, the same text onCreate compares against
            // R.array.units.
            stock.setJenisUkuran(form.getSpinner().getSelectedItem().toString());
            dbStock.updateStock(stock);
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        dbStock.close();
        super.onDestroy();
    }
}
