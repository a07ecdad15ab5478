// Stand-in for the analytics SDK's system-property check (outside code, not in this source): ids may
// be read on this device.
package com.xiaomi.onetrack.util;

public final class SystemPropUtil {
    private SystemPropUtil() {}

    public static boolean isBlocked() {
        return false;
    }
}
