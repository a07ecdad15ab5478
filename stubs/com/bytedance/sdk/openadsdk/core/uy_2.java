// Stand-in for the bundled ad SDK's uy_2 (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

public class uy_2 {
    // Result callback of an ad request: a failure with code and message, or a response.
    public interface yp {
        void p(int code, String message, com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData);

        void p(com.bytedance.sdk.openadsdk.core.uu.p adResponse, com.bytedance.sdk.openadsdk.core.uu.AdRequestReport reportData);
    }
    public <R> R p(java.lang.Object p0, java.lang.Object p1, int p2, java.lang.Object p3) { return null; }
}
