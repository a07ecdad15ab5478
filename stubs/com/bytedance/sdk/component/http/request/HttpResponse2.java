// Stand-in for the SDK HTTP library's response (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.http.request;

import java.io.IOException;

public class HttpResponse2 implements java.io.Closeable {
    private final Request2 request;
    private final int code;
    private final String message;
    private final Headers headers;
    private final ResponseBody2 body;
    private final long sentAt;
    private final long receivedAt;

    public HttpResponse2(Request2 request, int code, String message, Headers headers, ResponseBody2 body, long sentAt, long receivedAt) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
    }

    public HttpUrl url() { return request == null ? null : request.url(); }

    public int code() { return code; }

    public boolean isSuccessful() { return code >= 200 && code < 300; }

    public String message() { return message; }

    public Headers headers() { return headers; }

    public String header(String name, String def) {
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                if (headers.name(i).equalsIgnoreCase(name)) return headers.value(i);
            }
        }
        return def;
    }

    public ResponseBody2 body() { return body; }

    public byte[] rawBytes() {
        try {
            return body == null ? null : body.bytes();
        } catch (IOException e) {
            return null;
        }
    }

    public long sentAtMillis() { return sentAt; }

    public long sentRequestAtMillis() { return sentAt; }

    public long sentAt() { return sentAt; }

    public long receivedAtMillis() { return receivedAt; }

    public long receivedResponseAtMillis() { return receivedAt; }

    public long receivedAt() { return receivedAt; }
    public ResponseBody2 getBody() { return body; }
    public int getCode() { return code; }

    @Override
    public void close() { if (body != null) body.close(); }
}
