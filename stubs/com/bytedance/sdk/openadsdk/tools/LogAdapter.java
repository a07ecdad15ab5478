// Stand-in for the bundled ad SDK's LogAdapter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.tools;

import com.bytedance.sdk.component.LogWriter;

public class LogAdapter {
    public static LogAdapter INSTANCE;
    public static LogWriter writer;
    public static void setLogger(java.lang.Object p0, boolean p1) {}
}
