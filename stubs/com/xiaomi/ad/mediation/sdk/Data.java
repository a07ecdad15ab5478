// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class Data {
    public Data() {}
    public <R> R optJSONObject(java.lang.String a0) { return null; }
}
