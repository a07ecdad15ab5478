// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class UgenoItem {
    public UgenoItem() {}
    public UgenoItem(org.json.JSONObject a0, int a1) {}
    public <R> R getData() { return null; }
}
