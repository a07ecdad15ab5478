/*
 * Holds one on/off flag read from a JSON object and writes it back out as JSON text. fromJson
 * builds a fresh instance, so a null object or a missing key yields a disabled config.
 */
package com.bytedance.sdk.openadsdk.core.applist;

import com.bytedance.sdk.component.utils.nb;
import com.common.decrypt_string;

import org.json.JSONObject;

public final class SwitchConfig {

    /**功能开关*/
    private boolean enabled;

    public static SwitchConfig fromJson(JSONObject con) {
        SwitchConfig config = new SwitchConfig();
        if (con != null) {
            // optBoolean with default false means a missing or non-boolean value leaves the flag
            // off.
            config.setEnabled(con.optBoolean(decrypt_string.decrypt(new int[]{4854,133,131,148,169,134,132,153,149,147,133,133}), false));
        }
        return config;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put(decrypt_string.decrypt(new int[]{63334,21,19,4,57,22,20,9,5,3,21,21}), isEnabled());
        } catch (Exception e) {
            nb.e(decrypt_string.decrypt(new int[]{5122,67,114,114,78,107,116,103,65,109,108,100,107,101}), e);
        }
        return o.toString();
    }
}
