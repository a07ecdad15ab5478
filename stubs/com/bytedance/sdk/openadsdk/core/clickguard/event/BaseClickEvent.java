// Stand-in for the bundled ad SDK's BaseClickEvent (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.clickguard.event;

import java.util.Map;

public class BaseClickEvent {
    public boolean report(Map<String, Object> p0) { return false; }
    public Object clickInfo;
    public Object adInfo;
}
