// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class UgenoTextComponent {
    public UgenoTextComponent() {}
    public <R> R getView() { return null; }
    public void setText(java.lang.String a0) { }
}
