// Stand-in for the ad SDK component library's EventBuilder (outside code, not in this source).
package com.bytedance.sdk.component.flow.core.event;
import java.util.Map;

import org.json.JSONObject;

public class EventBuilder {
    public EventBuilder(String p0) { }
    public EventBuilder setShareObj(JSONObject p0) { return null; }
    public EventBuilder setParams(Map<String,Object> p0) { return null; }
    public Object build() { return null; }
}
