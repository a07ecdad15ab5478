// Stand-in for the bundled ad SDK's MediationViewBinder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation.api.ad.nativead.binder;

public class MediationViewBinder {
    public MediationViewBinder() {}
}
