// Stand-in for the bundled ad SDK's BaseClickGuard (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.clickguard;
import android.view.View;

import java.util.Map;

public class BaseClickGuard {
    public boolean report(Map<String, Object> p0) { return false; }
    public View clickView;
    public Object clickInfo;
    public Object adInfo;
}
