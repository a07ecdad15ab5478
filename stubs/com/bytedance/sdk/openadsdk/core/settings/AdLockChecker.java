// Stand-in for the bundled ad SDK's AdLockChecker (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class AdLockChecker {
    public AdLockChecker(JSONObject p0) { }
    public void toJson(JSONObject p0) { }
    public static boolean isLocked(AdInfo p0) { return false; }
}
