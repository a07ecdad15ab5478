// Stand-in for the bundled ad SDK's EventSender (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.pm;

import org.json.JSONObject;

public class EventSender {
    public void send(String p0, JSONObject p1) { }
}
