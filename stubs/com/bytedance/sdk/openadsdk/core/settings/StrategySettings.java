// Stand-in for the bundled ad SDK's StrategySettings (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class StrategySettings {
    public StrategySettings() {}
    public static java.util.ArrayList<com.bytedance.sdk.openadsdk.core.settings.ResultHolder> getItems(java.lang.Object p0) { return null; }
}
