// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.model;

public class TimingRecorder {
    public TimingRecorder() {}
    public void markParsed(long a0) { }
    public <R> R markResponse(long a0) { return null; }
    public void markStart(long a0) { }
}
