// Stand-in for the bundled ad SDK's ScreenStateReceiver (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.screen;

public class ScreenStateReceiver {
    public ScreenStateReceiver() {}
    public void unregisterReceiver() {}
    public void setListener(java.lang.Object p0) {}
    public void registerReceiver() {}
    public int getScreenState() { return 0; }
    public ScreenStateReceiver(java.lang.Object p0) {}
}
