// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

import android.content.Context;

public interface ck {
    static boolean ut(Context p0) { return false; }
    static boolean b(Context p0) { return false; }
    static boolean q(Context p0) { return false; }
    static String av(Context p0) { return null; }
}
