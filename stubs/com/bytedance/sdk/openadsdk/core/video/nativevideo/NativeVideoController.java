// Stand-in for the bundled ad SDK's NativeVideoController (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoController extends com.bykv.vk.openvk.component.video.api.render.RenderHost implements com.bykv.vk.openvk.component.video.api.player.PlaybackCallback, NativeVideoPlayer {
    public NativeVideoController() {}
    public com.bykv.vk.openvk.component.video.api.renderview.yp getRenderView() { return dq(); }
    public void setSoundEnabled(boolean p0) {}
    public boolean isReady() { return false; }
    public void ut(int p0) {}
    public void p(boolean p0, boolean p1) {}
    public void e(boolean p0) {}
    public void b() {}
    public void av() {}
    public com.bykv.vk.openvk.component.video.api.renderview.yp dq() { return null; }
    public void p() {}
    public void uu() {}
    public void u() {}
    public void o() {}
    public void e(java.lang.Object p0, java.lang.Object p1) {}
    public void b(int p0) {}
    public void q() {}
    public void yp(int p0) {}
    public void p(java.lang.Object p0) {}
    public void yp(boolean p0, boolean p1) {}
    public void p(boolean p0, boolean p1, boolean p2) {}
    public void yp() {}
    public void m() {}
    public void g() {}
    public boolean p(int p0, com.bykv.vk.openvk.component.video.api.model.VideoModel p1, boolean p2) { return false; }
    public void e(android.view.ViewGroup p0) {}
    public boolean e(int p0) { return false; }
    public void p(long p0, long p1) {}
    public void ut() {}
    public void yp(android.view.ViewGroup p0) {}
    public long is() { return 0L; }
    public void b(boolean p0) {}
    public void p(com.bytedance.sdk.openadsdk.core.settings.AdInfo p0, java.lang.ref.WeakReference<?> p1, boolean p2) {}
    public NativeVideoController(java.lang.Object p0, java.lang.Object p1, boolean p2, java.lang.Object p3, java.lang.Object p4, java.lang.Object p5, java.lang.Object p6) {}
}
