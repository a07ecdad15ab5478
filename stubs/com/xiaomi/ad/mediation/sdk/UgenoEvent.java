// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class UgenoEvent {
    public UgenoEvent() {}
    public <R> R getComponent() { return null; }
    public <R> R getNextActions() { return null; }
    public <R> R getParams() { return null; }
    public int getType() { return 0; }
}
