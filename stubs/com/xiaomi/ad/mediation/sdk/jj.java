// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class jj extends android.view.View {
    public jj() { super((android.content.Context) null); }
    public jj(java.lang.Object a0) { super((android.content.Context) null); }
    public void a(java.lang.Object a0) { }
}
