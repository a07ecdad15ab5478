// Stand-in for the bundled ad SDK's TTMiddlePageActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.activity.base;

public class TTMiddlePageActivity {
    public static boolean isMiddlePageAd(Object p0) { return false; }
}
