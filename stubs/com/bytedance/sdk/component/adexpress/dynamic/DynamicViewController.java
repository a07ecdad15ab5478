// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic) (outside code, not in this source).
package com.bytedance.sdk.component.adexpress.dynamic;

public interface DynamicViewController {
    default int getAdType() { return 0; }
    default android.view.View getView() { return null; }
    default void onCallback(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) { }
    default void onEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
    default void recordTouch(java.lang.Object a0, android.view.MotionEvent a1) { }
    default void render(com.bytedance.sdk.component.adexpress.render.RenderCallback a0) { }
    default void setSoundMute(boolean a0) { }
    default void updateTimerText(java.lang.CharSequence a0, int a1, int a2, boolean a3) { }
    default void bindTemplate(com.bytedance.sdk.component.adexpress.yp.av p0) {}
    default void p(com.xiaomi.ad.mediation.sdk.gt p0, java.lang.String p1, com.xiaomi.ad.mediation.sdk.ht.a p2) {}
    default void onEvent(com.xiaomi.ad.mediation.sdk.UgenoEvent p0, com.xiaomi.ad.mediation.sdk.AdDownloadChecker.Target p1, com.xiaomi.ad.mediation.sdk.AdDownloadChecker.Callback p2) {}
    default void onCallback(com.xiaomi.ad.mediation.sdk.UgenoComponent p0, java.lang.String p1, com.xiaomi.ad.mediation.sdk.UgenoCallback.Result p2) {}
    default void recordTouch(com.xiaomi.ad.mediation.sdk.UgenoComponent p0, android.view.MotionEvent p1) {}
}
