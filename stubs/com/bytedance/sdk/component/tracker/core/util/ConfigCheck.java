// Stand-in for a bundled SDK class (com.bytedance.sdk.component.tracker.core.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.tracker.core.util;

public class ConfigCheck {
    public ConfigCheck() {}
    public static boolean useDeferred(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return false; }
    public static boolean useExpire(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return false; }
    public static boolean useFailed(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return false; }
    public static boolean useImmediate(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return false; }
    public static boolean usePriority(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return false; }
    public static boolean useRetry(com.bytedance.sdk.component.eventlog.model.ConfigContext a0) { return false; }
}
