// Stand-in for the ad SDK component library's StringEncoder (outside code, not in this source).
package com.bytedance.sdk.component.utils;

import org.json.JSONObject;

public class StringEncoder {
    public static JSONObject encodeToJson(String p0) { return null; }
    public static String decode(String p0) { return null; }
    public static String encode(String p0) { return null; }
    public static int encode(JSONObject p0) { return 0; }
}
