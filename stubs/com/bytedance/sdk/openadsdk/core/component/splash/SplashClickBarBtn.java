// Stand-in for the bundled ad SDK's SplashClickBarBtn (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashClickBarBtn extends android.widget.FrameLayout {
    public SplashClickBarBtn(android.content.Context context) { super(context); }
}
