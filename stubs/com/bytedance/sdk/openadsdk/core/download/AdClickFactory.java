// Stand-in for the bundled ad SDK's AdClickFactory (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.report.event.ClickEventHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdClickFactory {
    public static int getMode() { return 0; }
    public static com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler create(Context p0, AdInfo p1, String p2) { return null; }
    public static com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler createForUrl(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
    public static com.bytedance.sdk.openadsdk.core.report.event.AdClickHandler create(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) { return null; }
}
