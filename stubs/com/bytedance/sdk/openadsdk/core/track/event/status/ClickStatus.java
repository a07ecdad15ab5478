// Stand-in for the bundled ad SDK's ClickStatus (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.track.event.status;

public class ClickStatus {
    public ClickStatus() {}
    public static java.lang.Object userClicked;
}
