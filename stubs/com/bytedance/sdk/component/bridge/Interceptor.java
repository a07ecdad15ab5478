// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class Interceptor {
    public Interceptor() {}
    public void onComplete() { }
}
