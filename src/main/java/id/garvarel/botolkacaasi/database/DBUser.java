/*
 * Stores and reads the app's User profile in one SQLite table through DBHelperUser. A DBUser is
 * opened once, which fetches a writable database, and each later call works on that handle until
 * close. Users go in through toValues, which maps every field except the id to a column, and come
 * back through cursorToUser, which reads columns by their position in allColumns. createUser reads
 * the inserted row back so the caller gets the generated id, and getLastUser treats the highest id
 * as the newest profile.
 */
package id.garvarel.botolkacaasi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import id.garvarel.botolkacaasi.model.User;

/**
 * Wraps the user table; open must be called before any other method, because database is null
 * until then.
 */
public class DBUser {
    /**
     * Null until open; every query and write below goes through it.
     */
    private SQLiteDatabase database;
    private DBHelperUser dbHelper;
    /**
     * Order matters: cursorToUser reads columns by these positions.
     */
    private String[] allColumns = {
            DBHelperUser.COLUMN_ID,
            DBHelperUser.COLUMN_EMAIL,
            DBHelperUser.COLUMN_NAME,
            DBHelperUser.COLUMN_PICTURE,
            DBHelperUser.COLUMN_CHILD_NAME,
            DBHelperUser.COLUMN_CHILD_BIRTHDAY,
            DBHelperUser.COLUMN_IS_UPGRADED
    };
    public DBUser(Context context)
    {
        dbHelper = new DBHelperUser(context);
    }
    public void open() throws SQLException
    {
        database = dbHelper.getWritableDatabase();
    }
    public void close()
    {
        dbHelper.close();
    }
    /**
     * Leaves the id out, so insert lets SQLite assign it and update never changes it; the boolean
     * flag is stored as 1 or 0.
     */
    private ContentValues toValues(User user)
    {
        ContentValues values = new ContentValues();
        values.put(DBHelperUser.COLUMN_EMAIL, user.getEmail());
        values.put(DBHelperUser.COLUMN_NAME, user.getName());
        values.put(DBHelperUser.COLUMN_PICTURE, user.getPicture());
        values.put(DBHelperUser.COLUMN_CHILD_NAME, user.getChildName());
        values.put(DBHelperUser.COLUMN_CHILD_BIRTHDAY, user.getChildBirthday());
        values.put(DBHelperUser.COLUMN_IS_UPGRADED, user.isUpgraded() ? 1 : 0);
        return values;
    }
    /**
     * Inserts the user and returns it as stored, with its generated id.
     */
    public User createUser(User createUser)
    {
        long insertId = database.insert(DBHelperUser.TABLE_NAME, null, toValues(createUser));
        Cursor cursor = database.query(DBHelperUser.TABLE_NAME, allColumns,
                DBHelperUser.COLUMN_ID + " = ?", new String[]{String.valueOf(insertId)}, null, null, null);
        cursor.moveToFirst();
        User newUser = cursorToUser(cursor);
        cursor.close();
        return newUser;
    }
    private User cursorToUser(Cursor cursor) {
        User user = new User();
        user.setId(cursor.getLong(0));
        user.setEmail(cursor.getString(1));
        user.setName(cursor.getString(2));
        user.setPicture(cursor.getString(3));
        user.setChildName(cursor.getString(4));
        user.setChildBirthday(cursor.getString(5));
        // Only a stored 1 reads as true, so any other number gives false.
        user.setUpgraded(cursor.getInt(6) == 1);
        return user;
    }
    /**
     * Matches by the user's id.
     */
    public void updateUser(User updateUser)
    {
        database.update(DBHelperUser.TABLE_NAME, toValues(updateUser), DBHelperUser.COLUMN_ID + " = ?",
                new String[]{String.valueOf(updateUser.getId())});
    }
    /**
     * The newest user row, or null when there is none.
     */
    public User getLastUser()
    {
        // Descending id with a limit of 1 returns the single highest id, the row inserted last.
        Cursor cursor = database.query(DBHelperUser.TABLE_NAME, allColumns,
                null, null, null, null, DBHelperUser.COLUMN_ID + " DESC", "1");
        User user = cursor.moveToFirst() ? cursorToUser(cursor) : null;
        cursor.close();
        return user;
    }
}
