// Stand-in for a bundled SDK class (com.bytedance.sdk.component.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.monitor;

public class DeviceProvider {
    public DeviceProvider() {}
    public <R> R getAppName() { return null; }
    public <R> R getConfigUrls() { return null; }
    public <R> R getDeviceModel() { return null; }
    public <R> R getLastAddress(android.content.Context a0) { return null; }
    public <R> R getOsVersion() { return null; }
    public <R> R getRegion() { return null; }
    public <R> R getVersion() { return null; }
}
