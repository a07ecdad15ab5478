// Stand-in for the bundled ad SDK's ExtraJsonFiller (outside code, not in this source).
package com.bytedance.sdk.openadsdk.event.callback;

public interface ExtraJsonFiller extends com.bytedance.sdk.openadsdk.report.decorator.EventCallback {
    /** Adds the caller's extra entries to the event JSON. */
    void fillJson(org.json.JSONObject json) throws org.json.JSONException;

    @Override
    default void fill(org.json.JSONObject json) throws org.json.JSONException { fillJson(json); }
}
