// Stand-in for the ad SDK component library's HTTP result (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.network;

import java.io.File;
import java.util.Map;

/** The outcome of one request: status, headers and body, with send and receive times. */
public class ApiResponse {
    private final boolean success;
    private final int code;
    private final String message;
    private final Map<String, String> headers;
    private String body;
    private byte[] rawBytes;
    private File file;
    private final long sentAt;
    private final long receivedAt;

    public ApiResponse(boolean success, int code, String message, Map<String, String> headers, String body, long sentAt, long receivedAt) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.sentAt = sentAt;
        this.receivedAt = receivedAt;
    }

    public boolean isSuccess() { return success; }

    public boolean isSuccessful() { return success; }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public Map<String, String> getHeaders() { return headers; }

    public String getBody() { return body; }

    public String getBodyString() { return body; }

    public void setBody(byte[] bytes) { this.rawBytes = bytes; if (bytes != null && body == null) body = new String(bytes); }

    public byte[] getBodyBytes() { return rawBytes; }

    public void setRawBytes(byte[] bytes) { this.rawBytes = bytes; }

    public File getFile() { return file; }

    public void setFile(File file) { this.file = file; }
}
