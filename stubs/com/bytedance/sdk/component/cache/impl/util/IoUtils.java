// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.impl.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.impl.util;

public class IoUtils {
    public IoUtils() {}
    public static void closeQuietly(java.io.ByteArrayOutputStream a0) { }
    public static void closeQuietly(java.io.InputStream a0) { }
    public static void closeQuietly(java.io.OutputStream a0) { }
}
