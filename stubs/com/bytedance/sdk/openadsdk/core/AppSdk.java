// Stand-in for the bundled ad SDK's AppSdk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.component.storage.Storage;
import com.bytedance.sdk.component.store.ReportListener;
import com.bytedance.sdk.component.stats.StatsLogger;

import com.bytedance.sdk.component.storage.KeyValueStore;

public class AppSdk {
    public static ReportListener getInstance() { return null; }
    public static Storage getStorage() { return null; }
    public static StatsLogger getStatsLogger() { return null; }
    public void putString(String p0, String p1) { }
    public String getString(String p0, String p1) { return null; }
    public static com.bytedance.sdk.component.prefs.PreferenceStore p() { return null; }
    public static com.bytedance.sdk.component.store.KeyValueStore getKeyValueStore() { return null; }
    public static com.bytedance.sdk.component.storage.KeyValueStore getStore() { return null; }
}
