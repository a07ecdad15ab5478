// Stand-in for the bundled ad SDK's ViewCreator (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res.layout;

public interface ViewCreator {
    default android.view.View createView(android.content.Context p0) { return null; }
}
