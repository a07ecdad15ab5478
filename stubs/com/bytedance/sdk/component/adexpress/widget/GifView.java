// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.widget) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.widget;

public class GifView extends android.widget.ImageView {
    public GifView() { super((android.content.Context) null); }
    public GifView(android.content.Context a0) { super(a0); }
    public void loadBytes(byte[] a0, boolean a1) { }
    public void setGifData(byte[] a0, boolean a1) { }
    public void setImageDrawable(android.graphics.drawable.Drawable a0) { }
    public void setLayoutParams(android.widget.FrameLayout.LayoutParams a0) { }
}
