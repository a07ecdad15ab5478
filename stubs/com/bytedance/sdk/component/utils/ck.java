// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public interface ck {
    public static java.lang.String av(android.content.Context a0) { return null; }
    public static boolean b(android.content.Context a0) { return false; }
    public static boolean q(android.content.Context a0) { return false; }
    public static boolean ut(android.content.Context a0) { return false; }
}
