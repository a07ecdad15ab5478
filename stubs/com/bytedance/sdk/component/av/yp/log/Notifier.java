// Stand-in for a bundled SDK class (com.bytedance.sdk.component.av.yp.log) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.av.yp.log;

public class Notifier {
    public Notifier() {}
    public static void notifyCount(java.lang.Object a0, int a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) { }
    public static void record(java.lang.Object a0, int a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) { }
    public static void report(java.lang.Object a0, int a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) { }
    public static void reportDeletion(java.lang.Object a0, int a1, com.bytedance.sdk.component.eventlog.model.ConfigContext a2) { }
}
