// Stand-in for the bundled ad SDK's AdRequestJson (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class AdRequestJson {
    public AdRequestJson() {}
    public static com.bytedance.sdk.openadsdk.api.ad.request.AdRequest fromJson(java.lang.Object p0) { return null; }
    public static org.json.JSONObject toJson(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p0, java.lang.String p1) {
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("key", p1);
            json.put("slot_id", p0.getSlotId());
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }
}
