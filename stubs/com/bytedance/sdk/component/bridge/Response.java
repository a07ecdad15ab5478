// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class Response {
    public Response() {}
    public int compareTo(com.bytedance.sdk.component.bridge.Response a0) { return 0; }
    public static <R> R parse(java.lang.String a0) { return null; }
}
