// Stand-in for the bundled ad SDK's BaseActionHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class BaseActionHandler {
    public BaseActionHandler() {}
    public boolean handleClick(java.util.Map<java.lang.String, java.lang.Object> p0) { return false; }
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo adInfo;
    public android.view.View view;
    public android.content.Context context;
    public com.bytedance.sdk.openadsdk.core.click.action.ClickInfoData clickInfoData;
}
