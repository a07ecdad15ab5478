// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;
import com.bykv.vk.openvk.api.proto.EventListener;

import org.json.JSONObject;

public class b {
    public b() {}
    public static Object a(int p0) { return null; }
    public Object a(int p0, JSONObject p1) { return null; }
    public void a(int p0, String p1) { }
    public void a(int p0, EventListener p1) { }
}
