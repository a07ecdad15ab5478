// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source): gives the named dir under the app's cache dir (the alternate one under the external cache dir when there is one). // gen:comp
package com.bytedance.sdk.component.utils;

import java.io.File;

public class StorageUtils {
    public StorageUtils() {}
    public static File getAlternateCacheDir(android.content.Context a0, boolean a1, java.lang.String a2) { File ext = a0.getExternalCacheDir(); return new File(ext != null ? ext : a0.getCacheDir(), a2); }
    public static File getCacheDir(android.content.Context a0, boolean a1, java.lang.String a2) { return new File(a0.getCacheDir(), a2); }
}
