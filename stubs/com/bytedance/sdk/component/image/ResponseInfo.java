// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public class ResponseInfo {
    public ResponseInfo() {}
    public <R> R getAvailability() { return null; }
    public <R> R getFlag() { return null; }
    public com.bytedance.sdk.component.image.ImageSize getImageSize() { return null; }
}
