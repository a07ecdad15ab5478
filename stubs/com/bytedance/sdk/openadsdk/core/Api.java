// Stand-in for the bundled ad SDK's Api (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class Api {
    public Api() {}
    public com.bytedance.sdk.openadsdk.core.settings.SlotInfo loadTemplateModel(java.lang.Object p0, java.lang.Object p1) { return null; }
}
