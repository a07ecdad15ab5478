/*
 * Saves and reads back a per-component string value through the storage object that
 * ComponentManager supplies for component id i2. reportEvent writes the value under a key from
 * buildKey, and getCallbackValue reads that same key, so the two must be given the same id. Both
 * act only when the mode argument is 1. Both swallow exceptions, so a missing component or storage
 * never reaches the caller.
 */
package com.bytedance.sdk.component.diagnostics;

import android.content.Context;

import com.bytedance.sdk.component.monitor.ComponentManager;
import com.common.decrypt_string;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventReporter {
    public static void reportEvent(Context context, int i, String str, int i2) {
        try {
            Map linkedHashMap = new LinkedHashMap();
            if (i == 1) {
                // Only mode 1 adds an entry; any other mode still reaches saveValues below, but
                // with an empty map.
                linkedHashMap.put(buildKey(i2), str);
            }
            DebugLog.debug(decrypt_string.decrypt(new int[]{42452, 153, 161, 184, 160, 189, 132, 166, 187, 183, 177, 167, 167, 146, 189, 184, 177, 129, 160, 189, 184, 167}), new StringBuilder(decrypt_string.decrypt(new int[]{16711, 52, 38, 49, 34, 3, 38, 51, 38, 103, 122, 103})).append(str).toString());
            // If getComponent returns null, this call throws a NullPointerException, which the
            // catch below absorbs silently.
            if (ComponentManager.getInstance().getComponent(i2).getStorage() != null) {
                ComponentManager.getInstance().getComponent(i2).getStorage().saveValues(context, linkedHashMap);
            }
        } catch (Exception unused) {
        }
    }

    public static String getCallbackValue(Context context, int i, int i2) {
        String str;
        // This value is the fallback result when the mode is not 1, storage is null, the lookup
        // throws, or the stored value is not a String.
        String decrypt = decrypt_string.decrypt(new int[]{16674});
        Object obj = decrypt;
        if (i == 1) {
            try {
                if (ComponentManager.getInstance().getComponent(i2).getStorage() != null) {
                    obj = ComponentManager.getInstance().getComponent(i2).getStorage().getValue(context, buildKey(i2), decrypt);
                }
            } catch (Exception unused) {
            }
        }
        // A null or non-String stored value fails instanceof, so the fallback is returned instead.
        if (obj instanceof String) {
            str = String.valueOf(obj);
        } else {
            str = decrypt;
        }
        return str;
    }

    /**
     * A fixed prefix plus the decimal id, e.g. id 7 gives the prefix followed by "7", so each
     * component gets its own storage entry.
     */
    private static String buildKey(int i) {
        return decrypt_string.decrypt(new int[]{27209, 61, 39, 42, 22, 42, 38, 39, 47, 32, 46}) + i;
    }
}
