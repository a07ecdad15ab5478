// Stand-in for the bundled ad SDK's MediationViewBinder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.nativead.view;

public class MediationViewBinder {
    public MediationViewBinder() {}
    public <R> R getDislikeViewId() { return null; }
    public <R> R getMediaViewId() { return null; }
}
