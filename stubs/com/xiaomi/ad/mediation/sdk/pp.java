// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

import java.util.Map;

public class pp {
    public pp() {}
    public void a(String p0) { }
    public void b(String p0) { }
    public Map<String, String> a(String p0, byte[] p1) { return null; }
}
