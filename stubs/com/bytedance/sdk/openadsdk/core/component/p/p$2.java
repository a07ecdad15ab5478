// Stand-in for the bundled ad SDK's p$2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.component.p;

public class p$2 {
    public p$2() {}
}
