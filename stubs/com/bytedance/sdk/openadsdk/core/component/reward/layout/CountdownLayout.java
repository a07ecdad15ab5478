// Stand-in for the bundled ad SDK's CountdownLayout (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class CountdownLayout extends com.bytedance.sdk.openadsdk.core.component.reward.layout.LayoutView {
    public CountdownLayout() {}
    public static void setRemaining(int p0) {}
    public static boolean isPanelShown() { return false; }
    public static void setPanelShown(boolean p0) {}
    public static void setSoundState(boolean p0) {}
    public static java.util.concurrent.atomic.AtomicInteger getProgress() { return null; }
    public static void pause() {}
    public static boolean isInterceptingClose() { return false; }
    public CountdownLayout(java.lang.Object p0, java.lang.Object p1, boolean p2, java.lang.Object p3, java.lang.Object p4) {}
    public void resume() {}
    public boolean isCounting() { return false; }
    public void finishCountdown() {}
}
