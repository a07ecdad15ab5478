// Stand-in for the bundled ad SDK's oi (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class oi {
    public static boolean mr(gg p0) { return false; }
    public static String t(gg p0) { return null; }
    public static <R> R p(java.lang.Object p0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.Ck ck(java.lang.Object p0) { return null; }
    public static com.bykv.vk.openvk.component.video.api.model.ut p(int p0, java.lang.Object p1) { return null; }
    public static com.bytedance.sdk.openadsdk.core.settings.Pm pm(java.lang.Object p0) { return null; }
}
