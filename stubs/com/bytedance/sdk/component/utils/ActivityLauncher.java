// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class ActivityLauncher {
    public ActivityLauncher() {}
    public static void launch(android.content.Context a0, android.content.Intent a1, java.lang.Object a2) { }
}
