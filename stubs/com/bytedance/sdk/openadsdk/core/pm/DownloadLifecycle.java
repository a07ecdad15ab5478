// Stand-in for the bundled ad SDK's DownloadLifecycle (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.pm;

import android.content.Context;
import org.json.JSONObject;

public interface DownloadLifecycle {
    default void loadAd(Context p0, JSONObject p1, String p2, int p3, boolean p4, boolean p5) { }
    default void loadAdForSlot(Context p0, JSONObject p1, String p2, String p3) { }
    default void setPaused(boolean p0) { }
    default void handleEvent(JSONObject p0) { }
    default void setEnabled(boolean p0) { }
    default void setMuted(String p0, boolean p1) { }
    default void destroy() { }
    default void pause() { }
    default void resume() { }
    default void onConfigUpdate(JSONObject p0) { }
}
