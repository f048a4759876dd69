/*
 * Checks each database helper with no screen involved: stocks and bottles through create, read,
 * update, delete and truncate, and users through create, update and fetching the newest. Each test
 * opens its helper on the Robolectric application context and relies on starting from empty
 * tables, which the first user check asserts directly.
 */
package id.garvarel.botolkacaasi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import id.garvarel.botolkacaasi.database.DBStock;
import id.garvarel.botolkacaasi.database.DBStockDetail;
import id.garvarel.botolkacaasi.database.DBUser;
import id.garvarel.botolkacaasi.model.Stock;
import id.garvarel.botolkacaasi.model.StockDetail;
import id.garvarel.botolkacaasi.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The database helpers against Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stockCreateReadUpdateDeleteTruncate() {
        DBStock db = new DBStock(context);
        db.open();
        Stock first = db.createStock("08:30", "01-02-2020", "Freezer", 120, "ml");
        Stock copy = db.createStock(first);
        // Creating from an existing Stock inserts a new row rather than reusing its id, and ids
        // rise by one per insert.
        assertEquals(first.getStockID() + 1, copy.getStockID());
        assertEquals("Freezer", db.getStock(copy.getStockID()).getTempat());

        first.setVolume(90);
        first.setJenisUkuran("oz");
        db.updateStock(first);
        Stock read = db.getStock(first.getStockID());
        assertEquals(Integer.valueOf(90), read.getVolume());
        assertEquals("oz", read.getJenisUkuran());
        // Fields left unchanged before updateStock must read back exactly as stored.
        assertEquals("01-02-2020", read.getTanggalMasuk());
        assertEquals("08:30", read.getJam());

        db.deleteStock(first.getStockID());
        assertEquals(1, db.getAllStock().size());
        db.truncate();
        assertTrue(db.getAllStock().isEmpty());
        // Truncate also resets id numbering, so the next insert gets 1 again.
        assertEquals(1, db.createStock(first).getStockID());
        db.close();
    }

    @Test
    public void stockDetailCreateReadUpdateDeleteTruncate() {
        DBStockDetail db = new DBStockDetail(context);
        db.open();
        StockDetail bottle = new StockDetail();
        bottle.setStockId(7);
        bottle.setContent(50);
        StockDetail first = db.create(bottle);
        bottle.setStockId(8);
        // The same object saved again becomes a second row, now under stock 8, so only one bottle
        // belongs to stock 7.
        db.create(bottle);
        assertEquals(2, db.getAllStockDetail().size());
        assertEquals(1, db.getAllStockDetail(7).size());

        first.setContent(60);
        db.updateStockDetail(first);
        assertEquals(Integer.valueOf(60), db.getStockDetail(first.getId()).getContent());

        db.deleteStockDetail(first.getId());
        assertTrue(db.getAllStockDetail(7).isEmpty());
        db.truncate();
        assertTrue(db.getAllStockDetail().isEmpty());
        db.close();
    }

    /** A user as the profile screen saves her. */
    static User ani() {
        User user = new User();
        user.setEmail("ani@example.com");
        user.setName("Ani");
        user.setPicture("");
        user.setChildName("Budi");
        user.setChildBirthday("01-02-2020");
        return user;
    }

    @Test
    public void userCreateUpdateAndLast() {
        DBUser db = new DBUser(context);
        db.open();
        assertNull(db.getLastUser());
        User user = ani();
        db.createUser(user);
        user.setName("Sari");
        // Reusing the object gives a second row with a higher id, which getLastUser must then
        // pick.
        User second = db.createUser(user);

        second.setUpgraded(true);
        // updateUser writes by id, so the flag set on the returned copy reaches the second row
        // only.
        db.updateUser(second);
        User last = db.getLastUser();
        assertEquals(second.getId(), last.getId());
        assertEquals("Sari", last.getName());
        assertTrue(last.isUpgraded());
        db.close();
    }
}
