/*
 * Shows one stock, chosen by the id in the starting Intent, together with its bottle rows and the
 * keeping periods from ASI.masaBerlaku. The display is rebuilt in onResume rather than onCreate,
 * so changes made on the edit and bottle screens it launches appear on return. Deleting removes
 * the stock row and then each StockDetail row under the same id. Both database connections are
 * opened in onCreate and closed in onDestroy.
 */
package id.garvarel.botolkacaasi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.database.DBStockDetail;
import id.garvarel.botolkacaasi.form.DetailStockForm;
import id.garvarel.botolkacaasi.library.ASI;
import id.garvarel.botolkacaasi.model.Stock;
import id.garvarel.botolkacaasi.model.StockDetail;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows one stock, its bottles and how long it may be kept; edits, fills or deletes it.
 */
public class DetailStockActivity extends Activity {

    /**
     * Intent extra key for the stock id. StockActivity sends it, and EditStockActivity and
     * BottleDetailActivity read it back under this same name.
     */
    public static final String EXTRA_STOCK_ID = "stockId";

    private DetailStockForm form;
    private DBStock dbStock;
    private DBStockDetail dbStockDetail;
    private long stockId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_stock);
        form = new DetailStockForm(this);
        dbStock = new DBStock(this);
        dbStock.open();
        dbStockDetail = new DBStockDetail(this);
        dbStockDetail.open();
        // Read once here and reused by onResume and the menu actions; it is 0 when the extra is
        // missing.
        stockId = getIntent().getLongExtra(EXTRA_STOCK_ID, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Stock stock = dbStock.getStock(stockId);
        ArrayList<Integer> bottles = new ArrayList<>();
        // Collects each bottle's content, in the order getAllStockDetail returns them, for the
        // volume line.
        for (StockDetail bottle : dbStockDetail.getAllStockDetail(stockId))
            bottles.add(bottle.getContent());
        // masaBerlaku takes the place as an index, found by the stored place name's position in
        // R.array.places, where indexOf gives -1 for a name not in the array. Its second argument
        // is the stored date and time joined by one space. Elements 0, 1 and 2 of the result fill
        // the ideal, allowed and not-allowed lines below.
        String[] masa = ASI.masaBerlaku(Arrays.asList(getResources().getStringArray(R.array.places))
                .indexOf(stock.getTempat()), stock.getTanggalMasuk() + " " + stock.getJam());
        form.getId().setText(getString(R.string.det_id, stock.getStockID()));
        form.getDate().setText(getString(R.string.det_date, stock.getTanggalMasuk()));
        form.getTime().setText(getString(R.string.det_time, stock.getJam()));
        form.getStorage().setText(getString(R.string.det_storage, stock.getTempat()));
        // With no bottles only the total volume is shown; otherwise the bottle contents follow it,
        // comma-separated, as in 120, 80.
        form.getVolume().setText(bottles.isEmpty() ? getString(R.string.det_volume, stock.getVolume())
                : getString(R.string.det_volume_bottles, stock.getVolume(), TextUtils.join(", ", bottles)));
        form.getMeasurementType().setText(getString(R.string.det_unit, stock.getJenisUkuran()));
        form.getIdeal().setText(getString(R.string.ideal, masa[0]));
        form.getAllowed().setText(getString(R.string.allowed, masa[1]));
        form.getNotAllowed().setText(getString(R.string.not_allowed, masa[2]));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail_stock, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                // The same stock id is forwarded, and onResume redraws this screen with the edit
                // when it comes back.
                startActivity(new Intent(this, EditStockActivity.class).putExtra(EXTRA_STOCK_ID, stockId));
                return true;
            case R.id.menu_bottle:
                startActivity(new Intent(this, BottleDetailActivity.class).putExtra(EXTRA_STOCK_ID, stockId));
                return true;
            case R.id.menu_delete:
                // The bottle rows are found by the same stock id and removed one at a time by
                // their own ids after the stock row is gone.
                dbStock.deleteStock(stockId);
                for (StockDetail bottle : dbStockDetail.getAllStockDetail(stockId))
                    dbStockDetail.deleteStockDetail(bottle.getId());
                // When opened from StockActivity, finishing returns to the list, which reloads in
                // onResume without the deleted stock.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        dbStock.close();
        dbStockDetail.close();
        super.onDestroy();
    }
}
