// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.cache2) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.cache2;

public interface Loadable {
    public static final boolean extraHeaderEnabled = false;
    public static final java.lang.Object progressMode = null;
}
