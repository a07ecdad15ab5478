// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source).
package com.bytedance.sdk.component.net;

/** Carries out one request of the net client and gives its result. */
public interface NetworkInterceptor {
    com.bytedance.sdk.component.net.model.ResponseResult call(NetworkRequest request);
}
