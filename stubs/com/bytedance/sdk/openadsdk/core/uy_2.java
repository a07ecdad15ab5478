// Stand-in for the bundled ad SDK's uy_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class uy_2 {
    public interface yp {}
}
