// Stand-in for a bundled SDK class (com.bytedance.sdk.component.eventlog.impl.common) (outside code, not in this source).
package com.bytedance.sdk.component.eventlog.impl.common;

import com.bytedance.sdk.component.eventlog.model.ConfigContext;

// A store or handler counts as enabled when the config supplies its policy.
public class ConfigCheck {
    public ConfigCheck() {}

    public static boolean isDefaultStoreEnabled(ConfigContext cc) {
        return cc != null && cc.getCachePolicy() != null;
    }

    public static boolean isRequestHandlerEnabled(ConfigContext cc) {
        return cc != null && (cc.getPrimaryPolicy() != null || cc.getStorePolicy() != null);
    }

    public static boolean isEventRecordStoreEnabled(ConfigContext cc) {
        return cc != null && cc.getStorePolicy() != null;
    }

    public static boolean isEventStoreEnabled(ConfigContext cc) {
        return cc != null && cc.getStorePolicy() != null;
    }

    public static boolean isExtendedStoreEnabled(ConfigContext cc) {
        return cc != null && cc.getFlushPolicy() != null;
    }

    public static boolean isTimerHandlerEnabled(ConfigContext cc) {
        return cc != null && cc.getTimerPolicy() != null;
    }
}
