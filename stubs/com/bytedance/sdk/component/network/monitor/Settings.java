// Stand-in for a bundled SDK class (com.bytedance.sdk.component.network.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.network.monitor;

public class Settings {
    public Settings() {}
    public <R> R getAppId() { return null; }
}
