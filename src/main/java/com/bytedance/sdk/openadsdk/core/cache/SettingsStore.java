/*
 * Keeps a process-wide set of SDK settings (a switch, retry and request counts, a sample state, a
 * last value, a minimum interval and a cached string) and runs a one-off startup routine gated by
 * the switch. Each getter serves from an in-memory atomic, using Integer.MAX_VALUE or an empty
 * string as "not loaded". On a miss it reads from ProviderStore when the enabled flag is set, or
 * from local SharedPreferences otherwise, then caches the result. Setters write through
 * putInt/putString to the same backing store and then update the cache, so the enabled flag at the
 * time of a call decides which store is read or written. updateFromJson applies a server-style
 * JSON object through those setters, and shouldSample combines a caller value with the request
 * count.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.GetRequest;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.prefs.ProviderStore;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashPrefetcher;
import com.bytedance.sdk.openadsdk.core.device.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.params.DeviceParams;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.tools.LogAdapter;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Single instance per process, obtained through getInstance; the constructor is private.
 */
public final class SettingsStore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SettingsStore instance;
    /**
     * Set once isEnabled has read the enabled state from ProviderStore, so later isEnabled calls
     * skip that read.
     */
    private volatile boolean checked;
    /**
     * Chooses the backing store for every lazy read and every write: true means ProviderStore,
     * false (the initial value) means local SharedPreferences.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Local preferences, fetched lazily on first need by the getters and put methods.
     */
    private SharedPreferences prefs;
    /**
     * Guards scheduleInit so initAll runs only while the flag is still false.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    // Integer.MAX_VALUE marks a value that has not been loaded yet
    private AtomicInteger switchState = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger retryCount = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Empty or null means not loaded; getCachedString fills it and setCachedString replaces it.
     */
    private volatile String cachedString = null;
    private AtomicInteger sampleState = new AtomicInteger(Integer.MAX_VALUE);
    private AtomicInteger requestCount = new AtomicInteger(Integer.MAX_VALUE);
    /**
     * Only compared and updated by setLastValue; no getter in this class reads it back from
     * storage.
     */
    private AtomicInteger lastValue = new AtomicInteger(Integer.MAX_VALUE);

    private SettingsStore() {
    }

    /**
     * Opens the named preferences file in mode 0 (Context.MODE_PRIVATE); callers keep the result
     * in prefs, except clearAll, which asks again.
     */
    private SharedPreferences getPrefs() {
        return AppContext.getContext().getSharedPreferences(
                decrypt_string.decrypt(new int[]{28490, 57, 58, 21, 40, 35, 46, 46, 35, 36, 45, 21, 37, 58, 62, 21, 38, 35, 40, 56, 43}),
                0);
    }

    /**
     * Builds one DeviceParams and passes it through the AppInfo steps in a fixed order, from
     * attach and prepare, through the fill calls, to apply and finish.
     */
    private void initModules() {
        DeviceParams deviceParams = new DeviceParams();
        AppInfo.attach(deviceParams);
        AppInfo.prepare();
        AppInfo.fillBase(deviceParams);
        AppInfo.fillExtra(deviceParams);
        AppInfo.fillDevice(deviceParams);
        AppInfo.apply(deviceParams);
        AppInfo.finish();
    }

    /**
     * Static accessor used by the anonymous task in scheduleInit to reach the private running
     * flag.
     */
    public static AtomicBoolean getRunningFlag(SettingsStore settingsStore) {
        return settingsStore.running;
    }

    /**
     * Static bridge so the task created in scheduleInit can invoke the private initAll.
     */
    public static void runInitAll(SettingsStore settingsStore) {
        settingsStore.initAll();
    }

    /**
     * Startup routine run from the pooled task: switch-gated prefetch and cache setup, then an
     * optional GET request, then switch-gated device and report collection and module setup.
     */
    private void initAll() {
        // Read once so both gated blocks see the same answer, even if the switch changes while the
        // request is being set up.
        boolean isSwitchOn = isSwitchOn();
        if (isSwitchOn) {
            SplashPrefetcher.start();
            CacheInitializer.init();
            CacheRefresher.refresh();
        }
        // Any failure while building or queueing the request is swallowed so the device collection
        // below still runs.
        try {
            if (!RequestGuard.isBlocked()) {
                String decrypt = decrypt_string.decrypt(new int[]{52826, 117, 59, 42, 51, 117, 59, 62, 117, 47, 52, 51, 53, 52, 117, 42, 51, 52, 61});
                // buildPrefixedKey combines the cached string with this path; the result is used
                // below as the request URL.
                String buildPrefixedKey = buildPrefixedKey(decrypt);
                // No request is queued when buildPrefixedKey returns null or an empty string.
                if (!TextUtils.isEmpty(buildPrefixedKey)) {
                    GetRequest get = NetworkClient.getInstance().getHttpClient().newDownloader();
                    get.setUrl(buildPrefixedKey);
                    // The response and the failure are both ignored; the listener exists only to
                    // satisfy enqueue.
                    get.enqueue(new DownloadListener2() {
                        @Override
                        public void onResponse(BaseRequest baseRequest, ApiResponse apiResponse) {
                        }

                        @Override
                        public void onFailure(BaseRequest baseRequest, IOException iOException) {
                        }
                    });
                }
            }
        } catch (Throwable unused) {
        }
        if (isSwitchOn) {
            DeviceInfoUtils.buildDeviceInfoJson(3);
            ReportInfoCollector.buildReportInfo(AppContext.getContext(), 3);
            DeviceInfoReporter.collectEnvironment();
            int i = AdEventReporter.reportCount;
            LogAdapter logAdapter = LogAdapter.INSTANCE;
            initModules();
            // Passes a fixed duration value to BooleanCache.getAll after the device and module
            // setup above.
            BooleanCache.getAll(259200000L);
        }
    }

    /**
     * Returns the cached request count, lazily loaded with a default of 1 when the key is absent;
     * any exception yields 0 instead.
     */
    public int getRequestCount() {
        String decrypt = decrypt_string.decrypt(new int[]{3516, 215, 217, 197, 227, 206, 217, 205, 227, 222, 201, 213, 208, 216, 227, 211, 204, 200});
        try {
            if (this.requestCount.get() != Integer.MAX_VALUE) {
                try {
                    return this.requestCount.get();
                } catch (Exception e) {
                    return 0;
                }
            } else if (enabled.get()) {
                try {
                    this.requestCount.set(ProviderStore.getInt(decrypt_string.decrypt(new int[]{20455, 148, 151, 184, 133, 142, 131, 131, 142, 137, 128, 184, 136, 151, 147, 184, 139, 142, 133, 149, 134}), decrypt, 1));
                    try {
                        return this.requestCount.get();
                    } catch (Exception e2) {
                        return 0;
                    }
                } catch (Exception e3) {
                    return 0;
                }
            } else {
                if (this.prefs == null) {
                    this.prefs = getPrefs();
                }
                // Caches whatever was read, so later calls return it without touching storage
                // until a setter or clearAll changes it.
                this.requestCount.set(this.prefs.getInt(decrypt, 1));
                try {
                    return this.requestCount.get();
                } catch (Exception e4) {
                    return 0;
                }
            }
        } catch (Exception e5) {
            return 0;
        }
    }

    /**
     * Same lazy-load pattern as getRequestCount, but 7 is both the stored default and the value
     * returned on any Throwable.
     */
    public int getRetryCount() {
        String decrypt = decrypt_string.decrypt(new int[]{49507, 8, 6, 26, 60, 13, 6, 23, 60, 18, 22, 6, 22, 6, 60, 15, 10, 14, 10, 23});
        try {
            if (this.retryCount.get() != Integer.MAX_VALUE) {
                try {
                    return this.retryCount.get();
                } catch (Throwable th) {
                    return 7;
                }
            } else if (enabled.get()) {
                try {
                    this.retryCount.set(ProviderStore.getInt(decrypt_string.decrypt(new int[]{12079, 92, 95, 112, 77, 70, 75, 75, 70, 65, 72, 112, 64, 95, 91, 112, 67, 70, 77, 93, 78}), decrypt, 7));
                    try {
                        return this.retryCount.get();
                    } catch (Throwable th2) {
                        return 7;
                    }
                } catch (Throwable th3) {
                    return 7;
                }
            } else {
                if (this.prefs == null) {
                    this.prefs = getPrefs();
                }
                this.retryCount.set(this.prefs.getInt(decrypt, 7));
                try {
                    return this.retryCount.get();
                } catch (Throwable th4) {
                    return 7;
                }
            }
        } catch (Throwable th5) {
            return 7;
        }
    }

    /**
     * Stored as an int where only 1 counts as on; a missing key defaults to 1 (on), while any
     * failure answers false.
     */
    public boolean isSwitchOn() {
        String decrypt = decrypt_string.decrypt(new int[]{2961, 250, 244, 232, 206, 227, 244, 224, 206, 243, 254, 245, 232, 206, 254, 225, 229});
        try {
            if (this.switchState.get() != Integer.MAX_VALUE) {
                try {
                    // Example: clearAll stores 0 here, so after it this returns false without
                    // reading storage again.
                    return this.switchState.get() == 1;
                } catch (Throwable th) {
                    return false;
                }
            } else if (enabled.get()) {
                try {
                    this.switchState.set(ProviderStore.getInt(decrypt_string.decrypt(new int[]{58650, 105, 106, 69, 120, 115, 126, 126, 115, 116, 125, 69, 117, 106, 110, 69, 118, 115, 120, 104, 123}), decrypt, 1));
                    try {
                        return this.switchState.get() == 1;
                    } catch (Throwable th2) {
                        return false;
                    }
                } catch (Throwable th3) {
                    return false;
                }
            } else {
                if (this.prefs == null) {
                    this.prefs = getPrefs();
                }
                this.switchState.set(this.prefs.getInt(decrypt, 1));
                try {
                    return this.switchState.get() == 1;
                } catch (Throwable th4) {
                    return false;
                }
            }
        } catch (Throwable th5) {
            return false;
        }
    }

    /**
     * Queues initAll on the pool as a named CacheTask, passing 10 to PoolConstants.execute; call
     * it after the enabled state is settled so the getters read the intended store.
     */
    public void scheduleInit() {
        PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{51290, 59, 62, 44, 59, 52, 57, 63, 5, 51, 52, 51, 46, 5, 40, 56})) {
            @Override
            public void run() {
                try {
                    // The check and the set are two separate steps; once set, the flag stays true,
                    // so later scheduled tasks do nothing unless other code clears it through
                    // getRunningFlag.
                    if (!getRunningFlag(SettingsStore.this).get()) {
                        getRunningFlag(SettingsStore.this).set(true);
                        runInitAll(SettingsStore.this);
                    }
                } catch (Throwable th) {
                }
            }
        }, 10);
    }

    /**
     * Same lazy-load pattern as the other int getters, with 1 both as the stored default and as
     * the fallback on any Throwable.
     */
    public int getSampleState() {
        String decrypt = decrypt_string.decrypt(new int[]{43654, 237, 227, 255, 217, 232, 227, 242, 241, 233, 244, 237, 217, 235, 233, 226, 243, 234, 227});
        try {
            if (this.sampleState.get() != Integer.MAX_VALUE) {
                try {
                    return this.sampleState.get();
                } catch (Throwable th) {
                    return 1;
                }
            } else if (enabled.get()) {
                try {
                    this.sampleState.set(ProviderStore.getInt(decrypt_string.decrypt(new int[]{13675, 24, 27, 52, 9, 2, 15, 15, 2, 5, 12, 52, 4, 27, 31, 52, 7, 2, 9, 25, 10}), decrypt, 1));
                    try {
                        return this.sampleState.get();
                    } catch (Throwable th2) {
                        return 1;
                    }
                } catch (Throwable th3) {
                    return 1;
                }
            } else {
                if (this.prefs == null) {
                    this.prefs = getPrefs();
                }
                this.sampleState.set(this.prefs.getInt(decrypt, 1));
                try {
                    return this.sampleState.get();
                } catch (Throwable th4) {
                    return 1;
                }
            }
        } catch (Throwable th5) {
            return 1;
        }
    }

    /**
     * Clears the named ProviderStore area and the local preferences file, then resets three caches
     * without loading them again.
     */
    public void clearAll() {
        String decrypt = decrypt_string.decrypt(new int[]{6453, 70, 69, 106, 87, 92, 81, 81, 92, 91, 82, 106, 90, 69, 65, 106, 89, 92, 87, 71, 84});
        try {
            ProviderStore.clear(decrypt);
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.clear();
            edit.apply();
            // Setting values rather than MAX_VALUE leaves the getters serving switch off (0),
            // retries 7 and request count 0; sampleState, lastValue and cachedString keep their
            // cached values.
            this.switchState.set(0);
            this.retryCount.set(7);
            this.requestCount.set(0);
        } catch (Throwable th) {
        }
    }

    /**
     * Lazy getter whose fallback is the string decrypted first; it loads from storage only while
     * the cache is empty and otherwise keeps returning the cached value.
     */
    public String getCachedString() {
        String decrypt = decrypt_string.decrypt(new int[]{62329, 24, 9, 16, 84, 24, 26, 26, 28, 10, 10, 87, 9, 24, 23, 30, 22, 21, 16, 23, 84, 10, 29, 18, 84, 13, 22, 12, 13, 16, 24, 22, 87, 26, 22, 20});
        try {
            // A failed store read leaves the field empty, which the check after the try replaces
            // with the fallback.
            if (TextUtils.isEmpty(this.cachedString)) {
                String decrypt2 = decrypt_string.decrypt(new int[]{48852, 191, 177, 173, 139, 161, 166, 184, 139, 181, 176, 167});
                if (enabled.get()) {
                    try {
                        this.cachedString = ProviderStore.getString(decrypt_string.decrypt(new int[]{10048, 51, 48, 31, 34, 41, 36, 36, 41, 46, 39, 31, 47, 48, 52, 31, 44, 41, 34, 50, 33}), decrypt2, decrypt);
                    } catch (Throwable th) {
                    }
                } else {
                    try {
                        if (this.prefs == null) {
                            this.prefs = getPrefs();
                        }
                        this.cachedString = this.prefs.getString(decrypt2, decrypt);
                    } catch (Throwable th2) {
                    }
                }
            }
        } catch (Throwable th3) {
        }
        // Keeps an empty stored value from being returned; the fallback is also cached, so storage
        // is not read again.
        if (TextUtils.isEmpty(this.cachedString)) {
            this.cachedString = decrypt;
        }
        return this.cachedString;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the inner check
     * stops two racing threads from each creating one.
     */
    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the enabled state from ProviderStore once, defaulting to 2, so only a stored 1 turns
     * it on.
     */
    public boolean isEnabled() {
        if (!this.checked) {
            // This overwrites any value set earlier by setEnabled if isEnabled has not yet been
            // called.
            this.enabled.set(ProviderStore.getInt(decrypt_string.decrypt(new int[]{60356, 183, 180, 155, 166, 173, 160, 160, 173, 170, 163, 155, 171, 180, 176, 155, 168, 173, 166, 182, 165}), decrypt_string.decrypt(new int[]{65000, 131, 141, 145, 183, 155, 157, 152, 152, 135, 154, 156, 183, 133, 157, 132, 156, 129, 152, 154, 135, 139, 141, 155, 155}), 2) == 1);
            this.checked = true;
        }
        return this.enabled.get();
    }

    /**
     * Persists before updating the cache, so a getter on another thread may briefly see the old
     * value.
     */
    public void setRetryCount(int i) {
        putInt(decrypt_string.decrypt(new int[]{6390, 157, 147, 143, 169, 152, 147, 130, 169, 135, 131, 147, 131, 147, 169, 154, 159, 155, 159, 130}), i);
        this.retryCount.set(i);
    }

    /**
     * Writes only when the value changes; the first call always writes because the cache starts at
     * MAX_VALUE, unless the argument is MAX_VALUE itself.
     */
    public void setLastValue(int i) {
        if (this.lastValue.get() != i) {
            putInt(decrypt_string.decrypt(new int[]{25832, 183, 157, 155, 141, 183, 152, 132, 183}), i);
            this.lastValue.set(i);
        }
    }

    /**
     * Persisted only; this class keeps no cached copy of this value and has no getter for it.
     */
    public void setMinInterval(int i) {
        putInt(decrypt_string.decrypt(new int[]{31263, 116, 122, 102, 64, 113, 122, 107, 104, 112, 109, 116, 64, 114, 112, 123, 106, 115, 122}), i);
    }

    /**
     * The flag is set before writing, so the 1 lands in ProviderStore; passing false changes only
     * memory and leaves the stored value as it was.
     */
    public void setEnabled(boolean z) {
        this.enabled.set(z);
        if (z) {
            putInt(decrypt_string.decrypt(new int[]{49795, 232, 230, 250, 220, 240, 246, 243, 243, 236, 241, 247, 220, 238, 246, 239, 247, 234, 243, 241, 236, 224, 230, 240, 240}), 1);
        }
    }

    /**
     * Non-positive inputs are rejected before the request count is loaded.
     */
    public boolean shouldSample(int i) {
        if (i <= 0) {
            return false;
        }
        // Example: with request count 3, an input of 4 gives true and 5 gives false; with any
        // count other than 1 or 3 the result is false.
        return matchesMode(i, getRequestCount());
    }

    /**
     * Formats the cached string and the given path into one string, which initAll uses as its
     * request URL.
     */
    public static String buildPrefixedKey(String str) {
        String cachedString = getInstance().getCachedString();
        // getCachedString substitutes its fallback for an empty value, so this returns null only
        // if that fallback is itself empty.
        if (TextUtils.isEmpty(cachedString)) {
            return null;
        }
        // The format is applied with the cached string first and the argument second.
        return String.format(decrypt_string.decrypt(new int[]{23091, 91, 71, 71, 67, 64, 9, 28, 28, 22, 64, 22, 64}), new Object[]{cachedString, str});
    }

    /**
     * Writes through to the current store and then replaces the cached count used by shouldSample.
     */
    public void setRequestCount(int i) {
        putInt(decrypt_string.decrypt(new int[]{60670, 149, 155, 135, 161, 140, 155, 143, 161, 156, 139, 151, 146, 154, 161, 145, 142, 138}), i);
        this.requestCount.set(i);
    }

    /**
     * Writes through and updates the cache read by isSwitchOn; values other than 1 mean off.
     */
    public void setSwitchState(int i) {
        putInt(decrypt_string.decrypt(new int[]{57611, 96, 110, 114, 84, 121, 110, 122, 84, 105, 100, 111, 114, 84, 100, 123, 127}), i);
        this.switchState.set(i);
    }

    /**
     * The cached string is replaced even if the store write failed, because putString swallows its
     * errors.
     */
    public void setCachedString(String str) {
        putString(decrypt_string.decrypt(new int[]{55985, 218, 212, 200, 238, 196, 195, 221, 238, 208, 213, 194}), str);
        this.cachedString = str;
    }

    // Writes to the shared provider when enabled, otherwise to local preferences
    private void putInt(String str, int i) {
        // Write errors on either path are swallowed; preferences use apply, so the local write
        // finishes in the background.
        try {
            if (!enabled.get()) {
                if (this.prefs == null) {
                    this.prefs = getPrefs();
                }
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putInt(str, i);
                edit.apply();
                return;
            }
        } catch (Throwable th) {
            return;
        }
        try {
            ProviderStore.putInteger(decrypt_string.decrypt(new int[]{33356, 63, 60, 19, 46, 37, 40, 40, 37, 34, 43, 19, 35, 60, 56, 19, 32, 37, 46, 62, 45}), str, Integer.valueOf(i));
        } catch (Throwable th2) {
        }
    }

    /**
     * String twin of putInt, choosing the store by the current enabled flag and ignoring any
     * failure.
     */
    private void putString(String str, String str2) {
        try {
            if (!enabled.get()) {
                if (this.prefs == null) {
                    this.prefs = getPrefs();
                }
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putString(str, str2);
                edit.apply();
                return;
            }
        } catch (Throwable th) {
            return;
        }
        try {
            ProviderStore.putString(decrypt_string.decrypt(new int[]{25330, 129, 130, 173, 144, 155, 150, 150, 155, 156, 149, 173, 157, 130, 134, 173, 158, 155, 144, 128, 147}), str, str2);
        } catch (Throwable th2) {
        }
    }

    /**
     * A null object is ignored; a missing key falls back to the default given to optInt or
     * optBoolean.
     */
    public void updateFromJson(JSONObject jSONObject) {
        if (jSONObject != null) {
            String decrypt = decrypt_string.decrypt(new int[]{56033, 143, 132, 149, 150, 142, 147, 138, 190, 140, 142, 133, 148, 141, 132});
            try {
                // All setters share one try, so if one throws, the later ones are skipped and
                // their stored values are left unchanged.
                setMinInterval(jSONObject.optInt(decrypt, 1));
                setSwitchState(jSONObject.optInt(decrypt_string.decrypt(new int[]{57980, 21, 26, 35, 14, 25, 13, 35, 30, 19, 24, 5, 35, 19, 12, 8}), 1));
                setRetryCount(jSONObject.optInt(decrypt_string.decrypt(new int[]{11146, 228, 239, 254, 213, 251, 255, 239, 255, 239, 213, 230, 227, 231, 227, 254}), 7));
                setRequestCount(jSONObject.optInt(decrypt_string.decrypt(new int[]{65283, 113, 102, 114, 92, 97, 118, 106, 111, 103, 92, 108, 115, 119}), 0));
                // The boolean is stored as 1 or 0. Example: an empty object stores interval 1,
                // switch 1, retries 7, request count 0 and last value 0.
                setLastValue(jSONObject.optBoolean(decrypt_string.decrypt(new int[]{63316, 11, 33, 39, 49, 11, 36, 56, 11}), false) ? 1 : 0);
            } catch (Throwable th) {
            }
        }
    }

    // Mode 0 never matches, mode 1 always matches, mode 3 matches everything except 5
    private boolean matchesMode(int i, int i2) {
        // Here i is the caller value and i2 the request count; counts of 2, 4 or more fall through
        // with false.
        boolean z = false;
        if (i2 == 0) {
            return false;
        }
        if (i2 == 1) {
            return true;
        }
        if (i2 == 3 && i != 5) {
            z = true;
        }
        return z;
    }
}
