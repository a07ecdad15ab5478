// Stand-in for the bundled ad SDK's VisibilityCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.interaction;

public interface VisibilityCallback {
}
