// Stand-in for the bundled ad SDK's EventCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.decorator;
import org.json.JSONObject;

import org.json.JSONException;

public interface EventCallback {
    default void fill(JSONObject p0) throws JSONException { }
    default void decorate(JSONObject p0) throws JSONException { }
    default void fillParams(JSONObject p0) throws JSONException { }
    default void onData(JSONObject p0) { }
    default void fillExtras(org.json.JSONObject p0) throws JSONException {}
}
