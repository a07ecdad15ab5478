// Stand-in for the bundled ad SDK's AdClickHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdClickHandler {
    public void setCanOpenDeepLink(boolean p0) { }
    public void onFallback(AdInfo p0, int p1) { }
}
