// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public interface b {
    public static final java.lang.Object a = null;
    public static com.xiaomi.ad.mediation.sdk.b a() { return null; }
    public static com.xiaomi.ad.mediation.sdk.b a(int a0) { return null; }
    default void a(int a0, com.bykv.vk.openvk.api.proto.EventListener a1) { }
    default void a(int a0, java.lang.String a1) { }
    default com.xiaomi.ad.mediation.sdk.b a(int a0, org.json.JSONObject a1) { return null; }
    default <R> R b() { return null; }
}
