// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public class ImageResponse {
    public ImageResponse() {}
    public <R> R getData() { return null; }
    public boolean isGif() { return false; }
}
