// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl.io) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl.io;

public class IoUtils {
    public IoUtils() {}
    public static <R> R close(com.bytedance.sdk.component.http.request.HttpResponse2 a0) { return null; }
}
