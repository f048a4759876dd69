/*
 * Wraps the stock table with create, read, update, delete and truncate operations and turns rows
 * into Stock objects. Callers must call open before any other method, because open sets the
 * database field that the queries use. They call close when done. Each create inserts a row and
 * then reads it back by its new ID, so the returned Stock carries the assigned stockID. All reads
 * go through cursorToStock, which depends on the column order in allColumns.
 */
package id.garvarel.botolkacaasi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import id.garvarel.botolkacaasi.model.Stock;

import java.util.ArrayList;

public class DBStock {
    private SQLiteDatabase database;
    private DBHelperStock dbHelper;
    /**
     * This array's order sets the cursor column indexes that cursorToStock reads, so the two must
     * change together.
     */
    private String[] allColumns = {
            DBHelperStock.COLUMN_ID,
            DBHelperStock.COLUMN_JAM,
            DBHelperStock.COLUMN_TANGGAL,
            DBHelperStock.COLUMN_TEMPAT,
            DBHelperStock.COLUMN_VOLUME,
            DBHelperStock.COLUMN_JENISUKURAN
    };
    public DBStock(Context context)
    {
        dbHelper = new DBHelperStock(context);
    }
    /**
     * On first call, getWritableDatabase creates or upgrades the file through DBHelperStock.
     */
    public void open() throws SQLException
    {
        database = dbHelper.getWritableDatabase();
    }
    public void close()
    {
        dbHelper.close();
    }
    public Stock createStock(String Jam, String Tanggal, String Tempat, Integer Volume, String JenisUkuran)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelperStock.COLUMN_JAM,Jam);
        values.put(DBHelperStock.COLUMN_TANGGAL, Tanggal);
        values.put(DBHelperStock.COLUMN_TEMPAT,Tempat);
        values.put(DBHelperStock.COLUMN_VOLUME, Volume);
        values.put(DBHelperStock.COLUMN_JENISUKURAN,JenisUkuran);
        // insert returns the new row ID, or -1 if the insert fails.
        long insertId = database.insert(DBHelperStock.TABLE_NAME,null,
                values);
        // Reading the row back by its new ID yields a Stock with the key SQLite assigned. For
        // example, the fifth insert into a fresh table gives 5.
        Cursor cursor = database.query(DBHelperStock.TABLE_NAME, allColumns,
                DBHelperStock.COLUMN_ID + " = " + insertId,null,null,null,null);
        cursor.moveToFirst();
        Stock newStock = cursorToStock(cursor);
        cursor.close();
        return newStock;

    }
    /**
     * Works like the field-wise overload but takes its values from a Stock. That object's stockID
     * is not written, and SQLite assigns a new one.
     */
    public Stock createStock(Stock CreateStock)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelperStock.COLUMN_JAM,CreateStock.getJam());
        values.put(DBHelperStock.COLUMN_TANGGAL, CreateStock.getTanggalMasuk());
        values.put(DBHelperStock.COLUMN_TEMPAT,CreateStock.getTempat());
        values.put(DBHelperStock.COLUMN_VOLUME, CreateStock.getVolume());
        values.put(DBHelperStock.COLUMN_JENISUKURAN,CreateStock.getJenisUkuran());
        long insertId = database.insert(DBHelperStock.TABLE_NAME,null,
                values);
        Cursor cursor = database.query(DBHelperStock.TABLE_NAME, allColumns,
                DBHelperStock.COLUMN_ID + " = " + insertId,null,null,null,null);
        cursor.moveToFirst();
        Stock newStock = cursorToStock(cursor);
        cursor.close();
        return newStock;

    }
    /**
     * Reads columns by position in allColumns order, so the cursor must already sit on a row.
     */
    private Stock cursorToStock(Cursor cursor) {
        Stock stock = new Stock();
        stock.setStockID(cursor.getLong(0));
        stock.setJam(cursor.getString(1));
        stock.setTanggalMasuk(cursor.getString(2));
        stock.setTempat(cursor.getString(3));
        stock.setVolume(cursor.getInt(4));
        stock.setJenisUkuran(cursor.getString(5));
        return stock;
    }
    public ArrayList<Stock> getAllStock()
    {
        ArrayList<Stock> daftarStock = new ArrayList<Stock>();
        // With no selection the query returns every row. On an empty table moveToFirst leaves the
        // cursor after the last row, so the loop never runs and the list stays empty.
        Cursor cursor = database.query(DBHelperStock.TABLE_NAME, allColumns,
                null,null,null,null,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            Stock stock = cursorToStock(cursor);
            daftarStock.add(stock);
            cursor.moveToNext();
        }
        cursor.close();
        return daftarStock;
    }
    public Stock getStock(long id)
    {
        Stock stock;
        Cursor cursor = database.query(DBHelperStock.TABLE_NAME, allColumns,
                DBHelperStock.COLUMN_ID + "=" + id,null,null,null,null);
        cursor.moveToFirst();
        // If no row has this id, the cursor is empty and the getters throw. The finally block
        // still closes the cursor.
        try {
            stock = cursorToStock(cursor);
        } finally {
            cursor.close();
        }
        return stock;
    }
    public void updateStock(Stock updateStock)
    {
        // The filter matches only the row with this stockID, and every other column is overwritten
        // from the object.
        String strFilter = DBHelperStock.COLUMN_ID + "=" + updateStock.getStockID();
        ContentValues args = new ContentValues();
        args.put(DBHelperStock.COLUMN_JAM,updateStock.getJam());
        args.put(DBHelperStock.COLUMN_TANGGAL, updateStock.getTanggalMasuk());
        args.put(DBHelperStock.COLUMN_TEMPAT, updateStock.getTempat());
        args.put(DBHelperStock.COLUMN_VOLUME,updateStock.getVolume());
        args.put(DBHelperStock.COLUMN_JENISUKURAN, updateStock.getJenisUkuran());
        database.update(DBHelperStock.TABLE_NAME, args, strFilter,
                null);

    }
    public void deleteStock(long id)
    {
        // Deleting an id that does not exist changes no rows and raises no error.
        String strFilter = DBHelperStock.COLUMN_ID + "=" + id;
        database.delete(DBHelperStock.TABLE_NAME,strFilter,null);
    }
    public void truncate() {
        try {
            // Dropping and recreating the table empties it. It also clears its autoincrement
            // counter, so new IDs start again at 1.
            database.execSQL("DROP TABLE IF EXISTS " + DBHelperStock.TABLE_NAME);
            database.execSQL(DBHelperStock.DB_CREATE);
        } catch (SQLiteException e) {
            // Errors are logged at verbose level and not rethrown.
            Log.v("Error Truncate", e.getMessage());
        }
    }


}
