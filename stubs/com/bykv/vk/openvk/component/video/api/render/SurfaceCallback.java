// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.render) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.render;

public interface SurfaceCallback {
    default long getCurrentPosition() { return 0; }
    default long getDuration() { return 0; }
    default com.bykv.vk.openvk.component.video.api.VideoPlayer getMediaPlayer() { return null; }
    default long getPlayPosition() { return 0; }
    default com.bykv.vk.openvk.component.video.api.render.RenderHost getRenderHost() { return null; }
    default void handleMessage(android.os.Message a0) { }
    default boolean isCompleted() { return false; }
    default boolean isInterrupted() { return false; }
    default boolean isPlayerPrepared() { return false; }
    default boolean isPlaying() { return false; }
    default boolean isReleased() { return false; }
    default boolean isTransitioning() { return false; }
    default void onSurfaceChanged(com.bykv.vk.openvk.component.video.api.render.RenderHost a0, android.view.SurfaceHolder a1, int a2, int a3, int a4) { }
    default void onSurfaceHolderCreated(com.bykv.vk.openvk.component.video.api.render.RenderHost a0, android.view.SurfaceHolder a1) { }
    default void onSurfaceHolderDestroyed(com.bykv.vk.openvk.component.video.api.render.RenderHost a0, android.view.SurfaceHolder a1) { }
    default void onSurfaceTextureAvailable(com.bykv.vk.openvk.component.video.api.render.RenderHost a0, android.graphics.SurfaceTexture a1) { }
    default void onSurfaceTextureDestroyed(com.bykv.vk.openvk.component.video.api.render.RenderHost a0, android.graphics.SurfaceTexture a1) { }
    default void setCompleted(boolean a0) { }
    default void setCurrentPosition(long a0) { }
    default void setInterrupted(boolean a0) { }
    default void setSeekPosition(long a0) { }
    default void setSoundEnabled(boolean a0) { }
    default void setTotalDuration(long a0) { }
    default <R> R getPlayedDuration() { return null; }
    default boolean isLoopEnabled() { return false; }
    default <R> R isReported() { return null; }
    default void mr() {}
    default java.util.Map<java.lang.String, java.lang.Object> n() { return null; }
    default int pm() { return 0; }
    default int po() { return 0; }
    default boolean se() { return false; }
    default void t() {}
    default boolean ut() { return false; }
    default boolean e() { return false; }
    default void o() {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.e.ut p0) {}
    default void yp() {}
    default boolean b() { return false; }
    default void av() {}
    default void q() {}
    default void q(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1) {}
    default boolean ri() { return false; }
    default void yp(com.bykv.vk.openvk.component.video.api.ut.yp p0, int p1) {}
    default void ut(boolean p0) {}
    default boolean x() { return false; }
    default void ut(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1) {}
    default void e(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1) {}
    default void yp(com.bykv.vk.openvk.component.video.api.e.ut p0) {}
    default boolean p(com.bykv.vk.openvk.component.video.api.e.ut p0) { return false; }
    default void p(boolean p0, int p1) {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1, boolean p2, boolean p3) {}
    default void p() {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.yp p0, int p1, boolean p2) {}
    default void b(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1) {}
    default void b(boolean p0) {}
    default void yp(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1) {}
    default void p(java.util.Map<java.lang.String, java.lang.Object> p0) {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.e.yp p0) {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.e.p p0) {}
    default void p(long p0) {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.yp p0, android.view.View p1) {}
    default void p(com.bykv.vk.openvk.component.video.api.ut.yp p0, int p1) {}
    default void p(com.bytedance.sdk.openadsdk.core.widget.a.p p0, java.lang.String p1) {}
    default void p(int p0) {}
}
