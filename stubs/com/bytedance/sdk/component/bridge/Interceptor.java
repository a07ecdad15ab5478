// Stand-in for the JS bridge library's start listener (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public interface Interceptor {
    void onComplete();
}
