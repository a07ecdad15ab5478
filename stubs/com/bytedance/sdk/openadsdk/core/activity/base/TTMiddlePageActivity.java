// Stand-in for the bundled ad SDK's TTMiddlePageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class TTMiddlePageActivity extends android.app.Activity {
    public static boolean isMiddlePageAd(AdInfo p0) { return false; }
}
