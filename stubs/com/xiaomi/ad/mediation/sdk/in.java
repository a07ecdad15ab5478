// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class in {
    public in() {}
    public in(android.content.Context a0) {}
    public in(java.lang.Object a0) {}
    public <R> R a() { return null; }
    public <R> R a(java.lang.Object a0) { return null; }
    public void a(java.lang.String a0, java.lang.Object a1) { }
    public <R> R a(org.json.JSONObject a0) { return null; }
    public <R> R b(org.json.JSONObject a0) { return null; }
}
