// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl;

public class ErrorInfo {
    public ErrorInfo() {}
    public Throwable getCause() { return null; }
    public int getCode() { return 0; }
    public int getDetail() { return 0; }
}
