// Stand-in for the bundled ad SDK's bk (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;
import com.bytedance.sdk.openadsdk.core.settings.gg;
import org.json.JSONObject;
import com.bytedance.sdk.component.widget.SSWebView;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;

public class bk {
    public bk(TTBaseVideoActivity p0) { }
    public void p(int p0) { }
    public void y() { }
    public void q(boolean p0) { }
    public void ct() { }
    public void jz() { }
    public bk yp(SSWebView p0) { return this; }
    public void p(String p0, JSONObject p1) { }
    public static Object dq(gg p0) { return null; }
}
