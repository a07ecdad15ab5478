// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;
import org.json.JSONObject;

public class pl {
    public pl() {}
    public void a(Context p0, JSONObject p1) { }
    public void a() { }
    public void b() { }
    public void a(int p0) { }
    public void a(String p0, String p1) { }
    public void e(String p0, String p1) { }
    public void b(String p0, String p1) { }
    public void d(String p0, String p1) { }
    public void c(String p0, String p1) { }
    public void b(String p0, String p1, Throwable p2) { }
    public void a(String p0, String p1, Throwable p2) { }
    public void b(String p0, Throwable p1) { }
    public void a(Context p0, String p1, String p2) { }
    public void a(String p0) { }
    public void c() { }
}
