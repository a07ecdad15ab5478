// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.q.p;

public class p {
    public p() {}
    public void p(org.json.JSONObject p0) {}
}
