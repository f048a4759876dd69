package id.garvarel.botolkacaasi.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref file name
    private static final String PREF_NAME = "BreastmilkManagementFreePref";

    // All Shared Preferences Keys
    private static final String IS_LOGIN = "IsLoggedIn";
    private static final String IS_UPGRADED = "IsUpgraded";
    private static final String IS_SHOW_NOTIFICATION = "IsShowNotification";

    // User name (make variable public to access from outside)
    public static final String KEY_NAME = "name";

    // Email address (make variable public to access from outside)
    public static final String KEY_EMAIL = "email";

    // Constructor
    @SuppressLint("CommitPrefEdits")
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    //Create login session
    public void createLoginSession(String name, String email) {
        // Storing login value as TRUE
        editor.putBoolean(IS_LOGIN, true);

        // Storing name in pref
        editor.putString(KEY_NAME, name);

        // Storing email in pref
        editor.putString(KEY_EMAIL, email);

        // commit changes
        editor.commit();
    }

    //Upgrading to premium
    public void upgrade() {
        // Storing upgraded value as TRUE
        editor.putBoolean(IS_UPGRADED, true);
        // commit changes
        editor.commit();
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        editor.commit();
    }

    // Check for login
    public boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    // Check for upgraded
    public boolean isUpgraded() {
        return pref.getBoolean(IS_UPGRADED, false);
    }

    //Sett preferences for notification
    public void setShowNotification(boolean show) {
        editor.putBoolean(IS_SHOW_NOTIFICATION, show);
        editor.commit();
    }

    //Check preferences for notification
    public boolean isShowNotification() {
        // Notifications count as off until they are set explicitly.
        return pref.getBoolean(IS_SHOW_NOTIFICATION, false);
    }
}
