// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.theme) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
    public ThemeStatusBroadcastReceiver() {}
    public void register(com.bytedance.sdk.component.adexpress.pool.BaseExpressWebView a0) { }
}
