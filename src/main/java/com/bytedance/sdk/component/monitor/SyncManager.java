/*
 * Fetches remote configuration for one ComponentManager slot and passes the parsed data object to
 * that slot's config manager. The main process goes prefetch or sync, then scheduleRefresh
 * (interval and throttle checks), then sendRequest on a shared executor, then startSync and
 * requestAt, which tries each configured URL in turn. Each network cycle ends with handler message
 * 101 (success) or 102 (no usable response), which clears the busy and running flags. Other
 * processes skip the network and call refreshIfStale, which asks the config manager to load its
 * config at most once an hour. restoreState loads a saved timestamp into lastSyncTime once per
 * instance; it and syncWith share this object's monitor.
 */
package com.bytedance.sdk.component.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.HttpClient;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.GetRequest;
import com.bytedance.sdk.component.diagnostics.DebugLog;
import com.bytedance.sdk.component.diagnostics.NetUtils;
import com.bytedance.sdk.component.pool.NamedThreadFactory;
import com.bytedance.sdk.component.looper.HandlerThreadManager;
import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SyncManager implements MessageHandler.Callback {
    /**
     * Static, so one switch covers every instance; only prefetch reads it.
     */
    private static boolean enabled = false;

    private final Context context;
    /**
     * Holds ProcessUtils.isMainProcess, not connectivity: true selects the network path, false the
     * local refreshIfStale path.
     */
    private final boolean networkAvailable;
    /**
     * Milliseconds of the last successful sync. Set on message 101, by refreshIfStale, and from
     * preferences in restoreState.
     */
    private long lastSyncTime = 0L;
    /**
     * Set on the executor thread whenever the device is connected, and drives the two-minute
     * throttle in scheduleRefresh.
     */
    private long lastAttemptTime = 0L;
    /**
     * Guards against overlapping cycles: sendRequest sets it by compare-and-set, and handleMessage
     * or a failing startSync clears it.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Until restoreState has run, scheduleRefresh ignores the two-minute attempt throttle.
     */
    private volatile boolean initialized = false;
    /**
     * Cleared by the first scheduleRefresh; while still set, each cycle result in handleMessage
     * triggers another sync() pass.
     */
    private boolean firstRun = true;
    private HttpClient requestClient;
    private volatile boolean extraFlag = false;
    /**
     * Set by startSync and cleared by handleMessage; scheduleRefresh does nothing while it is set.
     */
    private boolean busy = false;
    /**
     * Selects the ComponentManager slot whose device provider and config manager are used.
     */
    private int slotIndex;
    private static ThreadPoolExecutor executor;

    /**
     * Messages posted here come back to handleMessage, which is the only place cycle results are
     * processed.
     */
    public final MessageHandler handler = HandlerThreadManager.getInstance().obtainHandler(this,
            decrypt_string.decrypt(new int[]{10201, 173, 173, 244, 183, 188, 173})
    );

    public static void setExecutor(ThreadPoolExecutor executor) {
        SyncManager.executor = executor;
    }

    /**
     * Double-checked lazy creation unless setExecutor supplied a pool first: two core and two max
     * threads, an unbounded queue, and a 20-second keep-alive.
     */
    public static ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            synchronized (SyncManager.class) {
                if (executor == null) {
                    executor = new SafeThreadPool(
                            2,
                            2,
                            20L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory(
                                    decrypt_string.decrypt(new int[]{30925, 185, 163, 174, 226, 140, 189, 189, 142,
                                            162, 163, 171, 164, 170})
                            )
                    );
                    // Lets the two core threads exit after 20 idle seconds instead of living for
                    // the whole process.
                    executor.allowCoreThreadTimeOut(true);
                }
            }
        }
        return executor;
    }

    public SyncManager(Context context, int slotIndex) {
        this.context = context;
        this.networkAvailable = ProcessUtils.isMainProcess(context);
        this.slotIndex = slotIndex;
    }

    /**
     * Built on first use and then reused for every URL attempt, with 10-second connect, read and
     * write timeouts.
     */
    private HttpClient getRequestClient() {
        if (requestClient == null) {
            requestClient = new HttpClient
                    .Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .build();
        }
        return requestClient;
    }

    /**
     * The result is false in both branches. With no URLs it returns without starting the request
     * chain, so no handler message is posted.
     */
    private boolean sendFirstRequest() {
        final String[] urls = getUrls();
        if (urls == null || urls.length == 0) {
            return false;
        }
        requestAt(0);
        return false;
    }

    /**
     * Example: background=true gives a 6-minute interval, so a last sync 5 minutes ago is not due.
     * Otherwise 12 hours must pass, and separately more than 2 minutes since the last attempt,
     * unless initialization has not run yet.
     */
    private void scheduleRefresh(boolean background) {
        if (busy) {
            return;
        }
        // Zeroing both timestamps on the first call makes that call due and allowed, because now
        // minus zero exceeds both intervals.
        if (firstRun) {
            firstRun = false;
            lastSyncTime = 0L;
            lastAttemptTime = 0L;
        }

        // 6 minutes when forced, 12 hours otherwise
        final long intervalMs = background ? 6L * 60L * 1000L : 12L * 60L * 60L * 1000L;
        final long now = System.currentTimeMillis();
        final boolean due = (now - lastSyncTime) > intervalMs;
        final boolean allowed = (now - lastAttemptTime) > (2L * 60L * 1000L) || !initialized;
        if (due && allowed) {
            sendRequest();
        }
    }

    /**
     * Returns at once on the main looper so preference reads and config loading stay off the UI
     * thread. Any exception is swallowed.
     */
    public void syncIfNeeded() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        try {
            if (networkAvailable) {
                restoreState();
            } else {
                refreshIfStale();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Always returns true, even when the background task later finds no network or another cycle
     * already running.
     */
    public boolean sendRequest() {
        String str = decrypt_string.decrypt(new int[]{28254, 58, 49, 12, 59, 56, 44, 59, 45, 54, 100, 126, 43, 46, 58,
                63, 42, 55, 48, 57, 126, 45, 42, 63, 42, 59, 126});
        DebugLog.e(decrypt_string.decrypt(new int[]{43483, 143, 149, 152, 150, 186, 181, 186, 188, 190, 169}),
                str + running.get());
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                boolean isConnected = NetUtils.isNetworkConnected(context);
                // When offline nothing changes, including lastAttemptTime and the running flag.
                if (isConnected) {
                    // Stamped before the compare-and-set, so a rejected concurrent attempt still
                    // restarts the two-minute window.
                    lastAttemptTime = System.currentTimeMillis();
                    if (!running.compareAndSet(false, true)) {
                        DebugLog.e(decrypt_string.decrypt(new int[]{15596, 184, 162, 175, 161, 141, 130, 141, 139, 137,
                                        158}),
                                decrypt_string.decrypt(new int[]{48547, 199, 204, 241, 198, 197, 209, 198, 208, 203,
                                        143, 131, 194, 207, 209, 198, 194, 199, 218, 131, 209, 214, 205, 205, 202, 205,
                                        196}));
                        return;
                    }
                    // isConnected is always true here, so this path always takes the request
                    // branch of startSync.
                    startSync(isConnected);
                }
            }
        });
        return true;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Never returns null: a missing provider or a null or empty list yields an empty array.
     */
    public String[] getUrls() {
        String[] urls1 = null;
        if (ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider() != null) {
            urls1 = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getConfigUrls();
        }
        return urls1 != null && urls1.length > 0 ? urls1 : new String[0];
    }

    public static void setEnabled(boolean b) {
        enabled = b;
    }

    /**
     * restoreState runs first so lastSyncTime holds the saved value before results arrive.
     * background=false posts 102 at once and ends the cycle without any request.
     */
    public void startSync(boolean background) {
        DebugLog.e(decrypt_string.decrypt(new int[]{44043, 95, 69, 72, 70, 106, 101, 106, 108, 110, 121}),
                decrypt_string.decrypt(new int[]{3632, 84, 95, 98, 85, 86, 66, 85, 67, 88, 28, 16, 81, 83, 68, 69, 81,
                        92, 16, 66, 85, 65, 69, 85, 67, 68}));
        restoreState();
        busy = true;
        if (!background) {
            handler.sendEmptyMessage(102);
            return;
        }
        try {
            this.sendFirstRequest();
        } catch (Exception ignore) {
            // Only running is reset here; busy stays as startSync set it.
            running.set(false);
        }
    }

    /**
     * 101 records the success time. 102 leaves lastSyncTime unchanged, so the next scheduleRefresh
     * is still due and is held back only by the attempt throttle. busy is cleared before sync() so
     * scheduleRefresh can proceed, and running is cleared last.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102: {
                String str = decrypt_string.decrypt(new int[]{59840, 148, 142, 131, 141, 161, 174, 161, 167, 165, 178});
                busy = false;
                if (firstRun) {
                    sync();
                }
                DebugLog.e(str, decrypt_string.decrypt(new int[]{59225, 61, 54, 11, 60, 63, 43, 60, 42, 49, 117, 121,
                        60, 43, 43, 54, 43}));
                running.set(false);
                break;
            }
            case 101: {
                String str = decrypt_string.decrypt(new int[]{59840, 148, 142, 131, 141, 161, 174, 161, 167, 165, 178});
                busy = false;
                lastSyncTime = System.currentTimeMillis();
                DebugLog.e(str, decrypt_string.decrypt(new int[]{15153, 85, 94, 99, 84, 87, 67, 84, 66, 89, 29, 17, 66,
                        68, 82, 82}));
                if (firstRun) {
                    sync();
                }
                running.set(false);
                break;
            }
        }
    }

    /**
     * A String response is parsed and its code field checked here. A JSONObject is accepted as is,
     * because requestAt has already checked its code. Any other type returns false. A missing data
     * object throws.
     */
    private boolean parseResponse(Object resp) throws Exception {
        JSONObject wrapper = null;
        if (resp instanceof String) {
            String byteArrayResponse = (String) resp;
            if (TextUtils.isEmpty(byteArrayResponse)) {
                return false;
            }
            wrapper = new JSONObject(byteArrayResponse);
            String retCode = wrapper.getString(decrypt_string.decrypt(new int[]{18104, 213, 221, 203, 203, 217, 223,
                    221}));
            if (!decrypt_string.decrypt(new int[]{21637, 246, 240, 230, 230, 224, 246, 246}).equals(retCode)) {
                return false;
            }
        } else if (resp instanceof JSONObject) {
            wrapper = (JSONObject) resp;
        }
        if (wrapper == null) {
            return false;
        }
        JSONObject dataObj = wrapper.getJSONObject(decrypt_string.decrypt(new int[]{56152, 60, 57, 44, 57}));
        // Uses the same monitor as restoreState and syncWith while writing the current time to
        // shared preferences.
        synchronized (this) {
            context.getSharedPreferences(
                    decrypt_string.decrypt(new int[]{10683, 200, 200, 228, 218, 203, 203, 228, 216, 212, 213, 221, 210,
                            220}),
                    Context.MODE_PRIVATE
            ).edit().putLong(decrypt_string.decrypt(new int[]{15101, 145, 156, 142, 137, 162, 143, 152, 155, 143, 152,
                    142, 149, 162, 137, 148, 144, 152}), System.currentTimeMillis()).apply();
        }
        // Returns true even when the slot has no config manager to receive the data.
        if (ComponentManager.getInstance().getSlot(slotIndex).getConfigManager() != null) {
            ComponentManager.getInstance().getSlot(slotIndex).getConfigManager().updateFromJson(dataObj);
        }
        return true;
    }

    private void sendMessage(int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * Walks the URL list through callbacks. Example: with URLs [a, b], a fails and calls
     * requestAt(1); b fails and calls requestAt(2); 2 is past the end, so 102 is posted.
     */
    private void requestAt(final int index) {
        String[] urls = getUrls();
        if (urls == null || urls.length <= index) {
            sendMessage(102);
            return;
        }
        String urlToRequest = urls[index];
        if (TextUtils.isEmpty(urlToRequest)) {
            sendMessage(102);
            return;
        }
        try {
            String fullUrl = buildUrl(urlToRequest);
            if (TextUtils.isEmpty(fullUrl)) {
                sendMessage(102);
                return;
            }

            // Each attempt builds a new request from the shared client, with the device query
            // parameters added.
            GetRequest request = getRequestClient().newDownloader();
            request.setUrl(fullUrl);
            addDeviceInfo(request);

            // On any failure, fall through to the next URL in the list
            request.enqueue(new DownloadListener2() {
                @Override
                public void onResponse(BaseRequest call, ApiResponse response) {
                    if (response != null && response.isSuccess()) {
                        JSONObject json = null;
                        try {
                            // An unparseable body leaves json null, and the next branch moves on
                            // to the next URL.
                            json = new JSONObject(response.getBody());
                        } catch (Exception ignore) {
                        }
                        if (json == null) {
                            requestFrom(SyncManager.this, index + 1);
                            return;
                        }
                        String code = null;
                        try {
                            code = json.getString(decrypt_string.decrypt(new int[]{30522, 87, 95, 73, 73, 91, 93,
                                    95}));
                        } catch (Exception ignore) {
                        }
                        if (!decrypt_string.decrypt(new int[]{50548, 7, 1, 23, 23, 17, 7, 7}).equals(code)) {
                            requestFrom(SyncManager.this, index + 1);
                            return;
                        }
                        try {
                            // Success posts 101 and stops the chain. A false result moves to the
                            // next URL. An exception here is swallowed and posts nothing.
                            if (handleResponse(SyncManager.this, json)) {
                                sendMessageTo(SyncManager.this, 101);
                            } else {
                                requestFrom(SyncManager.this, index + 1);
                            }
                        } catch (Exception ignore) {
                        }
                    } else {
                        requestFrom(SyncManager.this, index + 1);
                    }
                }

                @Override
                public void onFailure(BaseRequest call, IOException e) {
                    requestFrom(SyncManager.this, index + 1);
                }
            });
        } catch (Throwable t) {
            // Errors building or enqueueing the request are only logged.
            String str = decrypt_string.decrypt(new int[]{371, 7, 1, 10, 83, 18, 3, 3, 83, 16, 28, 29, 21, 26, 20, 83,
                    22, 11, 16, 22, 3, 7, 26, 28, 29, 73, 83});
            DebugLog.e(decrypt_string.decrypt(new int[]{29309, 60, 13, 13, 62, 18, 19, 27, 20, 26}), str + t);
        }
    }

    /**
     * Wraps the list entry in fixed prefix and suffix strings. An empty entry gives null, which
     * requestAt treats as the end of the chain.
     */
    private String buildUrl(String urlToRequest) {
        if (TextUtils.isEmpty(urlToRequest)) {
            return null;
        }
        return decrypt_string.decrypt(new int[]{57165, 37, 57, 57, 61, 62, 119, 98, 98}) + urlToRequest
                + decrypt_string.decrypt(new int[]{44, 3, 75, 73, 88, 115, 72, 67, 65, 77, 69, 66, 95, 3, 90, 24, 3});
    }

    /**
     * Adds location parameters only when the last address has both latitude and longitude, and the
     * city is URI-encoded. Numeric values and some provider fields have the pmTs string appended.
     */
    private void addDeviceInfo(GetRequest request) {
        if (request == null) {
            return;
        }
        Address address = null;
        if (ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider() != null) {
            address = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getLastAddress(context);
        }

        final String pmTs = decrypt_string.decrypt(new int[]{64991});
        if (address != null && address.hasLatitude() && address.hasLongitude()) {
            String latV = address.getLatitude() + pmTs;
            request.addQueryParam(decrypt_string.decrypt(new int[]{6518, 26, 23, 2, 31, 2, 3, 18, 19}), latV);

            String lonV = address.getLongitude() + pmTs;
            request.addQueryParam(decrypt_string.decrypt(new int[]{36097, 109, 110, 111, 102, 104, 117, 116, 101, 100}),
                    lonV);

            String cityV = address.getLocality();
            if (!TextUtils.isEmpty(cityV)) {
                cityV = Uri.encode(cityV);
                request.addQueryParam(decrypt_string.decrypt(new int[]{63300, 39, 45, 48, 61}), cityV);
            }
        }

        // Sent only when extraFlag is set.
        if (this.extraFlag)
            request.addQueryParam(decrypt_string.decrypt(new int[]{11728, 182, 191, 162, 179, 181}),
                    decrypt_string.decrypt(new int[]{31929, 136}));
        try {
            String abi;
            // On API 21 and later the first entry of SUPPORTED_ABIS is used, otherwise CPU_ABI.
            // Failures are printed and the parameter is left out.
            if (Build.VERSION.SDK_INT >= 21) {
                abi = Build.SUPPORTED_ABIS[0];
            } else {
                abi = Build.CPU_ABI;
            }
            request.addQueryParam(
                    decrypt_string.decrypt(new int[]{43437, 204, 207, 196}),
                    abi
            );
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // These parameters are sent only when the slot has a device provider; the slot is looked
        // up again for each value.
        if (ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider() != null) {
            String version = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getVersion() + pmTs;
            request.addQueryParam(decrypt_string.decrypt(new int[]{53745, 144, 152, 149}), version);

            String region = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getRegion();
            request.addQueryParam(decrypt_string.decrypt(new int[]{52927, 219, 218, 201, 214, 220, 218, 224, 207, 211,
                    222, 203, 217, 208, 205, 210}), region);

            String model = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getDeviceModel();
            request.addQueryParam(decrypt_string.decrypt(new int[]{4873, 106, 97, 104, 103, 103, 108, 101}), model);

            String appName = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getAppName() + pmTs;
            request.addQueryParam(decrypt_string.decrypt(new int[]{45628, 74, 89, 78, 79, 85, 83, 82, 99, 95, 83, 88,
                    89}), appName);

            String osVersion = ComponentManager.getInstance().getSlot(slotIndex).getDeviceProvider().getOsVersion();
            request.addQueryParam(decrypt_string.decrypt(new int[]{28969, 74, 92, 90, 93, 70, 68, 118, 64, 71, 79, 70,
                    118, 24}), osVersion);
        }
    }

    /**
     * Loads at most once per hour: with lastSyncTime at 0 the first call always loads. The
     * timestamp is updated before loading, so a loadConfig that throws still waits a full hour
     * before the next try.
     */
    public synchronized void refreshIfStale() {
        if (System.currentTimeMillis() - lastSyncTime > 3600000L) {
            lastSyncTime = System.currentTimeMillis();
            try {
                if (ComponentManager.getInstance().getSlot(slotIndex).getConfigManager() != null) {
                    ComponentManager.getInstance().getSlot(slotIndex).getConfigManager().loadConfig();
                }
            } catch (Exception ignore) {
            }
        }
    }

    public void sync() {
        syncWith(false);
    }

    /**
     * In the main process this defers to scheduleRefresh. Elsewhere it queues refreshIfStale only
     * while lastSyncTime is still at or below zero, and swallows any rejection from the executor.
     */
    public synchronized void syncWith(boolean background) {
        if (networkAvailable) {
            scheduleRefresh(background);
        } else if (lastSyncTime <= 0L) {
            try {
                getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        refreshIfStale();
                    }
                });
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Runs once per instance. The saved time is clamped to now: if it is an hour ahead, now minus
     * lastSyncTime would be negative and scheduleRefresh would not find a sync due.
     */
    public void restoreState() {
        synchronized (this) {
            if (!initialized) {
                initialized = true;
                SharedPreferences prefs = context.getSharedPreferences(
                        decrypt_string.decrypt(new int[]{16074, 185, 185, 149, 171, 186, 186, 149, 169, 165, 164, 172,
                                163, 173}), Context.MODE_PRIVATE
                );
                long saved = prefs.getLong(decrypt_string.decrypt(new int[]{55412, 24, 21, 7, 0, 43, 6, 17, 18, 6, 17,
                        7, 28, 43, 0, 29, 25, 17}), 0L);
                long now = System.currentTimeMillis();
                lastSyncTime = saved > now ? now : saved;

                try {
                    if (ComponentManager.getInstance().getSlot(slotIndex).getConfigManager() != null) {
                        ComponentManager.getInstance().getSlot(slotIndex).getConfigManager().restoreFromPrefs();
                    }
                } catch (Exception ignore) {
                }
            }
        }
    }

    // Accessors used by the anonymous request callback
    private static void sendMessageTo(SyncManager m, int what) {
        m.sendMessage(what);
    }

    /**
     * Lets the anonymous callback in requestAt advance to the next URL index.
     */
    private static void requestFrom(SyncManager m, int idx) {
        m.requestAt(idx);
    }

    /**
     * Lets the callback hand a checked JSON response to parseResponse, propagating its exceptions.
     */
    private static boolean handleResponse(SyncManager m, Object obj) throws Exception {
        return m.parseResponse(obj);
    }

    /**
     * Does nothing while disabled or when ComponentManager returns no instance. The main process
     * uses the 6-minute background interval; other processes go through sync().
     */
    public static void prefetch(Context context, int slotIndex) {
        if (!enabled) {
            return;
        }
        SyncManager dc = ComponentManager.getInstance().getSyncManager(slotIndex, context);
        if (dc == null) {
            return;
        }
        if (ProcessUtils.isMainProcess(context)) {
            dc.syncWith(true);
        } else {
            dc.sync();
        }
    }
}
