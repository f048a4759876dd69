/*
 * Wraps the detail table with insert, lookup, update, delete and truncate, and maps rows to
 * StockDetail objects. open must run first to set the database field, and close releases the
 * helper. Rows can be listed all together or filtered by the stock ID they point to, so one stock
 * can own many details. Every read goes through cursorToStockDetail, which depends on the order of
 * allColumns.
 */
package id.garvarel.botolkacaasi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import id.garvarel.botolkacaasi.model.StockDetail;

import java.util.ArrayList;

public class DBStockDetail {
    private SQLiteDatabase database;
    private DBHelperStockDetail dbHelper;
    /**
     * The cursor column indexes in cursorToStockDetail follow this order: ID, stock ID, content.
     */
    private String[] allColumns = {
            DBHelperStockDetail.COLUMN_ID,
            DBHelperStockDetail.COLUMN_STOCK_ID,
            DBHelperStockDetail.COLUMN_CONTENT
    };
    public DBStockDetail(Context context)
    {
        dbHelper = new DBHelperStockDetail(context);
    }
    public void open() throws SQLException
    {
        database = dbHelper.getWritableDatabase();
    }
    public void close()
    {
        dbHelper.close();
    }
    public StockDetail create(StockDetail createStockDetail)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelperStockDetail.COLUMN_STOCK_ID,createStockDetail.getStockId());
        values.put(DBHelperStockDetail.COLUMN_CONTENT, createStockDetail.getContent());
        // insert yields the new row ID. The query below uses it to read the stored row back, so
        // the returned object holds its assigned key.
        long insertId = database.insert(DBHelperStockDetail.TABLE_NAME,null,
                values);
        Cursor cursor = database.query(DBHelperStockDetail.TABLE_NAME, allColumns,
                DBHelperStockDetail.COLUMN_ID + " = " + insertId,null,null,null,null);
        cursor.moveToFirst();
        StockDetail newStockDetail = cursorToStockDetail(cursor);
        cursor.close();
        return newStockDetail;

    }

    /**
     * The cursor must already be positioned on a row, because columns are read by position.
     */
    private StockDetail cursorToStockDetail(Cursor cursor) {
        StockDetail stockDetail = new StockDetail();
        stockDetail.setId(cursor.getLong(0));
        stockDetail.setStockId(cursor.getLong(1));
        stockDetail.setContent(cursor.getInt(2));
        return stockDetail;
    }
    public ArrayList<StockDetail> getAllStockDetail()
    {
        ArrayList<StockDetail> stockDetailList = new ArrayList<StockDetail>();
        Cursor cursor = database.query(DBHelperStockDetail.TABLE_NAME, allColumns,
                null,null,null,null,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            StockDetail stockDetail = cursorToStockDetail(cursor);
            stockDetailList.add(stockDetail);
            cursor.moveToNext();
        }
        cursor.close();
        return stockDetailList;
    }
    /**
     * Filters on the stock ID column. For example, 3 builds stockId = 3 and returns every detail
     * linked to stock 3, or an empty list if none exist.
     */
    public ArrayList<StockDetail> getAllStockDetail(long StockID)
    {
        ArrayList<StockDetail> stockDetailList = new ArrayList<StockDetail>();
        Cursor cursor = database.query(DBHelperStockDetail.TABLE_NAME, allColumns,
                DBHelperStockDetail.COLUMN_STOCK_ID + " = " + StockID,null,null,null,null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            StockDetail stockDetail = cursorToStockDetail(cursor);
            stockDetailList.add(stockDetail);
            cursor.moveToNext();
        }
        cursor.close();
        return stockDetailList;
    }
    public StockDetail getStockDetail(long id)
    {
        StockDetail stockDetail;
        Cursor cursor = database.query(DBHelperStockDetail.TABLE_NAME, allColumns,
                DBHelperStockDetail.COLUMN_ID + " = " + id,null,null,null,null);
        cursor.moveToFirst();
        // If no row has this id, the cursor is empty and the getters throw. The finally block
        // still closes the cursor.
        try {
            stockDetail = cursorToStockDetail(cursor);
        } finally {
            cursor.close();
        }
        return stockDetail;
    }
    public void updateStockDetail(StockDetail updateStockDetail)
    {
        // Matches by the detail's own ID and rewrites both its stock link and its content.
        String strFilter = DBHelperStockDetail.COLUMN_ID + "=" + updateStockDetail.getId();
        ContentValues args = new ContentValues();
        args.put(DBHelperStockDetail.COLUMN_STOCK_ID,updateStockDetail.getStockId());
        args.put(DBHelperStockDetail.COLUMN_CONTENT, updateStockDetail.getContent());
        database.update(DBHelperStockDetail.TABLE_NAME, args, strFilter,
                null);

    }
    public void deleteStockDetail(long id)
    {
        String strFilter = DBHelperStockDetail.COLUMN_ID + "=" + id;
        // A missing id deletes nothing and raises no error.
        database.delete(DBHelperStockDetail.TABLE_NAME,strFilter,null);
    }
    public void truncate() {
        try {
            // Recreating the table from the helper's DB_CREATE keeps the schema identical to first
            // creation and leaves the table empty.
            database.execSQL("DROP TABLE IF EXISTS " + DBHelperStockDetail.TABLE_NAME );
            database.execSQL(DBHelperStockDetail.DB_CREATE);
        } catch (SQLiteException e) {
            // Failures are logged at verbose level and not rethrown.
            Log.v("Error Truncate", e.getMessage());
        }
    }


}
