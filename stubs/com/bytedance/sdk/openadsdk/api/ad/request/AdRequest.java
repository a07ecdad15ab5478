// Stand-in for the bundled ad SDK's AdRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
    public String getValue() { return null; }
    public String getKey() { return getId(); }
    public String getReportKey() { return null; }
    public String getSlotId() { return null; }
    public int getType() { return 0; }
    public String getId() { return null; }
    public java.lang.Integer getRequestType() { return null; }
    public boolean isAutoPlay() { return false; }
    public float getExpressWidth() { return 0f; }
    public float getExpressHeight() { return 0f; }
    public java.lang.CharSequence getExtraInfo() { return null; }
    public java.lang.CharSequence getRequestId() { return null; }
}
