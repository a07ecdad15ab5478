// Stand-in for the ad SDK component library's preference store; yp reads the long stored under a key (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.prefs;

public interface PreferenceStore {
    long yp(String key, long def);
}
