// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class RtlUtils {
    public RtlUtils() {}
    public static boolean isRtl(android.content.Context a0) { return false; }
}
