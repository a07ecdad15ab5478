// Stand-in for the bundled ad SDK's SettingsListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.applist;

import org.json.JSONObject;

public interface SettingsListener {
    default void onFetchFailed() { }
    default long getTimeValue() { return 0L; }
    default JSONObject getExtraJson() { return null; }
    default void reload() { }
    default void update(JSONObject p0) { }
}
