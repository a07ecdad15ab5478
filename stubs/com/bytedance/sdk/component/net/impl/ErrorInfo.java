// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl;

public class ErrorInfo {
    public ErrorInfo() {}
    public <R> R getCause() { return null; }
    public <R> R getCode() { return null; }
    public <R> R getDetail() { return null; }
}
