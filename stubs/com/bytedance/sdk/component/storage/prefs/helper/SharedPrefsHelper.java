// Stand-in for a bundled SDK class (com.bytedance.sdk.component.storage.prefs.helper) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.storage.prefs.helper;

public class SharedPrefsHelper {
    public SharedPrefsHelper() {}
    public static com.bytedance.sdk.component.storage.prefs.helper.SharedPrefsHelper getInstance(java.lang.String a0, android.content.Context a1) { return null; }
    public <R> R getString(java.lang.String a0, java.lang.String a1) { return null; }
    public void putString(java.lang.String a0, java.lang.String a1) { }
}
