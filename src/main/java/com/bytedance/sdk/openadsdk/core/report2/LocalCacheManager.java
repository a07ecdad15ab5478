/*
 * Keeps a single lazily created manager that starts the inherited report flow at most once,
 * exposes a small key/value store, and records when the last event response arrived. refresh()
 * posts a pool task that calls initialize(), which runs startReport only on its first successful
 * guard check. handleEvent stamps a shared static timestamp that isWithinWindow() later compares
 * against the clock. getValue and putValue send one fixed key to ConfigStore and every other
 * non-empty key to a KvStore named by getName().
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.storage.kv.prefs.KvStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.stats.BridgeHelper;
import com.bytedance.sdk.openadsdk.core.stats.CacheStore;
import com.bytedance.sdk.openadsdk.core.stats.EventHandler;
import com.bytedance.sdk.openadsdk.core.stats.EventResult;
import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class LocalCacheManager extends EventHandler implements CacheStore {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built object
     * to another thread.
     */
    private static volatile LocalCacheManager instance;
    /**
     * Flipped to true by the first initialize() call and never reset, so startReport runs at most
     * once per manager.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    private LocalCacheManager() {
    }

    /**
     * getAndSet(true) lets only the first caller through, so repeated refresh() calls do nothing
     * more. If startReport throws, the error is logged but the flag stays true, so there is no
     * retry.
     */
    private void initialize() {
        try {
            if (initialized == null || initialized.getAndSet(true)) {
                return;
            }
            startReport(AppContext.getContext());
        } catch (Throwable throwable) {
            LogUtils.log(decrypt_string.decrypt(new int[]{15069, 177, 172, 176, 169}), decrypt_string.decrypt(new int[]{16801, 211, 197, 213, 254, 196, 217, 194, 196, 209, 213, 200, 206, 207, 155}) + throwable.getMessage());
        }
    }

    /**
     * Set in handleEvent when a response arrives; isWithinWindow measures elapsed time from this value.
     */
    private static volatile long lastUpdateMillis;

    /**
     * Returns at once; the real start happens later on a pool thread.
     */
    public static void refresh() {
        getInstance().scheduleReport();
    }

    public static LocalCacheManager getInstance() {
        // The unlocked check skips the lock once the instance exists, and the check inside the
        // lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (LocalCacheManager.class) {
                if (instance == null) {
                    instance = new LocalCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Acts on the instance passed in, not on the static field of the same name.
     */
    public static void initInstance(LocalCacheManager instance) {
        instance.initialize();
    }

    /**
     * Before any response, lastUpdateMillis is 0, so delta is huge and the result is false. A
     * response 30,000 ms ago gives true, and 130,000 ms ago gives false against the 120,000 ms
     * limit. A zero or negative delta from a clock step also gives false.
     */
    public static boolean isWithinWindow() {
        long delta = System.currentTimeMillis() - lastUpdateMillis;
        return delta <= 2 * 60 * 1000 && delta > 0;
    }

    public void scheduleReport() {
        LogUtils.log(decrypt_string.decrypt(new int[]{3561, 133, 152, 132, 157}), decrypt_string.decrypt(new int[]{33156, 215, 244, 232, 229, 247, 236, 200, 235, 229, 224, 215, 240, 246, 229, 240, 225, 227, 253, 164, 225, 252, 225, 231, 241, 240, 225, 170, 170}));
        // Runs on the pool so the caller never waits for startReport.
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{62265, 73, 80, 77, 64, 102, 74, 73, 85, 86, 73, 77})) {
            @Override
            public void run() {
                LocalCacheManager.initInstance(LocalCacheManager.this);
            }
        });
    }

    @Override
    public JSONObject buildParams(Context context) {
        // A failure partway through is logged and the partly filled object is returned, never
        // null; the nested object is added empty.
        JSONObject params = new JSONObject();
        try {
            params.put(decrypt_string.decrypt(new int[]{30670, 172, 187, 189, 167, 160, 171, 189, 189, 145, 160, 175, 163, 171}), decrypt_string.decrypt(new int[]{35096, 123, 119, 117, 117, 119, 118}));
            params.put(decrypt_string.decrypt(new int[]{48713, 43, 60, 58, 32, 39, 44, 58, 58, 22, 61, 48, 57, 44}), 2);
            JSONObject childObject = new JSONObject();
            params.put(decrypt_string.decrypt(new int[]{52601, 30, 28, 23, 28, 11, 24, 21, 38, 9, 24, 11, 24, 20, 10}), childObject);
        } catch (Exception ex) {
            LogUtils.log(decrypt_string.decrypt(new int[]{15670, 90, 71, 91, 66}), decrypt_string.decrypt(new int[]{13429, 16, 13, 22, 16, 5, 1, 28, 26, 27, 79}) + ex.getMessage());
        }
        return params;
    }

    @Override
    public void handleEvent(int eventId, EventResult eventResult) {
        // Set before the logging check, so the window in isWithinWindow moves on every response
        // even when logging is off.
        lastUpdateMillis = System.currentTimeMillis();
        String lineStr = decrypt_string.decrypt(new int[]{42489, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196, 196});
        String tag = decrypt_string.decrypt(new int[]{17505, 13, 16, 12, 21});
        if (AdConfigManager.getInstance().isLogEnabled()) {
            try {
                LogUtils.logDebug(tag, decrypt_string.decrypt(new int[]{55975, 200, 201, 247, 213, 194, 195, 206, 196, 211, 245, 194, 212, 210, 203, 211, 135, 157, 135, 211, 222, 215, 194, 157, 135}) + eventId);
                LogUtils.logDebug(tag, decrypt_string.decrypt(new int[]{51073, 238, 239, 209, 243, 228, 229, 232, 226, 245, 211, 228, 242, 244, 237, 245, 161, 187, 161, 243, 228, 242, 244, 237, 245, 204, 238, 229, 228, 237, 161, 161, 232, 242, 210, 244, 226, 226, 228, 242, 242, 187, 161}) + eventResult.getResponse().isSuccess());
                LogUtils.logDebug(tag, lineStr);
                // dump every declared field of the response via reflection
                Field[] fields = eventResult.getResponse().getClass().getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    // Needed so private fields of the response can be read by get().
                    fields[i].setAccessible(true);
                    LogUtils.log(tag, fields[i] + decrypt_string.decrypt(new int[]{9798, 124}) + fields[i].get(eventResult.getResponse()));
                }
                LogUtils.logDebug(tag, lineStr);
            } catch (Exception e) {
                // failures while logging are ignored
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return BridgeHelper.isFeatureEnabled();
    }

    @Override
    public String getValue(String key) {
        // Used as the result both for an empty key and for a key with nothing stored.
        String value = decrypt_string.decrypt(new int[]{22171});
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        // This one key, matched ignoring case, is read from ConfigStore and never touches the
        // KvStore.
        if (decrypt_string.decrypt(new int[]{25571, 144, 147, 143, 188, 143, 140, 130, 135, 188, 144, 151, 145, 130, 151, 134, 132, 154}).equalsIgnoreCase(key)) {
            return ConfigStore.getInstance().getGaid();
        }
        // The store name comes from getName(), so putValue writes to the same store this reads
        // from.
        return KvStore.get(getName(), AppContext.getContext()).getString(key, value);
    }

    @Override
    public void putValue(String key, String value) {
        // Empty or null keys are dropped without any write.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Mirrors getValue, so a value put under this key is read back from ConfigStore.
        if (decrypt_string.decrypt(new int[]{38545, 226, 225, 253, 206, 253, 254, 240, 245, 206, 226, 229, 227, 240, 229, 244, 246, 232}).equalsIgnoreCase(key)) {
            ConfigStore.getInstance().setGaid(value);
        } else {
            KvStore.get(getName(), AppContext.getContext()).putString(key, value);
        }
    }

    @Override
    public String getName() {
        // Also the KvStore name that getValue and putValue use.
        return decrypt_string.decrypt(new int[]{14179, 16, 19, 15, 2, 16, 11});
    }
}
