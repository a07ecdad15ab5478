// Stand-in for the bundled ad SDK's MediationManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation.bridge.ad.splash.manager;

public class MediationManager {
    public MediationManager() {}
}
