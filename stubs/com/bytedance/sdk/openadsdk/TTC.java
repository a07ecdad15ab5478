// Stand-in for the bundled ad SDK's TTC (outside code, not in this source).
package com.bytedance.sdk.openadsdk;

public class TTC {
    public TTC() {}
    public java.lang.String value() { return null; }
}
