// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.util;

public class DownloadRecordManager {
    public DownloadRecordManager() {}
    public static <R> R createShapeDrawable(int a0, int a1, int[] a2, java.lang.Object a3, java.lang.Object a4, int a5) { return null; }
}
