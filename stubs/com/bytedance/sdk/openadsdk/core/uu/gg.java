// Stand-in for the bundled ad SDK's gg (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.uu;

public class gg {
    public com.bytedance.sdk.openadsdk.core.uu.y si() { return null; }
}
