// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public class ImageSize {
    public ImageSize() {}
    public <R> R getHeight() { return null; }
    public <R> R getRatio() { return null; }
    public <R> R getWidth() { return null; }
}
