// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // gen:comp
package com.bytedance.adsdk.ugeno.yoga;

public class YogaLayout extends android.view.View {
    public YogaLayout() {}
    public void addView(android.view.View a0, android.view.ViewGroup.LayoutParams a1) { }
    public <R> R getYogaNode() { return null; }
    public void p(com.bytedance.adsdk.ugeno.yoga.image.ImageComponent a0) { }
}
