// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class CallContext {
    public java.lang.Object context;
    public java.lang.Object dispatcher;
    public java.lang.Object response;
    public java.lang.Object url;
    public CallContext() {}
    public <R> R getContext() { return null; }
}
