// Stand-in for a bundled SDK class (com.bytedance.sdk.component.z.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.z.yp;

public class yp_2 extends com.bykv.vk.openvk.component.video.api.VideoPlayer {
    public yp_2() {}
    public yp_2(android.content.Context a0, java.lang.String a1) {}
}
