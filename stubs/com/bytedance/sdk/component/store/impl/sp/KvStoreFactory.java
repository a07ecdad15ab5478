// Stand-in for the ad SDK component library's store factory (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.store.impl.sp;

import android.content.Context;

import com.bytedance.sdk.component.storage.KvStorage;
import com.bytedance.sdk.component.store.KvStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One store per name. */
public class KvStoreFactory {
    private static final Map<String, KvStorage> STORES = new ConcurrentHashMap<>();

    public static KvStore get(String name, Context context) {
        return STORES.computeIfAbsent(name == null ? "" : name, k -> new KvStorage());
    }
}
