// Stand-in for the bundled ad SDK's ShowConfig (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class ShowConfig {
    public void setHeight(int p0) { }
    public void setWidth(int p0) { }
    public void setHintText(String p0) { }
    public void setVideoHeight(int p0) { }
    public void setVideoWidth(int p0) { }
    public void setCountLimit(int p0) { }
    public void setTitle(String p0) { }
    public void setMaxShowTimes(int p0) { }
    public void setSwitchOn(boolean p0) { }
    public int getHeight() { return 0; }
    public String getHintText() { return null; }
    public int getVideoHeight() { return 0; }
    public int getVideoWidth() { return 0; }
    public int getWidth() { return 0; }
    public int getCountLimit() { return 0; }
    public String getTitle() { return null; }
    public int getMaxShowTimes() { return 0; }
    public boolean isSwitchOn() { return false; }
}
