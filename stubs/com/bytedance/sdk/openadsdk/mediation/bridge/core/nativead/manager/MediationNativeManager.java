// Stand-in for the bundled ad SDK's MediationNativeManager (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation.bridge.core.nativead.manager;

public class MediationNativeManager {
    public MediationNativeManager() {}
}
