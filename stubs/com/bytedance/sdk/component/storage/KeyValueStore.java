// Stand-in for the ad SDK component library's KeyValueStore (outside code, not in this source).
package com.bytedance.sdk.component.storage;

public interface KeyValueStore {
    public static final com.bytedance.sdk.component.storage.KeyValueStore keva = null;
    default com.bytedance.sdk.component.prefs.public void clear() { return null; }
    default com.bytedance.sdk.component.prefs.public java.util.Map<java.lang.String, ?> getAll() { return null; }
    default com.bytedance.sdk.component.prefs.public boolean getBoolean(java.lang.String a0, boolean a1) { return null; }
    default com.bytedance.sdk.component.prefs.public float getFloat(java.lang.String a0, float a1) { return null; }
    default com.bytedance.sdk.component.prefs.public int getInt(java.lang.String a0, int a1) { return null; }
    default com.bytedance.sdk.component.prefs.public long getLong(java.lang.String a0, long a1) { return null; }
    default com.bytedance.sdk.component.prefs.public java.lang.String getString(java.lang.String a0, java.lang.String a1) { return null; }
    default com.bytedance.sdk.component.prefs.public java.util.Set<java.lang.String> getStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void putBoolean(java.lang.String a0, boolean a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void putFloat(java.lang.String a0, float a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void putInt(java.lang.String a0, int a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void putLong(java.lang.String a0, long a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void putString(java.lang.String a0, java.lang.String a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void putStringSet(java.lang.String a0, java.util.Set<java.lang.String> a1) { return null; }
    default com.bytedance.sdk.component.prefs.public void remove(java.lang.String a0) { return null; }
}
