// Stand-in for the analytics SDK's event keys (outside code, not in this source).
package com.xiaomi.onetrack.storage.ad;

final class Keys {
    static final String AD_MONITOR_LIST = "ad_monitor_list";

    private Keys() {}
}
