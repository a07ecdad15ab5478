// Stand-in for a bundled SDK class (com.bytedance.sdk.component.prefs) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.prefs;

public class PreferenceStore {
    public PreferenceStore() {}
    public int yp(java.lang.String a0, long a1) { return 0; }
}
