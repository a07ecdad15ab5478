// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api;

public class VideoPlayer extends com.bykv.vk.openvk.component.video.api.p_2 {
    public VideoPlayer() {}
    public void b() { }
    public boolean ck() { return false; }
    public <R> R dq() { return null; }
    public void e() { }
    public <R> R getCurrentPosition() { return null; }
    public <R> R getDuration() { return null; }
    public <R> R getSurfaceHolder() { return null; }
    public <R> R getSurfaceTexture() { return null; }
    public <R> R o() { return null; }
    public void p() { }
    public void p(boolean a0, long a1, boolean a2) { }
    public void p(com.bykv.vk.openvk.component.video.api.e.ut a0) { }
    public void p(long a0) { }
    public void p(boolean a0) { }
    public void p(com.bykv.vk.openvk.component.video.api.p_2.p a0) { }
    public boolean po() { return false; }
    public void setCompleted(boolean a0) { }
    public void setPlayerMode(int a0) { }
    public void setSurfaceAvailable(boolean a0) { }
    public void setSurfaceHolder(android.view.SurfaceHolder a0) { }
    public void setSurfaceTexture(android.graphics.SurfaceTexture a0) { }
    public void start() { }
    public void yp() { }
}
