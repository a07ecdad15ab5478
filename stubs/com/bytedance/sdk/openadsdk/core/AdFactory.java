// Stand-in for the bundled ad SDK's AdFactory (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import org.json.JSONObject;

public class AdFactory {
    public static AdInfo create(JSONObject p0) { return null; }
}
