// Stand-in for the bundled ad SDK's BaseClickEvent (outside code, not in this source).
// Holds the ad, its click info and the context for a click check; reports nothing by itself.
package com.bytedance.sdk.openadsdk.core.clickguard.event;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.ClickInfo;

import java.util.Map;

public class BaseClickEvent {
    protected Context context;
    public View clickView;
    public ClickInfo clickInfo;
    public AdInfo adInfo;

    public boolean report(Map<String, Object> params) { return false; }
    public boolean handleClick(java.lang.Object p0) { return false; }
    public void addExtras(java.lang.Object p0) {}
}
