// Stand-in for the bundled ad SDK's AdStore (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import org.json.JSONArray;

public class AdStore {
    public JSONArray queryAdArray(String p0) { return null; }
}
