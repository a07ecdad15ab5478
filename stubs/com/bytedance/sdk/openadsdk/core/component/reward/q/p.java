// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.q;

public class p {
    /** The end-card page URL as the reward page loads it; no change is known here. */
    public static String p(String url) { return url; }
}
