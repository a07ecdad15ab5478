// Stand-in for the bundled ad SDK's BaseClickGuard (outside code, not in this source).
// Holds the ad, its click info and the context for a click check; reports nothing by itself.
package com.bytedance.sdk.openadsdk.core.clickguard;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;

import java.util.Map;

public class BaseClickGuard extends com.bytedance.sdk.openadsdk.core.click.ComponentRegistry {
    protected Context context;
    public View clickView;
    public ClickInfo clickInfo;
    public AdInfo adInfo;

    public boolean report(Map<String, Object> params) { return false; }
    public boolean handleClick(java.util.Map<java.lang.String, java.lang.Object> p0) { return false; }
    public void onClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.settings.ClickInfo p1) {}
    public com.bytedance.sdk.openadsdk.core.clickguard.event.ConditionalClickEvent get(java.lang.Object p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.clickguard.ClickInfoData clickInfoData;
    public android.view.View view;
    public BaseClickGuard(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3) {}
    public BaseClickGuard() { }
    public void prepareView() {}
    public void checkAndReport() {}
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo adWrapper;
    public com.bytedance.sdk.openadsdk.core.clickguard.SlotInfo slotInfo;
    public com.bytedance.sdk.openadsdk.core.clickguard.FlowController flowController;
    public void setSourceType(int p0) {}
    public <R> R report(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return null; }
    public void setProgress(long p0) {}
    public void setEnabled(boolean p0) {}
    public void setIntercept(boolean p0) {}
    public void bind(Object p0) { }
}
