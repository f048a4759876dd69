/*
 * Saves one StockDetail row holding the amount typed in the form, under the stock id the starting
 * Intent carries in DetailStockActivity.EXTRA_STOCK_ID, then closes. Cancel closes without saving.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.os.Bundle;

import id.garvarel.botolkacaasi.database.DBStockDetail;
import id.garvarel.botolkacaasi.form.BottleDetailForm;
import id.garvarel.botolkacaasi.helper.FormHelper;
import id.garvarel.botolkacaasi.model.StockDetail;

/**
 * Adds a bottle with its amount to a stock.
 */
public class BottleDetailActivity extends Activity {

    private BottleDetailForm form;
    private DBStockDetail dbStockDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottle_detail);
        form = new BottleDetailForm(this);
        dbStockDetail = new DBStockDetail(this);
        dbStockDetail.open();
        form.getBtnSave().setOnClickListener(v -> save());
        form.getBtnCancel().setOnClickListener(v -> finish());
    }

    private void save() {
        // An empty amount keeps the screen open and saves nothing.
        if (FormHelper.isEmpty(form.getEditTextAmount()))
            return;
        StockDetail bottle = new StockDetail();
        // If the extra is absent, getLongExtra gives 0 and the row is tied to stock id 0.
        bottle.setStockId(getIntent().getLongExtra(DetailStockActivity.EXTRA_STOCK_ID, 0));
        bottle.setContent(Integer.valueOf(form.getEditTextAmount().getText().toString()));
        // DetailStockActivity reads these rows back by stock id in onResume, so the new amount
        // shows once this screen closes.
        dbStockDetail.create(bottle);
        finish();
    }

    @Override
    protected void onDestroy() {
        dbStockDetail.close();
        super.onDestroy();
    }
}
