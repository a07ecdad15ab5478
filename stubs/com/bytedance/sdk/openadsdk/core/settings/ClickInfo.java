// Stand-in for the bundled ad SDK's ClickInfo (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;
import android.view.View;

import java.util.List;

public class ClickInfo {
    public List<Integer> getViewIds() { return null; }
    public boolean isClickable() { return false; }
    public View getClickView() { return null; }
    public View getTargetView() { return null; }
    public float getScaleY() { return 0f; }
    public float getScaleX() { return 0f; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    public String getTag() { return null; }
    public int getMode() { return 0; }
    public String getDescription() { return null; }
    public int getCount() { return 0; }
    public String getSessionId() { return null; }
    public long getTimestamp() { return 0L; }
    public int getMaxRetry() { return 0; }
    public int getQuality() { return 0; }
    public void setEnabled(boolean p0) {}
    public <R> R getDownX() { return null; }
    public <R> R getDownY() { return null; }
    public <R> R getUpX() { return null; }
    public <R> R getUpY() { return null; }
    public <R> R getToolType() { return null; }
    public <R> R getDeviceId() { return null; }
    public <R> R getSource() { return null; }
    public <R> R getTouchPoints() { return null; }
    public <R> R getDownTime() { return null; }
    public <R> R getUpTime() { return null; }
    public void setDownX(int p0) {}
    public void setDownY(int p0) {}
    public void setDownRawX(float p0) {}
    public void setDownRawY(float p0) {}
    public void setDownTime(long p0) {}
    public void setToolType(int p0) {}
    public void setDeviceId(int p0) {}
    public void setSource(int p0) {}
    public void setUpRawX(float p0) {}
    public void setUpRawY(float p0) {}
    public void setUpTime(long p0) {}
    public <R> R po() { return null; }
    public <R> R ck() { return null; }
    public <R> R pm() { return null; }
    public <R> R a() { return null; }
    public <R> R z() { return null; }
    public <R> R nb() { return null; }
    public void setTouched(boolean p0) {}
    public void setLastRawX(float p0) {}
    public void setLastRawY(float p0) {}
    public void setUpX(java.lang.Object p0) {}
    public void setUpY(java.lang.Object p0) {}
    public void setClickArea(java.lang.Object p0) {}
}
