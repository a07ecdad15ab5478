// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ttderive.video.lottie;

public class p extends com.bykv.vk.openvk.component.video.api.VideoPlayer {
    public p() {}
    public p(java.lang.Object p0, java.lang.Object p1) {}
}
