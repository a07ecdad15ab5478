// Stand-in for a bundled SDK class (com.bytedance.sdk.component.z.p) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.z.p;

public class p extends com.bykv.vk.openvk.component.video.api.VideoPlayer {
    public p() {}
    public p(android.content.Context a0, boolean a1, long a2, org.json.JSONObject a3) {}
}
