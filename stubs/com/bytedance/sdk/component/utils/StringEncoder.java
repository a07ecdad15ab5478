// Stand-in for the ad SDK component library's StringEncoder (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class StringEncoder {
    public static <R> R decode(java.lang.String a0) { return null; }
    public static com.bytedance.sdk.component.utils.StringEncoder encode(java.lang.String a0) { return null; }
    public static com.bytedance.sdk.component.utils.StringEncoder encode(org.json.JSONObject a0) { return null; }
    public static <R> R encodeToJson(java.lang.String a0) { return null; }
}
