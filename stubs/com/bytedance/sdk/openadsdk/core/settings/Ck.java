// Stand-in for the bundled ad SDK's Ck (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.settings;

public class Ck {
    public Ck() {}
    public static void b(int p0) {}
}
