// Stand-in for the bundled ad SDK's VideoJsonObj (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class VideoJsonObj {
    public VideoJsonObj() {}
    public static java.lang.String getCacheKey() { return null; }
}
