// Stand-in for the bundled ad SDK's ImageList (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class ImageList {
    public ImageList() {}
    public static boolean isEmpty() { return false; }
}
