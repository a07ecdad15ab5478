// Stand-in for the bundled ad SDK's LayoutBuilder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class LayoutBuilder {
    public LayoutBuilder() {}
}
