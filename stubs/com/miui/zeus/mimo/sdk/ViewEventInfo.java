// Stand-in for the ad SDK's touch record (outside code, not in this source).
package com.miui.zeus.mimo.sdk;

public class ViewEventInfo {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
}
