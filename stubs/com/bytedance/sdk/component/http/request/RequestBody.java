// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public class RequestBody {
    public RequestBody() {}
    public static <R> R create(com.bytedance.sdk.component.http.request.MediaType a0, byte[] a1) { return null; }
    public static <R> R create(com.bytedance.sdk.component.http.request.MediaType a0, byte[] a1, java.lang.String a2, java.lang.String a3) { return null; }
    public static <R> R create(com.bytedance.sdk.component.http.request.MediaType a0, java.lang.String a1) { return null; }
}
