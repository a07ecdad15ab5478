// Stand-in for the bundled ad SDK's ClickEventHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public interface ClickEventHandler {
    public interface Callback {}
    default void setMode(int p0) { }
    default void setPaused(boolean p0) { }
    default void setListener(EventListenerHolder p0) { }
    default void destroy() { }
    default void setMuted(boolean p0) { }
    default void pause() { }
    default void resume() { }
    default void onConfigUpdate() { }
    default void setCallback(Callback p0) { }
    default void bind(AdInfo p0, String p1) { }
}
