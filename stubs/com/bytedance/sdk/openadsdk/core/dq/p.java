// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dq;

public interface p {
    default int p() { return 0; }
    default int yp() { return 0; }
}
