// Stand-in for the bundled ad SDK's DownloadSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ad;

import org.json.JSONObject;

public class DownloadSettings {
    public static JSONObject get() { return null; }
}
