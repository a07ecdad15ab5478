// Stand-in for the bundled ad SDK's ClickEventHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

import okhttp3.Callback;

public class ClickEventHandler {
    public interface Callback {}
    public void setMode(int p0) { }
    public void setPaused(boolean p0) { }
    public void setListener(EventListenerHolder p0) { }
    public void destroy() { }
    public void setMuted(boolean p0) { }
    public void pause() { }
    public void resume() { }
    public void onConfigUpdate() { }
    public void setCallback(Callback p0) { }
    public void bind(AdInfo p0, String p1) { }
}
