/*
 * Drives the stock screens with Robolectric over the tables DBStock and DBStockDetail use. Stocks
 * and bottles are written straight through the helpers opened before each test, then each screen
 * is started with a stock id in its intent, clicked or given menu items, and the result checked in
 * the views, the started intents, the tables or the calendar inserts recorded by the content
 * resolver. The add test also shows that a reminder is written only once notifications are
 * switched on from the list menu.
 */
package id.garvarel.botolkacaasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.database.DBStockDetail;
import id.garvarel.botolkacaasi.form.EditStockForm;
import id.garvarel.botolkacaasi.library.ASI;
import id.garvarel.botolkacaasi.model.Stock;
import id.garvarel.botolkacaasi.model.StockDetail;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The stock list, add, detail, edit and bottle screens, with the expiry reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest {

    private DBStock dbStock;
    private DBStockDetail dbStockDetail;

    @Before
    public void openDatabases() {
        // Both helpers stay open for the whole test so assertions can read what the screens wrote.
        dbStock = new DBStock(RuntimeEnvironment.getApplication());
        dbStock.open();
        dbStockDetail = new DBStockDetail(RuntimeEnvironment.getApplication());
        dbStockDetail.open();
    }

    /**
     * Passes the id under DetailStockActivity's key; the list and add screens are given 0.
     */
    private static <T extends Activity> T start(Class<T> screen, long stockId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(DetailStockActivity.EXTRA_STOCK_ID, stockId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads and consumes the next started intent, so consecutive calls see consecutive launches.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listShowsEveryStockAndOpensDetailAndAdd() {
        dbStock.createStock("08:00", "01-02-2020", "Freezer", 120, "ml");
        Stock second = dbStock.createStock("09:30", "02-02-2020", "Chiller", 4, "oz");
        StockActivity list = start(StockActivity.class, 0);
        ListView listView = list.findViewById(R.id.sto_listStock);
        assertEquals(2, listView.getAdapter().getCount());
        // Items keep creation order, so position 1 is the second stock.
        assertEquals("02-02-2020 09:30 - Chiller - 4 oz", listView.getAdapter().getItem(1).toString());

        listView.performItemClick(null, 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailStockActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the clicked stock's id, not its list position.
        assertEquals(second.getStockID(), detail.getLongExtra(DetailStockActivity.EXTRA_STOCK_ID, 0));
        list.findViewById(R.id.sto_btnAdd).performClick();
        assertEquals(AddStockActivity.class.getName(), started(list));
    }

    @Test
    public void addStockSavesAndRemindsOnlyWhenNotificationsAreOn() {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        AddStockActivity add = start(AddStockActivity.class, 0);
        // Saving with no volume keeps the screen open and stores nothing.
        add.findViewById(R.id.add_sto_btnSimpan).performClick();
        assertFalse(add.isFinishing());
        assertTrue(dbStock.getAllStock().isEmpty());

        ((EditText) add.findViewById(R.id.add_sto_eTStockVolume)).setText("120");
        add.findViewById(R.id.add_sto_btnSimpan).performClick();
        assertTrue(add.isFinishing());
        // The place spinner starts at Room Temperature, and with notifications off by default no
        // calendar event is written.
        assertEquals("Room Temperature", dbStock.getAllStock().get(0).getTempat());
        assertTrue(resolver.getInsertStatements().isEmpty());

        StockActivity list = start(StockActivity.class, 0);
        // This menu item on the list screen turns reminders on for later saves.
        shadowOf(list).clickMenuItem(R.id.menu_notification);
        add = start(AddStockActivity.class, 0);
        ((Spinner) add.findViewById(R.id.add_sto_spinnerTempat)).setSelection(2);
        ((EditText) add.findViewById(R.id.add_sto_eTStockVolume)).setText("60");
        add.findViewById(R.id.add_sto_btnSimpan).performClick();
        // The Chiller stock is the second row, after the first save.
        Stock stock = dbStock.getAllStock().get(1);
        assertEquals("Chiller", stock.getTempat());
        ShadowContentResolver.InsertStatement event = resolver.getInsertStatements().get(0);
        assertEquals("content://com.android.calendar/events", event.getUri().toString());
        // The event starts at the stock's expiry; dividing by 60000 compares whole minutes,
        // ignoring seconds and milliseconds.
        assertEquals(ASI.getExpiredDate(stock).getTimeInMillis() / 60000,
                event.getContentValues().getAsLong("dtstart") / 60000);
    }

    @Test
    public void detailShowsStockWithBottlesAndDeletesBoth() {
        Stock stock = dbStock.createStock("10:00", "01-02-2020", "Chiller", 120, "ml");
        // Two bottles of 50 and 70 under the new stock, listed in that order on the detail screen.
        for (int content : new int[]{50, 70}) {
            StockDetail bottle = new StockDetail();
            bottle.setStockId(stock.getStockID());
            bottle.setContent(content);
            dbStockDetail.create(bottle);
        }
        DetailStockActivity detail = start(DetailStockActivity.class, stock.getStockID());
        assertEquals("Volume: 120 (bottles: 50, 70)", ((TextView) detail.findViewById(R.id.det_volume)).getText());
        // Chiller gives three days ideal and six days before it is not allowed; the start keeps
        // its stored leading zeros while the end drops them.
        assertEquals("Ideal: 01-02-2020 10:00 until 4-2-2020 10:00",
                ((TextView) detail.findViewById(R.id.det_ideal)).getText());
        assertEquals("Not allowed: After :7-2-2020 10:00",
                ((TextView) detail.findViewById(R.id.det_not_allowed)).getText());

        shadowOf(detail).clickMenuItem(R.id.menu_edit);
        assertEquals(EditStockActivity.class.getName(), started(detail));
        shadowOf(detail).clickMenuItem(R.id.menu_bottle);
        assertEquals(BottleDetailActivity.class.getName(), started(detail));
        // Deleting removes the stock together with its bottles and closes the screen.
        shadowOf(detail).clickMenuItem(R.id.menu_delete);
        assertTrue(detail.isFinishing());
        assertTrue(dbStock.getAllStock().isEmpty());
        assertTrue(dbStockDetail.getAllStockDetail().isEmpty());
    }

    @Test
    public void editStockChangesVolumeAndUnit() {
        Stock stock = dbStock.createStock("10:00", "01-02-2020", "Freezer", 4, "oz");
        EditStockActivity edit = start(EditStockActivity.class, stock.getStockID());
        Spinner unit = edit.findViewById(R.id.edit_spinnerUkuran);
        // The stored unit oz selects the spinner's oz position, and the volume field is prefilled.
        assertEquals((int) EditStockForm.SPINNER_OZ, unit.getSelectedItemPosition());
        assertEquals("4", ((EditText) edit.findViewById(R.id.edit_volume)).getText().toString());

        ((EditText) edit.findViewById(R.id.edit_volume)).setText("150");
        unit.setSelection(EditStockForm.SPINNER_ML);
        // Saving through the menu writes both the new volume and the unit named by the selected
        // spinner position.
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertTrue(edit.isFinishing());
        Stock read = dbStock.getStock(stock.getStockID());
        assertEquals(Integer.valueOf(150), read.getVolume());
        assertEquals("ml", read.getJenisUkuran());
    }

    @Test
    public void bottleDetailSavesTheAmountForTheStock() {
        // Stock id 5 has no stock row; the bottle is saved under that id anyway.
        BottleDetailActivity bottle = start(BottleDetailActivity.class, 5);
        bottle.findViewById(R.id.bottle_detail_btn_save).performClick();
        // An empty amount keeps the screen open.
        assertFalse(bottle.isFinishing());
        ((EditText) bottle.findViewById(R.id.bottle_detail_edit_text_amount)).setText("80");
        bottle.findViewById(R.id.bottle_detail_btn_save).performClick();
        assertTrue(bottle.isFinishing());
        List<StockDetail> bottles = dbStockDetail.getAllStockDetail(5);
        assertEquals(Integer.valueOf(80), bottles.get(0).getContent());
    }
}
