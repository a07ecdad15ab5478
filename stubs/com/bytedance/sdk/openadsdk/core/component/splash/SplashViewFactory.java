// Stand-in for the bundled ad SDK's SplashViewFactory (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashViewFactory {
    public SplashViewFactory() {}
    public static class RenderCallback {    public android.content.Context getActivity() { return null; }
    public void onClose() {}
    public void onCountdown(long p0) {}
    public void onStop() {}
}
    public android.view.ViewGroup getView() { return null; }
    public void handleClick() {}
    public void init(java.lang.Object p0, java.lang.Object p1) {}
    public void setup(java.lang.Object p0, int p1, java.lang.Object p2, java.lang.Object p3) {}
    public void setRenderType(int p0) {}
    public <R> R render(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) { return null; }
}
