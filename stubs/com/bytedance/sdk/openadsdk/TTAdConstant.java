// Stand-in for the bundled ad SDK's TTAdConstant (outside code, not in this source).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static java.lang.Long LIVE_REWARD_TIME;
}
