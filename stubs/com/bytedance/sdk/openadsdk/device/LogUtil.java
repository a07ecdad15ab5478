// Stand-in for the bundled ad SDK's LogUtil (outside code, not in this source): hands each line to the SDK's LogUtils.
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.utils.LogUtils;

public class LogUtil {
    public static void log(String p0, String p1) { LogUtils.log(p0, p1); }
    public static void log(String p0, String p1, Throwable p2) { LogUtils.log(p0, p1, p2); }
    public static void error(String p0, String p1, Throwable p2) { LogUtils.error(p0, p1, p2); }
}
