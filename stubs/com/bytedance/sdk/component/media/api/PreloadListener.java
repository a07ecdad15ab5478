// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.api) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.media.api;

public class PreloadListener {
    public PreloadListener() {}
    public void onPreloaded(java.lang.String a0, java.lang.String a1) { }
}
