// Stand-in for the SDK cache library's stream helpers (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.cache.impl.util;

import java.io.Closeable;

public class IoUtils {
    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try { c.close(); } catch (Exception ignored) { }
    }
}
