// Stand-in for the bundled ad SDK's MediationNativeManagerDefault (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationNativeManagerDefault extends com.bytedance.sdk.openadsdk.mediation.manager.api.ad.nativead.MediationNativeManager {
    public MediationNativeManagerDefault() {}
}
