// Stand-in for the bundled ad SDK's UgenBanner (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.view.ugen;

public class UgenBanner extends android.widget.FrameLayout {
    public UgenBanner(android.content.Context context) { super(context); }
    public void show(java.lang.Object p0, java.lang.Object p1) {}
    public void pause() {}
}
