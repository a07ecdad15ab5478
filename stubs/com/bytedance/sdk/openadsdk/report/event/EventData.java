// Stand-in for the bundled ad SDK's EventData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;

import org.json.JSONObject;

public class EventData {
    public void writeTo(JSONObject p0) { }
}
