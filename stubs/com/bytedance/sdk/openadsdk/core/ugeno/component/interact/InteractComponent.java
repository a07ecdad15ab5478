// Stand-in for the bundled ad SDK's InteractComponent (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractComponent {
    public InteractComponent() {}
    public org.json.JSONObject getEstimatedInteractionAreaInfo() { return null; }
    public void setInteractionArea(java.lang.Object p0, double p1) {}
    public void clearInteractionArea() {}
    public void onHide() {}
    public void onShow() {}
    public void setEasyPlayInteractionAreaInfo(java.lang.Object p0) {}
}
