// Stand-in for a bundled SDK class (com.bykv.vk.openvk.component.video.api.renderview) (outside code, not in this source).
package com.bykv.vk.openvk.component.video.api.renderview;

public class yp extends android.view.TextureView {
    public yp() { super((android.content.Context) null); }
}
