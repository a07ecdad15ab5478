// Stand-in for the bundled ad SDK's ViewFactory (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class ViewFactory {
    public ViewFactory() {}
    public static android.view.View createLandscapeVideoView(java.lang.Object p0) { return null; }
    public static android.view.View createLandscapeAltView(java.lang.Object p0) { return null; }
    public static android.view.View createLandscapeStandardView(java.lang.Object p0) { return null; }
    public static android.view.View createPortraitVideoView(java.lang.Object p0) { return null; }
    public static android.view.View createPortraitAltView(java.lang.Object p0) { return null; }
    public static android.view.View createPortraitStandardView(java.lang.Object p0) { return null; }
    public static android.view.View createLandscapeRewardView(java.lang.Object p0) { return null; }
    public static android.view.View createPortraitRewardView(java.lang.Object p0) { return null; }
}
