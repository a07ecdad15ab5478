// Stand-in for the bundled ad SDK's gg (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import org.json.JSONObject;

import com.bytedance.sdk.openadsdk.a.yp.e.yp;

public class gg extends com.bytedance.sdk.openadsdk.api.nativead.model.AdMaterialInfo {
    public String gd() { return null; }
    public yp tg() { return null; }
    public Object fv() { return null; }
    public JSONObject rl() { return null; }
    public float nu() { return 0f; }
    public static void p(TTBaseVideoActivity p0, SSWebView p1) { }
    public static void p(SSWebView p0) { }
    public String xa() { return null; }
    public String xn() { return null; }
    public static Object b(gg p0) { return null; }
    public boolean ef() { return false; }
    public static boolean p(gg p0) { return false; }
}
