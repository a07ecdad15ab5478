// Stand-in for a bundled SDK class (com.bytedance.sdk.component.stats) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.stats;

public class StatsLogger {
    public StatsLogger() {}
    public void putLong(String p0, long p1) { }
    public void putString(String p0, String p1) { }
}
