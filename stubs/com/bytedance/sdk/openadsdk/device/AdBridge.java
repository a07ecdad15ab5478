// Stand-in for the bundled ad SDK's AdBridge (outside code, not in this source).
package com.bytedance.sdk.openadsdk.device;
import android.content.Context;
import android.hardware.SensorEventListener;

import org.json.JSONObject;

public class AdBridge {
    public void onAdStart(JSONObject p0) { }
    public void onAdEnd(JSONObject p0) { }
    public void onAdClick(JSONObject p0) { }
    public void onAdEvent(JSONObject p0) { }
    public void onAdClose() { }
    public void onAdReward(JSONObject p0) { }
    public void onAdError(JSONObject p0) { }
    public boolean handlesRegistration() { return false; }
    public void registerListener(Context p0, SensorEventListener p1, int p2, int p3) { }
    public boolean isSensorEnabled() { return false; }
}
