// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    public ActivityLauncher() {}
    public static void launch(Context p0, Intent p1, Object p2) { }
}
