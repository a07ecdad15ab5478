// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class jl extends com.xiaomi.ad.mediation.sdk.O {
    public jl() {}
    public void setBackground(android.graphics.drawable.ShapeDrawable a0) { }
    public void setImageDrawable(android.graphics.drawable.Drawable a0) { }
}
