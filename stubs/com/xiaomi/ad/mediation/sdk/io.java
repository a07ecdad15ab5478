// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class io {
    public io() {}
    public void a(android.content.Context a0) { }
    public void a(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public void a(org.json.JSONObject a0) { }
    public void b(org.json.JSONObject a0) { }
    public <R> R c() { return null; }
}
