// Stand-in for the bundled ad SDK's AdResponse (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdResponse {
    public AdResponse() {}
    /** Collects the touch and view values of a click; build() hands them to a response. */
    public static class Builder {
        private final java.util.Map<String, Object> values = new java.util.HashMap<>();

        public Builder clickArea(Object value) { values.put("clickArea", value); return this; }
        public Builder clickAreaType(Object value) { values.put("clickAreaType", value); return this; }
        public Builder clickExtInfo(Object value) { values.put("clickExtInfo", value); return this; }
        public Builder clickExtra(Object value) { values.put("clickExtra", value); return this; }
        public Builder clickTime(Object value) { values.put("clickTime", value); return this; }
        public Builder clientUa(Object value) { values.put("clientUa", value); return this; }
        public Builder downTime(Object value) { values.put("downTime", value); return this; }
        public Builder downX(Object value) { values.put("downX", value); return this; }
        public Builder downY(Object value) { values.put("downY", value); return this; }
        public Builder extra(Object value) { values.put("extra", value); return this; }
        public Builder info(Object value) { values.put("info", value); return this; }
        public Builder label(Object value) { values.put("label", value); return this; }
        public Builder labelValue(Object value) { values.put("labelValue", value); return this; }
        public Builder source(Object value) { values.put("source", value); return this; }
        public Builder tag(Object value) { values.put("tag", value); return this; }
        public Builder touchPoints(Object value) { values.put("touchPoints", value); return this; }
        public Builder upTime(Object value) { values.put("upTime", value); return this; }
        public Builder upX(Object value) { values.put("upX", value); return this; }
        public Builder upY(Object value) { values.put("upY", value); return this; }
        public Builder viewArea(Object value) { values.put("viewArea", value); return this; }
        public Builder viewHeight(Object value) { values.put("viewHeight", value); return this; }
        public Builder viewWidth(Object value) { values.put("viewWidth", value); return this; }
        public Builder viewX(Object value) { values.put("viewX", value); return this; }
        public Builder viewY(Object value) { values.put("viewY", value); return this; }

        public AdResponse build() {
            AdResponse response = new AdResponse();
            response.downX = intOf(values.get("downX"));
            response.downY = intOf(values.get("downY"));
            response.upX = values.get("upX");
            response.upY = values.get("upY");
            response.downTime = longOf(values.get("downTime"));
            response.upTime = longOf(values.get("upTime"));
            response.clickArea = values.get("clickArea");
            return response;
        }

        private static int intOf(Object v) { return v instanceof Number ? ((Number) v).intValue() : 0; }

        private static long longOf(Object v) { return v instanceof Number ? ((Number) v).longValue() : 0L; }
    }
    public static class Data {    public com.bytedance.sdk.openadsdk.core.settings.RewardConfig rewardConfig;
}
    public org.json.JSONObject getJson() { return null; }
    public java.lang.String deepLinkUrl;
    public int downX;
    public int downY;
    public java.lang.Object upX;
    public java.lang.Object upY;
    public long downTime;
    public long upTime;
    public java.lang.Object clickArea;
    public java.util.List<com.bytedance.sdk.openadsdk.core.settings.AdInfo> getData() { return null; }
}
