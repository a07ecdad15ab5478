// Stand-in for the bundled ad SDK's MediationViewBinder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.nativead.view;

public class MediationViewBinder {
    public MediationViewBinder() {}
    public java.lang.Object getDislikeViewId() { return null; }
    public java.lang.Object getMediaViewId() { return null; }
}
