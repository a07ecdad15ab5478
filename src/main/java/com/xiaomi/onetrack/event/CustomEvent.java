/*
 * Builds an event record from an app id, package name, event name and a JSON string of properties.
 * It stamps the record with the current time and an integer config value looked up per app and
 * event from ConfigDbManager.
 */
package com.xiaomi.onetrack.event;

import com.common.decrypt_string;
import com.xiaomi.onetrack.appinfo.BaseEvent;
import com.xiaomi.onetrack.config.ConfigDbManager;
import com.xiaomi.onetrack.util.LogUtil;

import org.json.JSONObject;

public class CustomEvent extends BaseEvent {
    private static final String TAG = "CustomEvent";

    public CustomEvent(String appId, String packageName, String eventName, String data) {
        // The constructor never throws: a failure is only logged, leaving unset every setter not
        // yet reached.
        try {
            setAppId(appId);
            setEventName(eventName);
            setPackageName(packageName);
            setTimestamp(System.currentTimeMillis());
            // Invalid JSON in data throws here, so both the properties and the config value stay
            // unset.
            setProperties(new JSONObject(data));
            ConfigDbManager dbManager = ConfigDbManager.getInstance();
            // The lookup is keyed by app id and event name plus a decoded field name, with 1
            // passed as its last argument.
            setConfigValue(dbManager.getIntValue(appId, eventName,
                    decrypt_string.decrypt(new int[]{56773, 169, 160, 179, 160, 169}), 1));
        } catch (Exception e) {
            String msg = decrypt_string.decrypt(new int[]{17601, 130, 180, 178, 181, 174, 172, 132, 183, 164, 175, 181,
                    225, 164, 179, 179, 174, 179, 251}) + e.toString();
            LogUtil.error(decrypt_string.decrypt(new int[]{33549, 78, 120, 126, 121, 98, 96, 72, 123, 104, 99, 121}), msg);
        }
    }
}
