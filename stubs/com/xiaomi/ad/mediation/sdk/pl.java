// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class pl {
    public pl() {}
    public void a() { }
    public void a(android.content.Context a0, java.lang.String a1, java.lang.String a2) { }
    public void a(android.content.Context a0, org.json.JSONObject a1) { }
    public void a(int a0) { }
    public void a(java.lang.String a0) { }
    public void a(java.lang.String a0, java.lang.String a1) { }
    public void a(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void b() { }
    public void b(java.lang.String a0, java.lang.String a1) { }
    public void b(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void b(java.lang.String a0, java.lang.Throwable a1) { }
    public void c() { }
    public void c(java.lang.String a0, java.lang.String a1) { }
    public void d(java.lang.String a0, java.lang.String a1) { }
    public void e(java.lang.String a0, java.lang.String a1) { }
}
