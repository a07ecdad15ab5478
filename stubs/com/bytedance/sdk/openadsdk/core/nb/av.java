// Stand-in for the bundled ad SDK's av (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nb;

import org.json.JSONObject;

public class av {
    public av() { }
    public av(String tag, com.bytedance.sdk.openadsdk.core.settings.gg meta, JSONObject extra) { }
    public void z() { }
    public void nb() { }
    public void o() { }
    public void p(boolean p0) { }
    public void dq() { }
    public void e() { }
    public void ut() { }
    public void q() { }
    public void av() { }
    public void p(JSONObject p0) { }
    public void p(JSONObject p0, String p1, Integer p2) { }
    public void yp() { }
    public void p(int p0, String p1) { }
}
