// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class StorageUtils {
    public StorageUtils() {}
    public static <R> R getAlternateCacheDir(android.content.Context a0, boolean a1, java.lang.String a2) { return null; }
    public static <R> R getCacheDir(android.content.Context a0, boolean a1, java.lang.String a2) { return null; }
}
