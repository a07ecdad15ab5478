// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class UgenoEngine {
    public UgenoEngine() {}
    public UgenoEngine(android.content.Context a0) {}
    public void a(java.lang.String a0, java.lang.Object a1) { }
    public <R> R a(org.json.JSONObject a0, org.json.JSONObject a1, java.lang.Object a2) { return null; }
    public <R> R a(org.json.JSONObject a0, org.json.JSONObject a1, org.json.JSONObject a2) { return null; }
    public void bindData(org.json.JSONObject a0) { }
    public <R> R build(org.json.JSONObject a0) { return null; }
    public void setEventListener(java.lang.Object a0) { }
    public void setViewListener(java.lang.Object a0) { }
    public <R> R a(java.lang.Object p0) { return null; }
}
