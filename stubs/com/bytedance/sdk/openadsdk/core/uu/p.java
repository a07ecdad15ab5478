// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.uu;

public interface p {
    default java.util.List<com.bytedance.sdk.openadsdk.core.settings.gg> yp() { return null; }
}
