// Stand-in for the bundled ad SDK's AdInfoParser (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import org.json.JSONObject;

public class AdInfoParser {
    public static AdInfo parse(JSONObject p0) { return null; }
}
