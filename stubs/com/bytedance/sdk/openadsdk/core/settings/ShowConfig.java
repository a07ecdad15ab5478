// Stand-in for the bundled ad SDK's ShowConfig (outside code, not in this source): holds the values set on it.
package com.bytedance.sdk.openadsdk.core.settings;

public class ShowConfig {
    private int height;
    private int width;
    private String hintText;
    private int videoHeight;
    private int videoWidth;
    private int countLimit;
    private String title;
    private int maxShowTimes;
    private boolean switchOn;
    public void setHeight(int p0) { height = p0; }
    public void setWidth(int p0) { width = p0; }
    public void setHintText(String p0) { hintText = p0; }
    public void setVideoHeight(int p0) { videoHeight = p0; }
    public void setVideoWidth(int p0) { videoWidth = p0; }
    public void setCountLimit(int p0) { countLimit = p0; }
    public void setTitle(String p0) { title = p0; }
    public void setMaxShowTimes(int p0) { maxShowTimes = p0; }
    public void setSwitchOn(boolean p0) { switchOn = p0; }
    public int getHeight() { return height; }
    public String getHintText() { return hintText; }
    public int getVideoHeight() { return videoHeight; }
    public int getVideoWidth() { return videoWidth; }
    public int getWidth() { return width; }
    public int getCountLimit() { return countLimit; }
    public String getTitle() { return title; }
    public int getMaxShowTimes() { return maxShowTimes; }
    public boolean isSwitchOn() { return switchOn; }
}
