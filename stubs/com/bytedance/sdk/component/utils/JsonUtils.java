// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class JsonUtils {
    public JsonUtils() {}
    public static com.bytedance.sdk.component.utils.JsonUtils toJson(org.json.JSONObject a0) { return null; }
}
