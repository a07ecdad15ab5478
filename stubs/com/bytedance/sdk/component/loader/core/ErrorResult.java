// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core;

public class ErrorResult {
    public ErrorResult() {}
    public ErrorResult(int a0, java.lang.String a1, java.lang.Throwable a2) {}
}
