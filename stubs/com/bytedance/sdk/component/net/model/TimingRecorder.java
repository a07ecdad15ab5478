// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.model;

public class TimingRecorder {
    public TimingRecorder() {}
    public void markStart(long p0) { }
    public void markResponse(long p0) { }
    public void markParsed(long p0) { }
}
