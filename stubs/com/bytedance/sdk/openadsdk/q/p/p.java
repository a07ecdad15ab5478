// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.q.p;

public class p implements com.bytedance.sdk.openadsdk.report.decorator.EventCallback {
    public p() {}
    public void p(org.json.JSONObject p0) throws org.json.JSONException {}

    // Both callback entry points fill the event through p.
    @Override
    public void fill(org.json.JSONObject p0) throws org.json.JSONException { p(p0); }

    @Override
    public void onData(org.json.JSONObject p0) {
        try {
            p(p0);
        } catch (org.json.JSONException ignored) {
        }
    }
}
