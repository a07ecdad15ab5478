// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api) (outside code, not in this source). // gen:comp
package com.bykv.vk.openvk.component.video.api;

public class SizeProvider {
    public SizeProvider() {}
    public <R> R getHeight() { return null; }
    public <R> R getWidth() { return null; }
}
