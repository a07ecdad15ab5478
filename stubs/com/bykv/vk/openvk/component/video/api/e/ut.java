// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.e) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.e;

public class ut extends com.bykv.vk.openvk.component.video.api.model.VideoTask {
    public ut() { super(null, null, null, 0, 0); }
    public java.lang.String a() { return null; }
    public boolean av() { return false; }
    public com.bykv.vk.openvk.component.video.api.e.e xo() { return null; }
    public int mr() { return 0; }
    public <R> R o() { return null; }
    public <R> R t() { return null; }
    public void ut(int a0) { }
    public void ut(java.lang.String a0) { }
    public int wo() { return 0; }
    public <R> R z() { return null; }
}
