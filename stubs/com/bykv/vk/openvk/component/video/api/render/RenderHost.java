// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.render) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.render;

public class RenderHost extends com.bykv.vk.openvk.component.video.api.SizeProvider {
    public RenderHost() {}
}
