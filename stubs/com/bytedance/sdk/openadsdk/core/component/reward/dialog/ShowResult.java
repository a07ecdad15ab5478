// Stand-in for the bundled ad SDK's ShowResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class ShowResult {
    public ShowResult() {}
}
