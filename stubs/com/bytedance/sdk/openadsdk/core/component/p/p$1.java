// Stand-in for the bundled ad SDK's p$1 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.p;

public class p$1 {
    public p$1() {}
}
