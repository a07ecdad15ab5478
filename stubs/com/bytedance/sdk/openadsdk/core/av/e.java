// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.av;

public class e {
    public e() {}
}
