// Stand-in for the bundled ad SDK's DislikeHelper (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.dislike;

public class DislikeHelper {
    public DislikeHelper() {}
}
