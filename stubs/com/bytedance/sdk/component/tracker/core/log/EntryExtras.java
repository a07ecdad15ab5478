// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.core.log) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.core.log;

public class EntryExtras {
    public EntryExtras() {}
    public static void put(com.bytedance.sdk.component.eventlog.model.CacheEntry a0, java.lang.String a1, long a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) { }
}
