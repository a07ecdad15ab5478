// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core.decode) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core.decode;

public class BitmapDecoder {
    public BitmapDecoder() {}
    public <R> R decode(byte[] a0) { return null; }
}
