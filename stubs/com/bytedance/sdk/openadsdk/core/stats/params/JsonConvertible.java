// Stand-in for the bundled ad SDK's JsonConvertible (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.stats.params;

import org.json.JSONObject;

public interface JsonConvertible {
    default JSONObject toJson() { return null; }
}
