// Stand-in for the bundled ad SDK's TopLayoutImpl (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class TopLayoutImpl extends android.widget.FrameLayout implements TopLayout {
    public TopLayoutImpl() { super((android.content.Context) null); }
    public TopLayoutImpl(java.lang.Object p0) { super(p0 instanceof android.content.Context ? (android.content.Context) p0 : null); }
    public com.bytedance.sdk.openadsdk.core.component.reward.top.TopLayoutImpl init(java.lang.Object p0) { return this; }
}
