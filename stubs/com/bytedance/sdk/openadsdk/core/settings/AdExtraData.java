// Stand-in for the bundled ad SDK's AdExtraData (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdExtraData {
    public String getCurrentPlayPosition() { return null; }
    public String getCurrentPlayPercent() { return null; }
    public java.lang.String getDataJson() { return null; }
    public java.lang.String getLastJson() { return null; }
    public long getDuration() { return 0L; }
    public void setDataJson(java.lang.Object p0) {}
    public void setLastJson(java.lang.Object p0) {}
    public java.lang.String getExtraJson() { return null; }
    public <R> R getExtraValue() { return null; }
    public void setPlayedTime(int p0) {}
    public java.lang.String getAdId() { return null; }
    public java.lang.String getRawId() { return null; }
    public <R> R getTag() { return null; }
}
