// Stand-in for the bundled ad SDK's video listener that the multi-process video forwarder calls (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.jz.q;

public interface p {
    void p();

    void yp();

    void e();
}
