// Stand-in for the JS bridge library's streaming method (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public abstract class StreamMethod<P, R> extends BaseRequest<P, R> {
    public abstract void invoke(Request2 request, StreamCallback callback) throws Exception;
}
