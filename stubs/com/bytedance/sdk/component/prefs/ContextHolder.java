// Stand-in for a bundled SDK class (com.bytedance.sdk.component.prefs) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.prefs;

public class ContextHolder {
    public ContextHolder() {}
    public static android.content.Context getContext() { return null; }
}
