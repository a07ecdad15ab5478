// Stand-in for the bundled ad SDK's p (outside code, not in this source).
// The obfuscated name of the feed template view base, BaseUgenoView.
package com.bytedance.sdk.openadsdk.core.ugeno.t;

public class p extends com.bytedance.sdk.openadsdk.core.ugeno.render3.BaseUgenoView {
    public java.util.List<com.xiaomi.ad.mediation.sdk.hc> createItems() { return z(); }
    public java.util.List<com.xiaomi.ad.mediation.sdk.hc> z() { return null; }
    public void b(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void q(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void ut(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void p(int p0, int p1) {}
    public void mr() {}
    public void p(com.xiaomi.ad.mediation.sdk.gt p0, int p1, android.view.View p2, com.xiaomi.ad.mediation.sdk.hc p3) {}
    public void e(com.xiaomi.ad.mediation.sdk.gt p0) {}
    public void p(float p0) {}
    public long e() { return 0L; }
    public int K_() { return 0; }
    public int J_() { return 0; }
    public void a_(boolean p0) {}
    public void yp(int p0) {}
    public void q() {}
    public void L_() {}
    public void M_() {}
    public void N_() {}
    public void O_() {}
    public void p(float p0, float p1, float p2, float p3, int p4) {}
    public void t() {}
    public long getActualPlayDuration() { return 0L; }
    public void setPauseFromExpressView(boolean p0) {}
    public com.xiaomi.ad.mediation.sdk.gt b_3;
    public java.lang.Object po;
    public java.lang.Object av;
    public com.bytedance.sdk.openadsdk.core.ugeno.t.Mr mr;
    public java.util.Map<Integer, Boolean> z = new java.util.HashMap<>();
    public p(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, java.lang.Object p3, java.lang.Object p4, int p5) {
        super((android.content.Context) p0, (android.view.ViewGroup) p1,
                p2 instanceof com.bytedance.sdk.openadsdk.core.report.AdPlayStats ? (com.bytedance.sdk.openadsdk.core.report.AdPlayStats) p2 : null,
                p3 instanceof com.bytedance.sdk.openadsdk.core.settings.AdInfo ? (com.bytedance.sdk.openadsdk.core.settings.AdInfo) p3 : null,
                (java.lang.String) p4, p5);
    }
    public void p(int p0) {}
    public void p(com.xiaomi.ad.mediation.sdk.gt<android.view.View> p0) {}
    public void p(com.bytedance.sdk.openadsdk.core.settings.gg p0, com.xiaomi.ad.mediation.sdk.gt p1) {}
    public void p(int p0, java.lang.String p1) {}
    public void p(com.bytedance.sdk.component.widget.recycler.RecyclerView p0, int p1) {}
}
