// Stand-in for the bundled ad SDK's PreloadState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download.app.state;

public class PreloadState {
    public PreloadState() {}
    public static boolean pending;
}
