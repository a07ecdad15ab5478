// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class UgenoWidget<T0> extends com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent {
    public UgenoWidget() {}
    public <R> R findWidgetById(java.lang.String a0) { return null; }
    public org.json.JSONObject getData() { return null; }
}
