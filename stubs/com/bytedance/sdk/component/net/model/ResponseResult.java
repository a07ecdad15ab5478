// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.model) (outside code, not in this source).
package com.bytedance.sdk.component.net.model;

/** The result of one request: status code, payload, message, headers and its timing marks. */
public class ResponseResult<T0> {
    private final int code;
    private final T0 data;
    private final String message;
    private final java.util.Map<String, String> headers;

    public ResponseResult(int code, T0 data, String message) { this(code, data, message, null); }

    public ResponseResult(int code, T0 data, String message, java.util.Map<String, String> headers) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.headers = headers;
    }

    public java.util.Map<String, String> getHeaders() { return headers; }
    public void setTiming(com.bytedance.sdk.component.net.model.TimingRecorder a0) { }
}
