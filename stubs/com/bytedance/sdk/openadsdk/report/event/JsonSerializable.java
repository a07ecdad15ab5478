// Stand-in for the bundled ad SDK's JsonSerializable (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;

import org.json.JSONObject;

public interface JsonSerializable {
    default void fillJson(JSONObject p0) { }
}
