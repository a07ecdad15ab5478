// Stand-in for the bundled ad SDK's AdRequest (outside code, not in this source).
package com.bytedance.sdk.openadsdk.api.ad.request;

public class AdRequest {
    public Object getValue() { return null; }
    public String getReportKey() { return null; }
    public String getSlotId() { return null; }
    public int getType() { return 0; }
    public String getId() { return null; }
}
