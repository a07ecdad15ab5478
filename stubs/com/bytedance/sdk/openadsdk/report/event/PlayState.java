// Stand-in for the bundled ad SDK's PlayState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.report.event;

public class PlayState {
    public static class PlayParams {}
}
