// Stand-in for the ad SDK component library's settings store, as AppSdk.getInstance() hands it out (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store;

public interface ReportListener {
    boolean getBooleanSetting(String key, boolean def);
    String getString(String key, String def);
    void putLong(String key, long value);
    void putString(String key, String value);
}
