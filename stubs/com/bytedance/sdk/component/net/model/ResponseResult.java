// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.model) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.model;

public class ResponseResult<T0> {
    public ResponseResult() {}
    public void setTiming(com.bytedance.sdk.component.net.model.TimingRecorder a0) { }
}
