// Stand-in for a bundled SDK class (com.bytedance.android.metrics) (outside code, not in this source). // gen:comp
package com.bytedance.android.metrics;

public class ActionType {
    public static final int CLICK = 65801;
    public ActionType() {}
}
