// Stand-in for the bundled ad SDK's MediationSplashManagerDefault (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault extends com.bytedance.sdk.openadsdk.mediation.bridge.ad.splash.manager.MediationManager {
    public MediationSplashManagerDefault() {}
}
