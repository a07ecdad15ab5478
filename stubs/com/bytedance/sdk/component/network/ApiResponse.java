// Stand-in for the ad SDK component library's ApiResponse (outside code, not in this source).
package com.bytedance.sdk.component.network;

public class ApiResponse {
    public <R> R getBody() { return null; }
    public <R> R getBodyBytes() { return null; }
    public <R> R getBodyString() { return null; }
    public <R> R getCode() { return null; }
    public boolean getFile() { return false; }
    public <R> R getHeaders() { return null; }
    public <R> R getMessage() { return null; }
    public boolean isSuccess() { return false; }
    public <R> R isSuccessful() { return null; }
    public void setBody(byte[] a0) { } // +comp
    public void setFile(java.io.File a0) { } // +comp
    public void setRawBytes(byte[] a0) { } // +comp
    public void setRawBytes(java.lang.Object a0) { } // +comp
}
