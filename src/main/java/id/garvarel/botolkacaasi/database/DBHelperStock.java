/*
 * Defines the schema of the stock table and manages its SQLite file. Android's helper calls
 * onCreate when the file is first opened and onUpgrade when the stored version is below
 * DB_VERSION. DB_CREATE is public so that DBStock can rebuild the table when it truncates.
 */
package id.garvarel.botolkacaasi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelperStock extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "MasterStocks";
    public static final String COLUMN_ID = "stockID";
    public static final String COLUMN_JAM = "stockJam";
    public static final String COLUMN_TANGGAL = "stockTanggalMasuk";
    public static final String COLUMN_TEMPAT = "stockTempat";
    public static final String COLUMN_VOLUME = "stockVolume";
    public static final String COLUMN_JENISUKURAN = "stockJenisUkuran";
    /**
     * SQLite gives int(5) integer affinity and does not enforce the lengths in parentheses,
     * including the varchar sizes. Every column except the ID is NOT NULL.
     */
    public static final String DB_CREATE = "create table "
            +TABLE_NAME +
            "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_JAM + " varchar(50) not null, " +
            COLUMN_TANGGAL + " varchar(50) not null, " +
            COLUMN_TEMPAT + " varchar(50) not null, " +
            COLUMN_VOLUME + " int(5) not null, " +
            COLUMN_JENISUKURAN + " varchar(20) not null" +
            ");";

    private static final String DB_NAME = "bka_stocks.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, and that drops the table.
     */
    private static final int DB_VERSION = 7;

    public DBHelperStock(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DB_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DBHelperStock.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Upgrade discards all rows rather than migrating them, and onCreate then rebuilds an
        // empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
