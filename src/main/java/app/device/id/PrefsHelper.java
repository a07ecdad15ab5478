/*
 * Reads and writes int, boolean and string values in one private SharedPreferences file, named by
 * the package name plus a suffix from decrypt_string. Every accessor goes through getPreferences,
 * which caches the instance in a static field on first use. Every write uses commit, so the value
 * is stored before the call returns.
 */
package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.common.decrypt_string;

/**
 * 键值对存储
 */
public class PrefsHelper {
    /**
     * This is set from the first Context passed in and reused after that, whatever context later
     * calls supply.
     */
    private static SharedPreferences prefs;
    public static void putInt(Context context,String key,int value){
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key,value);
        edit.commit();
    }

    public static String getString(Context context,String key){
        SharedPreferences preferences = getPreferences(context);
        // A missing key returns a default taken from decrypt_string rather than null.
        String value = preferences.getString(key,decrypt_string.decrypt(new int[]{784}));
        return value;
    }
    public static SharedPreferences getPreferences(Context context){
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName()+decrypt_string.decrypt(new int[]{32601, 32, 61, 45, 33, 6, 41, 43, 60, 63, 60, 43, 60, 55, 58, 60, 42}),Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static int getInt(Context context, String key, int defValue){
        SharedPreferences preferences = getPreferences(context);
        int value = preferences.getInt(key, defValue);
        return value;
    }

    public static void putString(Context context, String key, String value) {
        // A null or empty key or value is ignored, so this method can never store an empty string
        // or overwrite a value with one.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue){
        SharedPreferences preferences = getPreferences(context);
        boolean value = preferences.getBoolean(key,defValue);
        return value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }
}
