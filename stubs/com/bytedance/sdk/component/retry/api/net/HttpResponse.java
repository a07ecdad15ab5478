// Stand-in for the retry library's HTTP result (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.retry.api.net;

public class HttpResponse {
    private final int code;
    private final String message;

    public HttpResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() { return code >= 200 && code < 300; }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
