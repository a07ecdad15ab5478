// Stand-in for the bundled ad SDK's ClickInfoData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.click.action;

public class ClickInfoData {
    public ClickInfoData() {}
    public java.lang.String getActionTag() { return null; }
}
