// Stand-in for the bundled ad SDK's TTM (outside code, not in this source).
package com.bytedance.sdk.openadsdk;

public class TTM {
    public TTM() {}
    public <R> R value() { return null; }
}
