// Stand-in for the bundled ad SDK's CachedLocation (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class CachedLocation {
    public CachedLocation(float p0, float p1, long p2) { }
    public CachedLocation(Float p0, Float p1, long p2) { }
    public float latitude;
    public float longitude;
    public long timestamp;
}
