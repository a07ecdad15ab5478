// Stand-in for the bundled ad SDK's Z (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.ugeno.t;

public class Z {
    public Z() {}
    public <R> R get(int p0) { return null; }
    public boolean containsKey(int p0) { return false; }
    public void put(int p0, java.lang.Object p1) {}
}
