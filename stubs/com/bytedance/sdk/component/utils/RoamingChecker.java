// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public interface RoamingChecker {
    default boolean isRoaming(android.content.Context a0, android.telephony.TelephonyManager a1) { return false; }
}
