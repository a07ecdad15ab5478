// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class jl {
    public jl() {}
    public void setBackground(android.graphics.drawable.ShapeDrawable a0) { }
    public void setImageDrawable(android.graphics.drawable.Drawable a0) { }
}
