// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api;

public class SizeProvider {
    public SizeProvider() {}
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
}
