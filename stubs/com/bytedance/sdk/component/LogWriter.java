// Stand-in for a bundled SDK class (com.bytedance.sdk.component) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component;

public class LogWriter {
    public LogWriter() {}
    public <R> R flush() { return null; }
    public com.bytedance.sdk.component.LogWriter getStream() { return null; }
    public <R> R write(java.lang.String a0, java.lang.String a1) { return null; }
    public void writeThrowable(java.lang.String a0, java.lang.Throwable a1) { }
}
