// Stand-in for a bundled SDK class (com.bytedance.sdk.component.q.e.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.q.e.yp;

import android.content.Context;

public class yp {
    public yp() {}
    public static Object p(String p0, Context p1) { return null; }
}
