// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class ConfigFactory {
    public ConfigFactory() {}
    public <R> R getContext() { return null; }
    public <R> R getExecutor() { return null; }
    public <R> R getPreferences() { return null; }
}
