/*
 * Creates and versions a user table in its own database file. Each row holds an email, a name, a
 * picture, child details and an upgrade flag. Android's helper runs onCreate on first open and
 * onUpgrade whenever the stored version is below DB_VERSION.
 */
package id.garvarel.botolkacaasi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelperUser extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "MasterUser";
    public static final String COLUMN_ID= "userID";
    public static final String COLUMN_EMAIL = "userEmail";
    public static final String COLUMN_NAME = "userName";
    public static final String COLUMN_PICTURE = "userPicture";
    public static final String COLUMN_CHILD_NAME = "userChildName";
    public static final String COLUMN_CHILD_BIRTHDAY = "userChildBirthday";
    public static final String COLUMN_IS_UPGRADED = "userIsUpgraded";
    /**
     * Every column except the ID is NOT NULL, so an insert that lacks any of them fails. The
     * upgrade flag is stored as an integer.
     */
    private static final String DB_CREATE = "create table "
            +TABLE_NAME +
            "(" +
            COLUMN_ID + " integer primary key autoincrement, " +
            COLUMN_EMAIL + " varchar(100) not null, " +
            COLUMN_NAME + " varchar(50) not null, " +
            COLUMN_PICTURE + " varchar(50) not null, " +
            COLUMN_CHILD_NAME + " varchar(50) not null, " +
            COLUMN_CHILD_BIRTHDAY + " varchar(50) not null," +
            COLUMN_IS_UPGRADED + " integer not null" +
            "); ";

    private static final String DB_NAME = "bka_users.db";
    /**
     * Any increase here sends existing installs through onUpgrade on their next open.
     */
    private static final int DB_VERSION = 9;

    public DBHelperUser(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DB_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DBHelperUser.class.getName(),
                "Upgrading database from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data");
        // Nothing is migrated. The drop removes every stored user, and onCreate then rebuilds an
        // empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
