// Stand-in for the ad SDK component library's ChainCallback (outside code, not in this source).
package com.bytedance.sdk.component.flow.core;

public class ChainCallback {
    public void onFail(java.util.Map<java.lang.String,java.lang.Object> a0) { }
    public <R> R onSuccess(java.util.Map<java.lang.String,java.lang.Object> a0) { return null; }
}
