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
    public Object getDescription() { return null; }
    public int getCount() { return 0; }
    public String getSessionId() { return null; }
    public long getTimestamp() { return 0L; }
    public Object getMaxRetry() { return null; }
    public Object getQuality() { return null; }
    public void setEnabled(boolean p0) {}
    public java.lang.Object getDownX() { return null; }
    public java.lang.Object getDownY() { return null; }
    public java.lang.Object getUpX() { return null; }
    public java.lang.Object getUpY() { return null; }
    public java.lang.Object getToolType() { return null; }
    public java.lang.Object getDeviceId() { return null; }
    public java.lang.Object getSource() { return null; }
    public java.lang.Object getTouchPoints() { return null; }
    public java.lang.Object getDownTime() { return null; }
    public java.lang.Object getUpTime() { return null; }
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
    public java.lang.Object po() { return null; }
    public java.lang.Object ck() { return null; }
    public java.lang.Object pm() { return null; }
    public java.lang.Object a() { return null; }
    public java.lang.Object z() { return null; }
    public java.lang.Object nb() { return null; }
    public void setTouched(boolean p0) {}
    public void setLastRawX(float p0) {}
    public void setLastRawY(float p0) {}
    public void setUpX(java.lang.Object p0) {}
    public void setUpY(java.lang.Object p0) {}
    public void setClickArea(java.lang.Object p0) {}
}
