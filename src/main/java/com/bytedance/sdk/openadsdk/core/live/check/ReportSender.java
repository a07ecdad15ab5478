/*
 * Keeps per-key counters in a key-value store that is created on first use, each stored under a
 * prefix string followed by the caller's key. isUnderLimit reads a counter, record increments it
 * and writeCache resets it to zero. report first notifies the host through a caller and then
 * resets the counter. Each method calls initCache before touching the store; record and writeCache
 * do nothing without a store, and isUnderLimit treats a missing store as a count of zero.
 */
package com.bytedance.sdk.openadsdk.core.live.check;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

public class ReportSender {
    /**
     * Shared by all static methods; if the factory returns null, creation is tried again on the
     * next call.
     */
    private static KeyValueStore cache;

    // True while fewer than five hits are recorded for the key.
    public static boolean isUnderLimit(String str) {
        initCache();
        // A count of 4 gives true and 5 gives false; a missing store gives true.
        return (cache != null ? cache.getInt(decrypt_string.decrypt(new int[]{7791, 3, 6, 25, 10, 48, 6, 1, 6, 27, 48}) + str, 0) : 0) < 5;
    }

    public static void record(String str) {
        String prefix = decrypt_string.decrypt(new int[]{55163, 23, 18, 13, 30, 36, 18, 21, 18, 15, 36});
        initCache();
        try {
            if (cache != null) {
                int count = cache.getInt(prefix + str, 0);
                // Starting from 4, this writes 5, after which isUnderLimit returns false for the
                // same key.
                cache.putInt(prefix + str, count + 1);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void report(String str) {
        // notifyHost catches its own errors, so the counter reset still runs when notification
        // fails.
        notifyHost();
        writeCache(str);
    }

    private static void initCache() {
        if (cache == null) {
            cache = StorageFactory.getStore(decrypt_string.decrypt(new int[]{41540, 39, 55, 46, 27, 40, 45, 50, 33}));
        }
    }

    public static void writeCache(String str) {
        initCache();
        try {
            if (cache == null) {
                return;
            }
            // Writing 0 rather than removing the key makes isUnderLimit return true again
            // afterwards.
            cache.putInt(decrypt_string.decrypt(new int[]{52835, 15, 10, 21, 6, 60, 10, 13, 10, 23, 60}) + str, 0);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void notifyHost() {
        try {
            // Without a caller registered under id 4, nothing is sent.
            Caller caller = AdConfigManager.getInstance().getCaller(4);
            if (caller == null) {
                return;
            }
            b builder = b.a();
            // Calls the host with action 100 and the built argument carrying a fixed string at
            // index 0; the return value is ignored.
            caller.call(100, builder.a(0, decrypt_string.decrypt(new int[]{29598, 253, 241, 243, 176, 252, 231, 234, 251, 250, 176, 242, 247, 232, 251, 176, 242, 247, 234, 251})).b(), null);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
