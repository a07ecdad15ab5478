// Stand-in for the bundled ad SDK's p (outside code, not in this source).
package com.bytedance.sdk.openadsdk.z.p;


public interface p {
    default com.bytedance.sdk.openadsdk.core.is.p.p p() throws Exception { return null; }
}
