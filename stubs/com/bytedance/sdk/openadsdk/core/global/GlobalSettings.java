// Stand-in for the bundled ad SDK's GlobalSettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.global;

public class GlobalSettings {
    public GlobalSettings() {}
    public static com.bytedance.sdk.openadsdk.core.global.Instance getInstance() { return null; }
}
