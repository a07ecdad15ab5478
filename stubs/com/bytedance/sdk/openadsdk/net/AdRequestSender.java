// Stand-in for the bundled ad SDK's AdRequestSender (outside code, not in this source).
package com.bytedance.sdk.openadsdk.net;

import android.widget.ImageView.ScaleType;


public class AdRequestSender {
    public static AdRequestSender from(String p0) { return new AdRequestSender(); }
    public AdRequestSender key(String p0) { return this; }
    public AdRequestSender width(int p0) { return this; }
    public AdRequestSender height(int p0) { return this; }
    public AdRequestSender tag(String p0) { return this; }
    public AdRequestSender config(android.graphics.Bitmap.Config p0) { return this; }
    public static <R> R load(java.lang.Object p0) { return null; }
    public static java.io.InputStream openStream(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static <R> R newRequest(java.lang.Object p0) { return null; }
    public AdRequestSender setType(int p0) { return this; }
    public AdRequestSender setBitmapConfig(android.graphics.Bitmap.Config p0) { return this; }
    public AdRequestSender scaleType(ScaleType p0) { return this; }
}
