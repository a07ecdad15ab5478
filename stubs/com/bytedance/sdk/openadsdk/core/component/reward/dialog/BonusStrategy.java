// Stand-in for the bundled ad SDK's BonusStrategy (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public class BonusStrategy {
    public BonusStrategy() {}
}
