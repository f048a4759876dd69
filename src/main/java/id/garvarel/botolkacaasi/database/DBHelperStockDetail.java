/*
 * Defines and creates a detail table in its own database file. Each row links to a stock ID and
 * carries one integer content value. The helper creates the table on first open. On a version rise
 * it drops and recreates the table, which loses all rows.
 */
package id.garvarel.botolkacaasi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelperStockDetail extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "MasterStocksDetail";
    public static final String COLUMN_ID = "id";
    /**
     * The stock ID is a plain integer with no foreign key. Nothing ties it to the stock table,
     * which lives in a separate file.
     */
    public static final String COLUMN_STOCK_ID = "stockId";
    public static final String COLUMN_CONTENT = "content";
    public static final String DB_CREATE = "create table "
            +TABLE_NAME +
            "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_STOCK_ID + " int(11) not null, " +
            COLUMN_CONTENT + " int(11) not null" +
            ");";

    private static final String DB_NAME = "bka_stocks_detail.db";
    private static final int DB_VERSION = 1;

    public DBHelperStockDetail(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DB_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DBHelperStockDetail.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
