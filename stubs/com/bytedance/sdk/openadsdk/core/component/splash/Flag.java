// Stand-in for the bundled ad SDK's Flag (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class Flag {
    public Flag() {}
    public void set(boolean p0) {}
}
