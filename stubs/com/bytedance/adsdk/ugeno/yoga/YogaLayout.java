// Stand-in for a bundled SDK class (com.bytedance.adsdk.ugeno.yoga) (outside code, not in this source). // hand:comp compb
package com.bytedance.adsdk.ugeno.yoga;

import android.content.Context;
import android.view.View;

/** A plain container: children fill it; its node and child params hold the values set on them. */
public class YogaLayout extends android.view.ViewGroup {
    private final mr node = new mr();
    public YogaLayout() { super((Context) null); }
    public YogaLayout(Context context) { super(context); }
    public void addView(View a0, android.view.ViewGroup.LayoutParams a1) { super.addView(a0, a1); }
    public mr getYogaNode() { return node; }
    public void p(com.bytedance.adsdk.ugeno.yoga.image.ImageComponent a0) { }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    public static class p extends android.view.ViewGroup.MarginLayoutParams {
        public int flexGrow, positionType, alignSelf, minHeight, fixedHeight, minWidth, maxHeight;
        public float flexBasis, flexShrink, aspectRatio, aspectRatioLimit;
        public p() { super(-1, -1); }
        public p(int a0, int a1) { super(a0, a1); }
        public void av(int a0) { minHeight = a0; }
        public void b(int a0) { positionType = a0; }
        public void ck(int a0) { topMargin = a0; }
        public void e(float a0) { flexShrink = a0; }
        public void mr(int a0) { maxHeight = a0; }
        public void nb(int a0) { leftMargin = a0; }
        public void o(int a0) { fixedHeight = a0; }
        public void p(int a0) { flexGrow = a0; }
        public void pm(float a0) { aspectRatioLimit = a0; }
        public void po(int a0) { bottomMargin = a0; }
        public void q(int a0) { alignSelf = a0; }
        public void t(int a0) { minWidth = a0; }
        public void ut(float a0) { aspectRatio = a0; }
        public void yp(float a0) { flexBasis = a0; }
        public void z(int a0) { rightMargin = a0; }
    }
}
