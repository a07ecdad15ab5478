// Stand-in for the bundled ad SDK's BaseHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class BaseHandler {
    public BaseHandler() {}
    public boolean reportStats(java.util.Map<java.lang.String, java.lang.Object> p0) { return false; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo adModel;
    public android.view.View view;
    public java.lang.Object context;
    public com.bytedance.sdk.openadsdk.core.click.action.ClickInfo clickInfo;
}
