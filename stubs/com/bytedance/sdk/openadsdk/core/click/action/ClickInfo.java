// Stand-in for the bundled ad SDK's ClickInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class ClickInfo {
    public ClickInfo() {}
    public java.lang.String getDisplay() { return null; }
}
