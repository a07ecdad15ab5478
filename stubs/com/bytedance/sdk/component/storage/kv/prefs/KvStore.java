// Stand-in for the ad SDK component library's named store (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.storage.kv.prefs;

import android.content.Context;

import com.bytedance.sdk.component.storage.KvStorage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One store per name. */
public class KvStore extends KvStorage {
    private static final Map<String, KvStore> STORES = new ConcurrentHashMap<>();

    public static KvStore get(String name, Context context) {
        return STORES.computeIfAbsent(name == null ? "" : name, k -> new KvStore());
    }
}
