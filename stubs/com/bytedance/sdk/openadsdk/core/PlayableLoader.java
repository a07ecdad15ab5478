// Stand-in for the bundled ad SDK's PlayableLoader (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class PlayableLoader {
    public PlayableLoader() {}
    public static boolean loadPlayable(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2, int p3, java.lang.Object p4, java.lang.Object p5) { return false; }
    public static void setPlayable(boolean p0) {}
    public static boolean load(java.lang.Object p0, java.lang.Object p1, boolean p2, boolean p3) { return false; }
    public static boolean isPlayable(java.lang.Object p0, java.lang.Object p1) { return false; }
}
