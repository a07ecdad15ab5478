// Stand-in for the bundled ad SDK's RewardRequestManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.request;

public class RewardRequestManager {
    public RewardRequestManager() {}
    private static final RewardRequestManager INSTANCE = new RewardRequestManager();
    public static RewardRequestManager getInstance() { return INSTANCE; }
    /** The reward server is not reachable here: every request is answered with an error. */
    public void request(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest request, java.lang.String extra, int retryCount, RewardRequestCallback callback) {
        if (callback != null) callback.onError(-1, "reward service unavailable");
    }
}
