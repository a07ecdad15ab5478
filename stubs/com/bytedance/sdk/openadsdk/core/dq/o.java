// Stand-in for the bundled ad SDK's o (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dq;

public interface o {
    default void p() { }
    default void yp() { }
}
