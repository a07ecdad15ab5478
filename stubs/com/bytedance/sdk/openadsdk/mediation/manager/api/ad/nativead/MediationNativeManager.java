// Stand-in for the bundled ad SDK's MediationNativeManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation.manager.api.ad.nativead;

public class MediationNativeManager extends com.bytedance.sdk.openadsdk.mediation.bridge.core.nativead.manager.MediationNativeManager {
    public MediationNativeManager() {}
}
