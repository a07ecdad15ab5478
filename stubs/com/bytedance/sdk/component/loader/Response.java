// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class Response {
    public Response() {}
    public byte[] getBody() { return null; }
    public <R> R getHeaders() { return null; }
    public <R> R getMessage() { return null; }
    public <R> R getRawHeaders() { return null; }
    public int getStatusCode() { return 0; }
}
