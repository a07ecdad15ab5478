// Stand-in for the bundled ad SDK's ClickGuardInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.ext.click.guard.model;

public class ClickGuardInfo {
    public ClickGuardInfo() {}
    public void apply() {}
}
