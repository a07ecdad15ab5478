// Stand-in for a bundled SDK class (com.bytedance.adsdk.lottie) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.lottie;

public class LottieAnimationView extends android.widget.ImageView {
    public LottieAnimationView() { super((android.content.Context) null); }
    public LottieAnimationView(android.content.Context a0) { super(a0); }
}
