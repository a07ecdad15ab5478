// Stand-in for the bundled ad SDK's AdClickFactory (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.report.event.ClickEventHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class AdClickFactory {
    public static int getMode() { return 0; }
    public static ClickEventHandler create(Context p0, AdInfo p1, String p2) { return null; }
}
