// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.core;

public class ContentSender {
    public ContentSender() {}
    public void getType(android.net.Uri a0) { }
}
