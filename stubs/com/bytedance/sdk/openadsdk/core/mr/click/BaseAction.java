// Stand-in for the bundled ad SDK's BaseAction (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.click;
import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;

public class BaseAction {
    public boolean performAction() { return false; }
    public boolean shouldSkip() { return false; }
    public AdInfo adInfo;
    public boolean isDeepLink;
    public String tag;
    public String buildTrackUrl(String p0) { return null; }
    public Context getContext() { return null; }
    public int stateCode;
    public boolean handled;
    public Object retryAllowed;
}
