// Stand-in for the bundled ad SDK's AdRequestSender (outside code, not in this source).
package com.bytedance.sdk.openadsdk.net;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.LoadOptions;

import android.widget.ImageView.ScaleType;


public class AdRequestSender {
    public static AdRequestSender from(String p0) { return new AdRequestSender(); }
    public AdRequestSender key(String p0) { return this; }
    public AdRequestSender width(int p0) { return this; }
    public AdRequestSender height(int p0) { return this; }
    public AdRequestSender tag(String p0) { return this; }
    public AdRequestSender config(android.graphics.Bitmap.Config p0) { return this; }
    public static AdRequestSender load(java.lang.Object p0) { return new AdRequestSender(); }
    public AdRequestSender setMode(int p0) { return this; }
    public void enqueue(ImageCallback p0) { if (p0 != null) p0.onFailed(-1, "image loading unavailable", null); }
    public void load(com.bytedance.sdk.component.loader.LoadCallback<?> p0, int p1) { if (p0 != null) p0.onFailed(-1, "image loading unavailable", null); }
    public static java.io.InputStream openStream(java.lang.Object p0, java.lang.Object p1) { return null; }
    public static com.bytedance.sdk.openadsdk.net.Request newRequest(java.lang.Object p0) { return null; }
    public AdRequestSender setType(int p0) { return this; }
    public AdRequestSender setBitmapConfig(android.graphics.Bitmap.Config p0) { return this; }
    public AdRequestSender scaleType(ScaleType p0) { return this; }
    public AdRequestSender useTag(boolean p0) { return null; }
    public AdRequestSender options(LoadOptions p0) { return null; }
    public void into(ImageCallback p0) { }
    public AdRequestSender enableCache(boolean p0) { return null; }
    public void into(ImageCallback p0, int p1) { }
}
