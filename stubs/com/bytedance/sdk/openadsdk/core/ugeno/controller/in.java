// Stand-in for the bundled ad SDK's in (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

public interface in {
    static void loadTemplateModel(java.lang.Object p0, java.lang.Object p1) {}
}
