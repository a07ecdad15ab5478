// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl.io) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl.io;

import com.bytedance.sdk.component.http.request.HttpResponse2;

public class IoUtils {
    public IoUtils() {}
    public static void close(HttpResponse2 p0) { }
}
