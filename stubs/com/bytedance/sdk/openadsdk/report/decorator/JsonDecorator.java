// Stand-in for the bundled ad SDK's JsonDecorator (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.decorator;
import org.json.JSONObject;

import org.json.JSONException;

public interface JsonDecorator {
    default void decorate(JSONObject p0) throws JSONException { }
}
