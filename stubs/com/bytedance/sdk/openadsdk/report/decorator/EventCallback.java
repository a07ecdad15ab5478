// Stand-in for the bundled ad SDK's EventCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.decorator;

import org.json.JSONObject;

public interface EventCallback {
    default void fill(JSONObject p0) { }
    default void decorate(JSONObject p0) { }
    default void fillParams(JSONObject p0) { }
    default void onData(JSONObject p0) { }
}
