// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class UgenoViewGroup<T0> extends UgenoComponent<T0> {
    public UgenoViewGroup() {}
    public java.util.List<UgenoComponent> getChildren() { return null; }
}
