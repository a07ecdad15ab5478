// Stand-in for the bundled ad SDK's p_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res.layout;

public interface p_2 {
    default android.view.View p(android.content.Context p0) { return null; }
}
