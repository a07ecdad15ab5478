// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image.core.decode) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image.core.decode;

public class BitmapDecoder {
    public BitmapDecoder() {}
    public BitmapDecoder(int a0, int a1, android.widget.ImageView.ScaleType a2, android.graphics.Bitmap.Config a3, int a4, int a5) {}
    public <R> R decode(byte[] a0) { return null; }
}
