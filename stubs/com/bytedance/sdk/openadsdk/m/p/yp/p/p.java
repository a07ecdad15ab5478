// Stand-in for the bundled ad SDK's reward/full-screen ad interaction listener that the multi-process ad forwarder calls (outside code, not in this source).
package com.bytedance.sdk.openadsdk.m.p.yp.p;

public interface p {
    void p();

    void yp();

    void e();

    void b();

    void av();

    void q();

    void ut();

    void p(boolean verified, int amount, String name, int code, String message);

    void p(boolean verified, int type, android.os.Bundle extras);
}
