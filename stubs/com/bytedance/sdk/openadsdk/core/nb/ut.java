// Stand-in for the bundled ad SDK's ut (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nb;

public class ut {
}
