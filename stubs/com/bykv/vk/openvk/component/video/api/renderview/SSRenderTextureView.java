// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.renderview) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.renderview;

public class SSRenderTextureView extends yp {
    public SSRenderTextureView() {}
}
