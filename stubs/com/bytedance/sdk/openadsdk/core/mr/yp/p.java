// Stand-in for the bundled ad SDK's download-progress listener that the multi-process event forwarder calls (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.mr.yp;

public interface p {
    void p();

    void p(long total, long current, String fileName, String appName);

    void yp(long total, long current, String fileName, String appName);

    void ut(long total, long current, String fileName, String appName);

    void e(long total, long current, String fileName, String appName);

    void p(long total, String fileName, String appName);

    void p(String fileName, String appName);
}
