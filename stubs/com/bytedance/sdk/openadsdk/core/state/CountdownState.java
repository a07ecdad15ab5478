// Stand-in for the bundled ad SDK's CountdownState (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.state;

public class CountdownState {
    public CountdownState() {}
    public static java.lang.Object STATUS_BAR_HEIGHT;
}
