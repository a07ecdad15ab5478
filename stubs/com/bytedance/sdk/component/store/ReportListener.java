// Stand-in for a bundled SDK class (com.bytedance.sdk.component.store) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store;

public interface ReportListener {
    default <R> R getBooleanSetting(java.lang.String a0, boolean a1) { return null; }
    default <R> R getString(java.lang.String a0, java.lang.String a1) { return null; }
    default void putLong(java.lang.String a0, long a1) { }
    default void putString(java.lang.String a0, java.lang.String a1) { }
}
