// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache3) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache3;

public class CacheBase {
    public CacheBase() {}
    public java.io.File getFile(java.lang.String a0) { return null; }
    public java.io.File peekFile(java.lang.String a0) { return null; }
    public void release(java.lang.String a0) { }
    public void retain(java.lang.String a0) { }
    public void run() { }
}
