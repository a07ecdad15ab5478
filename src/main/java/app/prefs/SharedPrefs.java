/*
 * Wraps one app-private SharedPreferences file, named by PREFS_NAME, in static typed get, put,
 * remove and clear helpers that take the key, the value and a Context on each call. getPreferences
 * opens the file through the application context on first use and caches it in a static field, so
 * all later helpers reuse that instance. Writes go through edit() and then apply(), which updates
 * the in-memory values at once and saves them to disk in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.decrypt_string;

public class SharedPrefs {

    /**
     * Shared by every helper; stays null until the first getPreferences call and is never reset
     * afterwards.
     */
    private static android.content.SharedPreferences sharedPreferences;
    /**
     * Changing this name points every helper at a different file, so keys written under the old
     * name are no longer seen.
     */
    private static String PREFS_NAME = "config";


    /**
     * Key constants for callers; the helpers accept any string and do not check it against these.
     */
    public static final String USERNAME_KEY = "username";
    public static final String TOKEN_ID_KEY = "tokenid";
    public static final String USEREMAIL_KEY = "useremail";
    public static final String PHONE_KEY = "phone";
    public static final String USERID_KEY = "userid";
    public static final String ACCOUNT_KEY = "account";

    public static final String SOUND_RECORD_KEY = "sound_record";

    public static final String PRIVACY_AGREEMENT_KEY = "privacy_agreement";
    public static final String PRE_PRIVACY_AGREEMENT_VERSION_KEY = "PRE_PRIVACY_AGREEMENT_VERSION";

    public static final String PERMISSIONS_DENIED_TIME_KEY = "PRE_PERMISSIONS_DENIED_TIME";

    public static void putBoolean2(String string, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(string, value).apply();
    }

    /**
     * Reads a boolean under a key built from a fixed int array, returning _default when that key
     * has never been stored.
     */
    public static boolean getDefaultBoolean(Context context, boolean _default) {
        return getPreferences(context).getBoolean(decrypt_string.decrypt(new int[]{63725,157,159,132,155,140,142,148,178,140,138,159,136,136,128,136,131,153}), _default);
    }

    public static void putInt2(String string, int value, Context context) {
        getPreferences(context).edit().putInt(string, value).apply();
    }

    public static void remove2(String string, Context context) {
        getPreferences(context).edit().remove(string).apply();
    }

    /**
     * As with any SharedPreferences read, a key stored with another type throws ClassCastException
     * instead of returning _default.
     */
    public static int getInt2(String string, int _default, Context context){
        return getPreferences(context).getInt(string, _default);
    }

    /**
     * Synchronized so two first calls cannot both create the instance; once it is cached, the
     * context argument of later calls is ignored.
     */
    public static synchronized android.content.SharedPreferences getPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static boolean getBoolean2(String string, boolean _default, Context context) {
        return getPreferences(context).getBoolean(string, _default);
    }

    public static String getString2(String string, String _default, Context context) {
        return getPreferences(context).getString(string, _default);
    }

    /**
     * Removes every key in the file, including ones not listed in the constants above.
     */
    public static void clear2(Context context) {
        getPreferences(context).edit().clear().apply();
    }

    public static void putString2(String string, String value, Context context) {
        getPreferences(context).edit().putString(string, value).apply();
    }

    public static long getLong2(String string, long _default, Context context){
        return getPreferences(context).getLong(string,_default);
    }

    public static void putLong2(String string, long l, Context context) {
        getPreferences(context).edit().putLong(string,l).apply();
    }

}
