// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor2) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor2;

public class ThreadProxy extends java.lang.Thread {
    public ThreadProxy() {}
    public ThreadProxy(com.bytedance.sdk.component.executor3.ProxyThread a0) {}
    public ThreadProxy(java.lang.Thread a0) {}
    public void interrupt() { }
    public <R> R isInterrupted() { return null; }
    public void start() { }
}
