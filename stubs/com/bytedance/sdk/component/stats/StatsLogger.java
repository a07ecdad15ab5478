// Stand-in for a bundled SDK class (com.bytedance.sdk.component.stats) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.stats;

public class StatsLogger {
    public StatsLogger() {}
    public void putLong(java.lang.String a0, long a1) { }
    public void putString(java.lang.String a0, java.lang.String a1) { }
}
