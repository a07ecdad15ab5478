// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class YogaLayout extends android.view.View {
    public YogaLayout() { super((android.content.Context) null); }
    public void addView(android.view.View a0, android.view.ViewGroup.LayoutParams a1) { }
    public <R> R getYogaNode() { return null; }
    public void p(com.bytedance.adsdk.ugeno.yoga.image.ImageComponent a0) { }
    public static class p {
        public p() {}
        public p(int a0, int a1) {}
        public void av(int a0) { }
        public void b(int a0) { }
        public void ck(int a0) { }
        public void e(float a0) { }
        public void mr(int a0) { }
        public <R> R nb(int a0) { return null; }
        public void o(int a0) { }
        public void p(int a0) { }
        public void pm(float a0) { }
        public void po(int a0) { }
        public void q(int a0) { }
        public void t(int a0) { }
        public void ut(float a0) { }
        public void yp(float a0) { }
        public void z(int a0) { }
    }
}
