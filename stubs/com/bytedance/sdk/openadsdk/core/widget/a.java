// Stand-in for the bundled ad SDK's a (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

public class a {
    public a() {}
    public a(String p0, String p1, String p2, int p3) { }
    public void a(PglITokenObserver p0) { }
    public void a(String p0, String p1) { }
    public a a(String p0) { return null; }
    public enum p { p, yp, e }
}
