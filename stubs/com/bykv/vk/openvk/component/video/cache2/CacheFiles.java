// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public class CacheFiles {
    public CacheFiles() {}
    public static <R> R getFile(java.lang.String a0) { return null; }
    public static void markActive(java.lang.String a0) { }
    public static void markInactive(java.lang.String a0) { }
}
