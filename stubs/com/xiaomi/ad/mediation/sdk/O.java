// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class O extends android.view.View {
    public O() { super((android.content.Context) null); }
}
