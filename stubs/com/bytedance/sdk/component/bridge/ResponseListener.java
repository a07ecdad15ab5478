// Stand-in for the JS bridge library's call status listener (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public interface ResponseListener {
    default void onInvokeFailed(String url, String method, int code) { }

    default void onResponse(String url, String method) { }

    default void onResponse(String url, String method, int code) { }
}
