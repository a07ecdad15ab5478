// Stand-in for the bundled ad SDK's AdRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
    public String getValue() { return null; }
    public String getReportKey() { return null; }
    public String getSlotId() { return null; }
    public int getType() { return 0; }
    public String getId() { return null; }
    public java.lang.Integer getRequestType() { return null; }
    public boolean isAutoPlay() { return false; }
    public java.lang.Object getExpressWidth() { return null; }
    public java.lang.Object getExpressHeight() { return null; }
    public java.lang.Object getExtraInfo() { return null; }
    public java.lang.Object getRequestId() { return null; }
}
