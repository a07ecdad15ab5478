// Stand-in for the ad SDK component library's LogWriter (outside code, not in this source).
package com.bytedance.sdk.component;

public class LogWriter {
    public void write(String p0, String p1) { }
    public void writeThrowable(String p0, Throwable p1) { }
}
