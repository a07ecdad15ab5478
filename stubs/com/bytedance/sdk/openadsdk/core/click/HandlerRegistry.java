// Stand-in for the bundled ad SDK's HandlerRegistry (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click;

public class HandlerRegistry {
    public HandlerRegistry() {}
    public com.bytedance.sdk.openadsdk.core.clickguard.event.ClickReportEvent get(java.lang.Object p0) { return null; }
}
