// Stand-in for the bundled ad SDK's TTBaseVideoActivity (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity {
    public void o(int p0) { }
    public boolean ld() { return false; }
    public boolean isFinishing() { return false; }
}
