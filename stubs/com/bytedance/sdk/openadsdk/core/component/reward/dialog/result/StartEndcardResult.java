// Stand-in for the bundled ad SDK's StartEndcardResult (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.result;

public class StartEndcardResult {
    public StartEndcardResult() {}
}
