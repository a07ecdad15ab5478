// Stand-in for the ad SDK component library's stats logger, which records the values it is given (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.stats;

public interface StatsLogger {
    void putLong(String key, long value);
    void putString(String key, String value);
}
