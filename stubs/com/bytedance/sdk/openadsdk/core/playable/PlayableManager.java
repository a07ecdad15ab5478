// Stand-in for the bundled ad SDK's PlayableManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.playable;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class PlayableManager {
    private static final PlayableManager INSTANCE = new PlayableManager();
    public static PlayableManager getInstance() { return INSTANCE; }
    public boolean isPlayable(AdInfo p0) { return false; }
    public static void release(java.lang.Object p0) {}
    public static int getPreloadStartTime(java.lang.Object p0) { return 0; }
    public static void prepare(java.lang.Object p0) {}
    public static boolean handlePlayable(java.lang.Object p0, java.lang.Object p1) { return false; }
    public static boolean attachPreloadCallback(java.lang.Object p0, java.lang.Object p1) { return false; }
}
