// Stand-in for the JS bridge library's registration monitor (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public interface MethodMonitor {
    void onRegistered(String method);
}
