// Stand-in for the bundled ad SDK's ImageData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.se.image;

import android.graphics.Bitmap;

public class ImageData {
    public ImageData(byte[] p0, int p1) { }
    public ImageData(Bitmap p0, int p1) { }
}
