// Stand-in for the bundled ad SDK's nb (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.is;

import org.json.JSONObject;

public class nb {
    public static nb p() { return null; }
    public static void yp(String p0, String p1) { }
    public static void yp(String p0, Object[] p1) { }
    public void e(JSONObject p0) { }
}
