// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage.prefs.helper) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage.prefs.helper;

public class SharedPrefsHelper {
    public SharedPrefsHelper() {}
}
