// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.proxy.cache.database) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.proxy.cache.database;

public class SourceType {
    public SourceType() {}
    public static <R> R of(boolean a0) { return null; }
}
