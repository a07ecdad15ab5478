// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.widget) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.widget;

public class GifView {
    public GifView() {}
    public GifView(android.content.Context a0) {}
    public void setGifData(byte[] a0, boolean a1) { }
    public void setImageDrawable(android.graphics.drawable.Drawable a0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) { }
}
