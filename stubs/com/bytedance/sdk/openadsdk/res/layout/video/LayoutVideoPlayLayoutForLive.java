// Stand-in for the bundled ad SDK's LayoutVideoPlayLayoutForLive (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res.layout.video;

public class LayoutVideoPlayLayoutForLive {
    public LayoutVideoPlayLayoutForLive() {}
    public LayoutVideoPlayLayoutForLive(java.lang.Object p0) {}
}
