// Stand-in for the bundled ad SDK's AppSdk (outside code, not in this source): every getter hands out
// the SDK's one key-value store, kept in the app's SharedPreferences (through the SDK's context).
package com.bytedance.sdk.openadsdk.core;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.prefs.PreferenceStore;
import com.bytedance.sdk.component.storage.Storage;
import com.bytedance.sdk.component.store.ReportListener;
import com.bytedance.sdk.component.stats.StatsLogger;

import java.util.Map;
import java.util.Set;

public class AppSdk implements Storage, com.bytedance.sdk.component.store.KeyValueStore, ReportListener, StatsLogger, PreferenceStore {
    private static final AppSdk STORE = new AppSdk();

    public static ReportListener getInstance() { return STORE; }
    public static Storage getStorage() { return STORE; }
    public static StatsLogger getStatsLogger() { return STORE; }
    public static PreferenceStore p() { return STORE; }
    public static com.bytedance.sdk.component.store.KeyValueStore getKeyValueStore() { return STORE; }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return STORE; }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("tt_sdk_store", Context.MODE_PRIVATE);
    }

    @Override public void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    @Override public void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    @Override public void putFloat(String key, float value) { prefs().edit().putFloat(key, value).apply(); }
    @Override public void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    @Override public void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }
    @Override public void putStringSet(String key, Set<String> value) { prefs().edit().putStringSet(key, value).apply(); }
    @Override public int getInt(String key, int def) { return prefs().getInt(key, def); }
    @Override public long getLong(String key, long def) { return prefs().getLong(key, def); }
    @Override public float getFloat(String key, float def) { return prefs().getFloat(key, def); }
    @Override public boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    @Override public String getString(String key, String def) { return prefs().getString(key, def); }
    @Override public Set<String> getStringSet(String key, Set<String> def) { return prefs().getStringSet(key, def); }
    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public void remove(String key) { prefs().edit().remove(key).apply(); }
    @Override public void clear() { prefs().edit().clear().apply(); }
    @Override public void put(String key, String value) { putString(key, value); }
    @Override public String get(String key, String def) { return getString(key, def); }
    @Override public boolean getBooleanSetting(String key, boolean def) { return getBoolean(key, def); }
    @Override public long yp(String key, long def) { return getLong(key, def); }
}
