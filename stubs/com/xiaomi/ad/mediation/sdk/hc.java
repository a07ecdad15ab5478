// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class hc {
    public hc() {}
    public hc(org.json.JSONObject a0, int a1) {}
    public <R> R a() { return null; }
    public void a(int a0) { }
    public void a(org.json.JSONObject a0) { }
}
