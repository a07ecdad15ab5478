// Stand-in for the bundled ad SDK's ClickEventHandler (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.report.event;

public class ClickEventHandler {
    public interface Callback {}
}
