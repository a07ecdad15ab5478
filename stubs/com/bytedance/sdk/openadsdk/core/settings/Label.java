// Stand-in for the bundled ad SDK's Label (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class Label {
    public Label() {}
    public static void labelValue(int p0) {}
}
