// Stand-in for the bundled ad SDK's RewardPlayerListener (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.player;

public class RewardPlayerListener {
    public RewardPlayerListener() {}
}
