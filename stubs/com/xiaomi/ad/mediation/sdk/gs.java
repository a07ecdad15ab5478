// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // hand:comp compb
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Base of a template component whose view is T0: holds its context, view, children and attributes. */
public class gs<T0 extends View> {
    protected Context yp_3;
    protected float xp = 1f;
    protected T0 b_3;
    protected List<gt> p_5 = new ArrayList<>();
    protected final Map<String, String> attributes = new HashMap<>();
    /** Image url and its load options. */
    protected String o;
    protected Object bk;
    /** zd: load as bitmap; gg: mk is set. */
    protected boolean zd;
    protected boolean gg;
    protected ImageView.ScaleType mk = ImageView.ScaleType.FIT_XY;
    /** Padding: u for all sides, or xo/m/uy/ri when qx/dj/y/jz are set. */
    protected float u, xo, m, uy, ri;
    protected boolean qx, dj, y, jz;
    public gs() {}
    public gs(Context a0) {
        yp_3 = a0;
        if (a0 != null) {
            xp = a0.getResources().getDisplayMetrics().density;
        }
    }
    public View e() { return null; }
    public void p(Drawable a0) { if (b_3 != null) b_3.setBackground(a0); }
    public void u() { }
    public void ut() { }
    public void z() { if (b_3 != null) b_3.setPadding((int) (qx ? xo : u), (int) (dj ? m : u), (int) (y ? uy : u), (int) (jz ? ri : u)); }
    public a p() { return new a(); }
    public void p(gt a0) { if (a0 != null) p_5.add(a0); }
    public void p(gt a0, ViewGroup.LayoutParams a1) { p(a0); }
    public void p(String a0, String a1) { if (a0 != null) attributes.put(a0, a1); }

    /** Layout values: p/yp width and height, e the shared margin, ut/b/q/av the sides when dq/wo/is/uu are set. */
    public static class a {
        public float p = -2f;
        public float yp = -2f;
        public float e, ut, b, q, av;
        public boolean dq, wo, is, uu;
        public final Map<String, String> values = new HashMap<>();
        public a() {}
        public void p(Context a0, String a1, String a2) { if (a1 != null) values.put(a1, a2); }
        public ViewGroup.LayoutParams p() { return new ViewGroup.LayoutParams((int) p, (int) yp); }
        public String toString() { return "a{p=" + p + ", yp=" + yp + "}"; }
    }
}
