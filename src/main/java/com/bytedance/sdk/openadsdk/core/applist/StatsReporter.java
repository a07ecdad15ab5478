/*
 * Fetches a settings JSON from a server in the background and hands it to a SettingsListener, with
 * throttled scheduling and cross-process sync. report or reportThrottled records a send time in
 * the shared static lastSendTime and submits this CacheTask to TaskExecutor. Its run method then
 * builds a device payload with collectDeviceInfo, posts it through a JsBridge and, in the
 * callback, parses the reply, checks its headers, updates the listener and picks the base URL.
 * When multi-process mode is on, broadcasts keep lastSendTime in step between processes and tell
 * other processes to reload after a successful fetch. The singleton must be obtained through
 * getInstance before any of the instance methods are used.
 */
package com.bytedance.sdk.openadsdk.core.applist;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bykv.vk.openvk.component.video.api.util.DigestUtil;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.net.callback.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.TaskExecutor;
import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.EncodingUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.MainHandlerProvider;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.download.AdClickFactory;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.DeviceIdCache;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.device.JsBridge;
import com.bytedance.sdk.openadsdk.core.device.StorageFactory;
import com.bytedance.sdk.openadsdk.core.dispatch.SettingsNotifier;
import com.bytedance.sdk.openadsdk.core.monitor.SettingsMonitor;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.cache.AdResponseParser;
import com.bytedance.sdk.openadsdk.core.report3.ReportStatus;
import com.bytedance.sdk.openadsdk.core.report.upload.PreloadManager;
import com.bytedance.sdk.openadsdk.core.stats.EventRouter;
import com.bytedance.sdk.openadsdk.monitor.ErrorReporter;
import com.bytedance.sdk.openadsdk.url.UrlResolver;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a pooled task, so recordSendTime can pass the instance straight to TaskExecutor, and the
 * executor then calls run.
 */
public class StatsReporter extends CacheTask {
    /**
     * Holds the single instance created lazily by getInstance; volatile so the double-checked
     * locking there sees a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile StatsReporter instance;
    /**
     * Taken from AppContext in the constructor rather than from the caller; it is used for
     * connectivity checks, receiver registration and payload fields.
     */
    private final Context context;
    /**
     * Never null after construction unless AppContext.getSettingsListener() itself returns null;
     * it receives parsed settings through update and is told to reload on every failure path.
     */
    private final SettingsListener listener;
    /**
     * Static and shared by every caller in this process: the throttle checks read it,
     * recordSendTime writes it, and SyncReceiver overwrites it with times broadcast from other
     * processes.
     */
    private static final AtomicLong lastSendTime = new AtomicLong(0);
    private static boolean enabled = true;
    /**
     * Set to true after the first settings update that succeeds and never cleared by this class;
     * isReported and hasReported both read it.
     */
    private static volatile boolean reported = false;
    /**
     * Non-null only while a delayed send posted by reportThrottled(true) is waiting, which stops a
     * second delayed send from being queued.
     */
    private volatile Runnable pendingTask;

    public static AtomicLong getLastSendTime() {
        return lastSendTime;
    }

    /**
     * Registered only in multi-process mode and handles the two broadcasts this class sends: mode
     * 1 carries a send time and mode 2 asks for a reload.
     */
    public class SyncReceiver extends BroadcastReceiver {
        private SyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String TAG = decrypt_string.decrypt(new int[] {53929, 250, 205, 194, 250, 204, 221, 221, 192, 199, 206, 218, 225, 204, 197, 217, 204, 219});
            LogUtils.debug(TAG, decrypt_string.decrypt(new int[] {14248, 199, 198, 250, 205, 203, 205, 193, 222, 205, 146, 136}));
            // A missing mode extra defaults to -1; that falls into the else branch and is ignored
            // because it is not 2.
            int mode = intent.getIntExtra(decrypt_string.decrypt(new int[] {46256, 210, 239, 221, 195, 215, 239, 217, 212}), -1);
            if (mode == 1) {
                long time = intent.getLongExtra(decrypt_string.decrypt(new int[] {9047, 53, 8, 58, 36, 48, 8, 35, 62, 58, 50}), -1L);
                // Only positive times are taken, which matches sendUpdateBroadcast refusing to
                // send a time that is not positive.
                if (time > 0) {
                    getLastSendTime().set(time);
                }
            } else {
                try {
                    // Any mode other than 1 or 2, or a listener that is null, ends here without
                    // any effect.
                    if (mode != 2 || StatsReporter.getListener(StatsReporter.this) == null) {
                        return;
                    }
                    StatsReporter.getListener(StatsReporter.this).reload();
                } catch (Throwable th) {
                }
            }
        }
    }

    public static boolean isReported() {
        return reported;
    }

    private boolean isUserIdMissing() {
        return TextUtils.isEmpty(AdConfigManager.getInstance().getUserId());
    }

    /**
     * Private so that getInstance is the only way to build the object; the listener argument falls
     * back to the one held by AppContext.
     */
    private StatsReporter(SettingsListener listener) {
        super(decrypt_string.decrypt(new int[] {64307, 96, 87, 88, 96, 86, 71, 71, 90, 93, 84, 64, 123, 86, 95, 67, 86, 65}));
        this.listener = listener == null ? AppContext.getSettingsListener() : listener;
        this.context = AppContext.getContext();
        // The receiver is only needed to hear from other processes, so it is registered only when
        // multi-process mode is on; a failed registration is swallowed and the reporter then works
        // for this process alone.
        if (MultiProcessUtils.isEnabled()) {
            String TAG = decrypt_string.decrypt(new int[] {37629, 158, 146, 144, 211, 159, 132, 137, 152, 153, 156, 147, 158, 152, 211, 146, 141, 152, 147, 156, 153, 142, 153, 150, 211, 142, 152, 137, 137, 148, 147, 154, 175, 152, 158, 152, 148, 139, 152, 143});
            try {
                IntentFilter intentFilter = new IntentFilter(TAG);
                // Senders must hold the permission from AdUtils.getSchemeHost(), and onReceive
                // runs on the handler from HandlerUtils instead of the main thread.
                this.context.registerReceiver(new SyncReceiver(), intentFilter, AdUtils.getSchemeHost(), HandlerUtils.getHandler());
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Broadcasts mode 2 so that each other process's SyncReceiver calls reload on its listener;
     * run sends it only after a successful fetch in multi-process mode.
     */
    public static void sendSyncRequest() {
        try {
            if (AppContext.getContext() == null) {
                return;
            }
            Intent sendIntent = new Intent();
            // setPackage limits delivery to the app's own package, and the permission built below
            // further limits which receivers get it.
            sendIntent.setPackage(AdUtils.getPackageName2());
            String TAG = decrypt_string.decrypt(new int[] {41583, 12, 0, 2, 65, 13, 22, 27, 10, 11, 14, 1, 12, 10, 65, 0, 31, 10, 1, 14, 11, 28, 11, 4, 65, 28, 10, 27, 27, 6, 1, 8, 61, 10, 12, 10, 6, 25, 10, 29});
            sendIntent.setAction(TAG);
            String MSG_TYPE = decrypt_string.decrypt(new int[] {39764, 54, 11, 57, 39, 51, 11, 61, 48});
            sendIntent.putExtra(MSG_TYPE, 2);
            String permission = AdUtils.getPackageName2() + decrypt_string.decrypt(new int[] {20282, 20, 85, 74, 95, 84, 91, 94, 73, 94, 81, 20, 74, 95, 72, 87, 83, 73, 73, 83, 85, 84, 20, 110, 110, 101, 106, 123, 116, 125, 117, 118, 115, 116});
            // Every failure, including a missing context, is swallowed, so callers never see an
            // exception from this method.
            AppContext.getContext().sendBroadcast(sendIntent, permission);
        } catch (Throwable th) {
        }
    }

    /**
     * Broadcasts mode 1 with the new send time so that other processes apply the same throttle
     * window; recordSendTime calls it right after updating lastSendTime.
     */
    public static void sendUpdateBroadcast(long newTime) {
        if (newTime <= 0) {
            return;
        }
        try {
            if (AppContext.getContext() == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setPackage(AdUtils.getPackageName2());
            String TAG = decrypt_string.decrypt(new int[] {33623, 52, 56, 58, 121, 53, 46, 35, 50, 51, 54, 57, 52, 50, 121, 56, 39, 50, 57, 54, 51, 36, 51, 60, 121, 36, 50, 35, 35, 62, 57, 48, 5, 50, 52, 50, 62, 33, 50, 37});
            intent.setAction(TAG);
            String MSG_TYPE = decrypt_string.decrypt(new int[] {507, 153, 164, 150, 136, 156, 164, 146, 159});
            intent.putExtra(MSG_TYPE, 1);
            String MSG_TIME = decrypt_string.decrypt(new int[] {22601, 43, 22, 36, 58, 46, 22, 61, 32, 36, 44});
            intent.putExtra(MSG_TIME, newTime);
            AppContext.getContext().sendBroadcast(intent, AdUtils.getSchemeHost());
        } catch (Throwable th) {
        }
    }

    /**
     * The listener is used only by the call that creates the instance; later calls return the
     * existing object and ignore their argument.
     */
    public static StatsReporter getInstance(SettingsListener listener) {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(listener);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the executor after recordSendTime, and each guard below ends the run without sending
     * a request.
     */
    @Override // com.bytedance.sdk.component.pool.CacheTask
    public void run() {
        // With no connection, the listener is asked to reload instead of fetching; a failure in
        // reload is swallowed and the run ends either way.
        if (!ConnectionUtils.isConnected(this.context)) {
            try {
                this.listener.reload();
                return;
            } catch (Throwable th) {
                return;
            }
        }

        // A request is never sent without a user id, because the payload and its signature depend
        // on it.
        if (isUserIdMissing()) {
            return;
        }

        if (!MainHandlerProvider.enabled) {
            return;
        }
        // The payload is built before the request is set up, so every value in it reflects the
        // state at the time of this run.
        JSONObject info = collectDeviceInfo();
        JsBridge bridge = new JsBridge(NetworkClient.getInstance().getNetwork().getHttpClient());
        String urlPath = decrypt_string.decrypt(new int[] {65447, 136, 198, 215, 206, 136, 198, 195, 136, 210, 201, 206, 200, 201, 136, 212, 195, 204, 136, 212, 194, 211, 211, 206, 201, 192, 212, 136});
        String urlFormat = AdUtils.normalizeUrlForAppend(urlPath);
        // The URL path is first normalized for appending and then resolved through UrlResolver
        // against the bridge, so the base host can differ between runs after the switchBaseUrl
        // calls below.
        String resolvedUrl = UrlResolver.resolveUrl(bridge, urlFormat);
        bridge.setUrl(resolvedUrl);
        String userAgent = AdUtils.getEncodedUserAgent();
        bridge.setHeader(decrypt_string.decrypt(new int[] {41257, 124, 90, 76, 91, 4, 104, 78, 76, 71, 93}), userAgent);
        bridge.dispatch(info, decrypt_string.decrypt(new int[] {13897, 58, 44, 61, 61, 32, 39, 46, 58}));
        // The callback runs asynchronously; every branch either applies new settings or reloads
        // the listener and switches the base URL to the backup.
        bridge.enqueue(new DownloadListener2() {
            @Override
            public void onResponse(BaseRequest request, ApiResponse response) {
                if (response != null && response.isSuccessful()) {
                    String dataKey = decrypt_string.decrypt(new int[] {41332, 7, 17, 0, 0, 29, 26, 19, 7});
                    Pair result;
                    try {
                        // Parsing looks for the reply data under the given key with false as the
                        // third argument; if it throws, the error goes to SettingsMonitor and
                        // nothing is applied, and onComplete is not called.
                        result = AdResponseParser.parseResponse(response, dataKey, false);
                    } catch (Throwable th) {
                        SettingsMonitor.getInstance().onError(decrypt_string.decrypt(new int[] {32672, 211, 197, 212, 212, 201, 206, 199, 255, 208, 193, 210, 211, 197}), th);
                        return;
                    }
                    JSONObject modelJson;
                    try {
                        // A second value that is not a JSONObject raises ClassCastException here,
                        // which is logged and reported the same way as a parse failure.
                        modelJson = (JSONObject) result.second;
                    } catch (Throwable th) {
                        LogUtils.error(decrypt_string.decrypt(new int[] {27793, 194, 245, 250, 194, 244, 229, 229, 248, 255, 246, 226, 217, 244, 253, 225, 244, 227}), decrypt_string.decrypt(new int[] {1763, 144, 134, 151, 151, 138, 141, 132, 195, 135, 130, 151, 130, 195, 134, 145, 145, 140, 145, 209, 217, 195}), th);
                        SettingsMonitor.getInstance().onError(decrypt_string.decrypt(new int[] {3281, 162, 180, 165, 165, 184, 191, 182, 142, 181, 180, 178, 163, 168, 161, 165}), th);
                        return;
                    }
                    // A null settings object ends the callback quietly, with no reload and no
                    // onComplete.
                    if (modelJson == null) {
                        return;
                    }
                    try {
                        Map<String, String> headers = response.getHeaders();
                        // The header check gets the re-serialized JSON text rather than the raw
                        // body, and any exception from it is swallowed so that the settings are
                        // still applied.
                        applyResponseHeaders(StatsReporter.this, modelJson.toString(), headers);
                    } catch (Throwable th) {
                    }
                    try {
                        // These steps share one try: if update throws, the base URL is not
                        // switched, the reported flag is not set and no notification goes out, but
                        // onComplete and the sync broadcast below still run.
                        StatsReporter.getListener(StatsReporter.this).update(modelJson);
                        MainHandlerProvider.switchBaseUrlOnSuccess();
                        if (!hasReported()) {
                            setReported(true);
                        }
                        AdConfigManager.getInstance().getReportStatus().refresh();
                        SettingsNotifier.notifyUpdated();
                    } catch (Throwable e) {
                        SettingsMonitor.getInstance().onError(decrypt_string.decrypt(new int[] {25807, 188, 170, 187, 187, 166, 161, 168, 144, 188, 174, 185, 170, 139, 174, 187, 174, 144, 169, 174, 166, 163, 170, 171}), e);
                    }
                    SettingsMonitor.getInstance().onComplete();
                    if (MultiProcessUtils.isEnabled()) {
                        // Other processes are told to reload only after this process has applied
                        // the new settings.
                        sendSyncRequest();
                    }
                    return;
                }
                // Reached for a null or unsuccessful response; it is handled like a network
                // failure except that no per-slot errors are reported.
                try {
                    StatsReporter.getListener(StatsReporter.this).reload();
                    AppContext.getSettingsListener().onFetchFailed();
                } catch (Throwable th) {
                }
                MainHandlerProvider.switchBaseUrlForBackup();
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                try {
                    // Reports code 1007 to PreloadManager for every key in the slot config object,
                    // then does the same reload and backup URL switch as an unsuccessful response.
                    Iterator<String> keys = AdConfigManager.getInstance().getSlotConfigs().keys();
                    while (keys.hasNext()) {
                        PreloadManager.getInstance().reportError(keys.next(), 1007);
                    }
                } catch (Throwable th) {
                }
                try {
                    StatsReporter.getListener(StatsReporter.this).reload();
                    AppContext.getSettingsListener().onFetchFailed();
                } catch (Throwable th) {
                }
                MainHandlerProvider.switchBaseUrlForBackup();
            }
        });
    }

    /**
     * Same as reportThrottled(false), which applies the ten-minute minimum gap.
     */
    public void report() {
        reportThrottled(false);
    }

    /**
     * The flag picks between two schedules. With false, a call less than 600000 ms (ten minutes)
     * after lastSendTime is dropped. With true, sends are spaced at least 60000 ms apart and a
     * call that comes too early is delayed rather than dropped.
     */
    public void reportThrottled(boolean allowThrottle) {
        String TAG = decrypt_string.decrypt(new int[] {50235, 104, 95, 80, 104, 94, 79, 79, 82, 85, 92, 72, 115, 94, 87, 75, 94, 73});
        try {
            if (!isUserIdMissing()) {
                long currentTime = System.currentTimeMillis();
                if (!allowThrottle) {
                    long lastTime = lastSendTime.get();
                    // For example, with lastSendTime at 1,000,000 and the time now at 1,500,000
                    // the gap is 500,000 < 600,000, so nothing happens; at 1,600,000 the gap is
                    // exactly 600,000 and a send is recorded.
                    if (currentTime - lastTime < 600000) {
                        return;
                    }
                    // lastSendTime is updated before the task runs, so a second call right after
                    // this one falls inside the window even if the fetch has not finished.
                    recordSendTime(currentTime);
                    return;
                }
                // Only one delayed send can be queued at a time; extra calls are logged and
                // dropped rather than stacked.
                if (this.pendingTask != null) {
                    String message = decrypt_string.decrypt(new int[] {1494, 181, 163, 164, 164, 179, 184, 162, 246, 162, 183, 165, 189, 246, 191, 165, 246, 184, 185, 162, 246, 184, 163, 186, 186, 246, 247});
                    LogUtils.info(TAG, message);
                    return;
                }
                long nextAllowViewTime = lastSendTime.get() + 60000;
                // For example, with lastSendTime 1,000,000 and now 1,030,000, the delay is
                // 1,060,000 − 1,030,000 = 30,000 ms, so the send is posted 30 seconds later; at
                // 1,070,000 the delay is −10,000 and the send happens at once.
                long delay = nextAllowViewTime - currentTime;
                if (delay > 0) {
                    this.pendingTask = new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            // Clearing the field first lets a new delayed request be queued as
                            // soon as this one fires; the send time recorded is the moment it
                            // fires, not the moment it was scheduled.
                            pendingTask = null;
                            recordSendTimeFor(StatsReporter.this, System.currentTimeMillis());
                        }
                    };
                    // The runnable is posted on the HandlerUtils handler, so the send time is
                    // recorded on that handler's thread.
                    HandlerUtils.getHandler().postDelayed(this.pendingTask, delay);
                } else {
                    this.pendingTask = null;
                    recordSendTime(currentTime);
                }
            }
        } catch (Throwable th) {
            LogUtils.error(TAG, decrypt_string.decrypt(new int[] {29350, 202, 201, 199, 194, 134, 213, 194, 205, 134, 213, 195, 210, 210, 207, 200, 193, 213, 134, 195, 212, 212, 201, 212, 156, 134}), th);
        }
    }

    /**
     * Builds the request body as one flat JSONObject of device, app and configuration values. All
     * puts share the outer try, so a throw stops at that point and later keys are missing from the
     * result.
     */
    public JSONObject collectDeviceInfo() {
        String routeValueKey = decrypt_string.decrypt(new int[] {12660, 16, 17, 2, 29, 23, 17, 43, 7, 23, 27, 6, 17});
        JSONObject addInfo = new JSONObject();
        try {
            String primaryAddressKey = decrypt_string.decrypt(new int[] {49841, 216, 193});
            addInfo.put(primaryAddressKey, DeviceInfoUtils.getIpv4Address());
            String secondaryAddressKey = decrypt_string.decrypt(new int[] {17526, 31, 6, 0, 64});
            addInfo.put(secondaryAddressKey, DeviceInfoUtils.getIpv6Address());
            String deviceIdKey = decrypt_string.decrypt(new int[] {39355, 212, 218, 210, 223});
            addInfo.put(deviceIdKey, DeviceIdCache.getDeviceId());
            String appVersionKey = decrypt_string.decrypt(new int[] {61870, 195, 193, 202, 203, 194});
            addInfo.put(appVersionKey, AppInfo.getVersion());
            String networkTypeKey = decrypt_string.decrypt(new int[] {40776, 43, 39, 38, 38, 23, 60, 49, 56, 45});
            addInfo.put(networkTypeKey, ConnectionUtils.getNetworkType(this.context));
            String flagOneKey = decrypt_string.decrypt(new int[] {55150, 1, 29});
            addInfo.put(flagOneKey, 1);
            String flagZeroKey = decrypt_string.decrypt(new int[] {13631, 80, 73, 90, 77, 76, 90, 94, 96, 73, 90, 77, 76, 86, 80, 81, 96, 75, 70, 79, 90});
            addInfo.put(flagZeroKey, 0);
            String sdkIntKey = decrypt_string.decrypt(new int[] {55759, 160, 188, 144, 174, 191, 166});
            int sdkInt = Build.VERSION.SDK_INT;
            addInfo.put(sdkIntKey, sdkInt);
            String releaseKey = decrypt_string.decrypt(new int[] {36104, 103, 123, 87, 126, 109, 122, 123, 97, 103, 102});
            addInfo.put(releaseKey, String.valueOf(Build.VERSION.RELEASE));
            String platformKey = decrypt_string.decrypt(new int[] {63921, 194, 213, 218, 238, 199, 212, 195, 194, 216, 222, 223});
            addInfo.put(platformKey, SdkConstants.PLATFORM);
            String fixedValueKey = decrypt_string.decrypt(new int[] {15027, 195, 223, 198, 212, 218, 221, 236, 197, 214, 193, 192, 218, 220, 221});
            String fixedValue = decrypt_string.decrypt(new int[] {35713, 183, 175, 181, 175, 178, 175, 177});
            addInfo.put(fixedValueKey, fixedValue);
            String detailFlagKey = decrypt_string.decrypt(new int[] {17940, 125, 103, 75, 100, 120, 97, 115, 125, 122});
            addInfo.put(detailFlagKey, SdkConstants.isDetailEnabled());
            String falseFlagKey = decrypt_string.decrypt(new int[] {6508, 5, 31, 51, 14, 3, 3, 31, 24});
            addInfo.put(falseFlagKey, false);
            String clickModeKey = decrypt_string.decrypt(new int[] {38993, 53, 62, 38, 63, 61, 62, 48, 53, 14, 34, 53, 58, 14, 39, 52, 35, 34, 56, 62, 63});
            addInfo.put(clickModeKey, AdClickFactory.getMode());
            String packageNameKey = decrypt_string.decrypt(new int[] {26932, 68, 85, 87, 95, 85, 83, 81, 107, 90, 85, 89, 81});
            addInfo.put(packageNameKey, AdUtils.getPackageName2());
            String cacheStateKey = decrypt_string.decrypt(new int[] {14965, 5, 26, 6, 28, 1, 28, 26, 27});
            addInfo.put(cacheStateKey, AdUtils.isCacheEnabled() ? 1 : 2);
            String versionNameKey = decrypt_string.decrypt(new int[] {59981, 44, 61, 61, 18, 59, 40, 63, 62, 36, 34, 35});
            addInfo.put(versionNameKey, AdUtils.getVersionName());
            String versionCodeKey = decrypt_string.decrypt(new int[] {10040, 89, 72, 72, 103, 91, 87, 92, 93});
            addInfo.put(versionCodeKey, AdUtils.getVersionCode());
            String manufacturerKey = decrypt_string.decrypt(new int[] {39227, 77, 94, 85, 95, 84, 73});
            String manufacturer = Build.MANUFACTURER;
            addInfo.put(manufacturerKey, manufacturer);
            String userIdKey = decrypt_string.decrypt(new int[] {30614, 247, 230, 230, 201, 255, 242});
            addInfo.put(userIdKey, AdConfigManager.getInstance().getUserId());
            // Seconds, not milliseconds: for example 1,234,567 ms becomes 1234. The same value is
            // used in the signature below, so the two always match.
            long ts = System.currentTimeMillis() / 1000;
            String timestampKey = decrypt_string.decrypt(new int[] {30747, 111, 104});
            addInfo.put(timestampKey, ts);
            String signSource = decrypt_string.decrypt(new int[] {57676});
            // The signature source is the user id followed by the seconds value and
            // SdkConstants.PLATFORM; for example, user id "u1" at 1234 s gives "u11234" with the
            // platform appended. With a null user id the one-character default string is used
            // instead.
            if (AdConfigManager.getInstance().getUserId() != null) {
                signSource = AdConfigManager.getInstance().getUserId().concat(String.valueOf(ts)).concat(SdkConstants.PLATFORM);
            }
            String signKey = decrypt_string.decrypt(new int[] {36384, 82, 69, 81, 127, 83, 73, 71, 78});
            // The combined string is passed through EncodingUtils.encode before it is stored, so
            // the server receives the encoded form and not the raw concatenation.
            addInfo.put(signKey, EncodingUtils.encode(signSource));
            String logTag = decrypt_string.decrypt(new int[] {22108, 53, 47, 29, 44, 44, 48, 53, 63, 61, 40, 53, 51, 50, 26, 51, 46, 57, 59, 46, 51, 41, 50, 56});
            StringBuilder logMsgBuilder = new StringBuilder();
            String logMessagePart1 = decrypt_string.decrypt(new int[] {63414, 215, 198, 198, 233, 192, 211, 196, 197, 223, 217, 216, 140});
            logMsgBuilder.append(logMessagePart1);
            String versionName = AdUtils.getVersionName();
            logMsgBuilder.append(versionName);
            String logMessagePart2 = decrypt_string.decrypt(new int[] {48467, 82527, 37, 54, 61, 55, 60, 33, 105});
            logMsgBuilder.append(logMessagePart2);
            logMsgBuilder.append(manufacturer);
            String logMessage = logMsgBuilder.toString();
            LogUtils.debug(logTag, logMessage);
            String localeKey = decrypt_string.decrypt(new int[] {2351, 67, 64, 76, 78, 67, 74, 112, 67, 78, 65, 72, 90, 78, 72, 74});
            addInfo.put(localeKey, DeviceInfoUtils.getLanguageTag());
            String regionKey = decrypt_string.decrypt(new int[] {47637, 118, 125, 116, 123, 123, 112, 121});
            addInfo.put(regionKey, SdkConstants.REGION);
            String settingValueKey = decrypt_string.decrypt(new int[] {48565, 212, 197, 197, 217, 218, 210, 234, 209, 220, 209});
            addInfo.put(settingValueKey, AdSettings.getInstance().getSettingValue());
            String baseConfigKey = decrypt_string.decrypt(new int[] {48304, 211, 209, 222, 239, 197, 195, 213, 239, 195, 213, 222, 195, 223, 194});
            addInfo.put(baseConfigKey, AdConfigManager.getInstance().getBaseConfig());
            // ErrorReporter adds its own fields into the same object; keys it writes can be
            // replaced by later puts that use the same name.
            ErrorReporter.fillInfo(this.context, addInfo);
            ErrorReporter.fillExtra(this.context, addInfo);
            String extraInfoKey = decrypt_string.decrypt(new int[] {19538, 33, 43, 33, 38, 55, 63, 13, 51, 34, 34});
            addInfo.put(extraInfoKey, SdkConstants.getExtraInfo());
            // Slot configs are sent only when the detail flag is on, the same flag whose value is
            // also sent in the payload above.
            if (SdkConstants.isDetailEnabled()) {
                String slotConfigsKey = decrypt_string.decrypt(new int[] {45372, 76, 80, 73, 91, 85, 82, 79});
                addInfo.put(slotConfigsKey, buildConfigJson());
            }
            String buildVersionKey = decrypt_string.decrypt(new int[] {17290, 227, 231, 239, 227});
            addInfo.put(buildVersionKey, AppInfo.getBuildVersion());
            String secondFlagKey = decrypt_string.decrypt(new int[] {30047, 44, 48, 42, 45, 60, 58});
            addInfo.put(secondFlagKey, 1);
            // Build.SUPPORTED_ABIS exists only from API level 21, so older devices send no ABI
            // entry; index 0 is the device's preferred ABI.
            if (sdkInt >= 21) {
                String abiKey = decrypt_string.decrypt(new int[] {4676, 32, 33, 50, 45, 39, 33, 27, 37, 38, 45});
                addInfo.put(abiKey, Build.SUPPORTED_ABIS[0]);
            }
            String token = AdConfigManager.getInstance().getToken();
            // The token, time value and extra JSON are each added only when present: a non-empty
            // token, a time value above zero and an extra object that is not null.
            if (!TextUtils.isEmpty(token)) {
                String tokenKey = decrypt_string.decrypt(new int[] {44904, 26, 1, 28, 55, 4, 1, 27, 28});
                addInfo.put(tokenKey, token);
            }
            long timeValue = AppContext.getSettingsListener().getTimeValue();
            if (timeValue > 0) {
                String timeValueKey = decrypt_string.decrypt(new int[] {45956, 224, 229, 240, 229, 219, 240, 237, 233, 225});
                addInfo.put(timeValueKey, timeValue);
            }
            JSONObject extraJson = AppContext.getSettingsListener().getExtraJson();
            if (extraJson != null) {
                String extraJsonKey = decrypt_string.decrypt(new int[] {32216, 188, 177, 191, 189, 171, 172});
                addInfo.put(extraJsonKey, extraJson);
            }
            try {
                EventRouter router = EventRouter.getInstance();
                String routeSection = decrypt_string.decrypt(new int[] {19261, 121, 88, 75, 84, 94, 88, 111, 92, 73, 88});
                String routeName = decrypt_string.decrypt(new int[] {26925, 79, 84, 89, 72, 79, 72, 67, 78, 69, 114, 65, 72, 91, 72, 65});
                String routeValue = router.query(routeSection, routeName);
                // The value comes from EventRouter as a string and is sent as a number; a string
                // that does not parse as a number is replaced by −1.
                double parsedValue = Double.parseDouble(routeValue);
                addInfo.put(routeValueKey, parsedValue);
            } catch (NumberFormatException e) {
                int fallbackValue = -1;
                addInfo.put(routeValueKey, fallbackValue);
            }

            // The enabled state is sent as 1 or 0 rather than as a JSON boolean.
            boolean configEnabled = AdConfigManager.getInstance().isEnabled();
            String enabledKey = decrypt_string.decrypt(new int[] {54432, 195, 211, 202, 255, 212, 217, 208, 197});
            int status = configEnabled ? 1 : 0;
            addInfo.put(enabledKey, status);

        } catch (Throwable th) {
            // Whatever was collected before the failure is still returned.
        }
        return addInfo;
    }

    /**
     * Returns the slot config object with a per-slot status written into each entry, or an empty
     * object when there are no slot configs.
     */
    private static JSONObject buildConfigJson() {
        JSONObject metaData = AdConfigManager.getInstance().getSlotConfigs();
        // When metaData is not null, the returned object is the same one getSlotConfigs returned,
        // so the status puts below go into that object rather than into a copy.
        JSONObject modifiedMetaData = metaData != null ? metaData : new JSONObject();
        if (metaData != null) {
            Iterator<String> keys = metaData.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Entries with an empty key, or whose value is not a JSONObject, are left as they
                // are.
                if (!TextUtils.isEmpty(key)) {
                    JSONObject item = metaData.optJSONObject(key);
                    if (item != null) {
                        try {
                            ReportStatus reportStatus = AdConfigManager.getInstance().getReportStatus();
                            String statusKey = decrypt_string.decrypt(new int[] {17910, 134, 154, 131, 145, 159, 152, 169, 131, 134, 146, 151, 130, 147, 169, 152, 147, 130, 129, 153, 132, 157});
                            // The status comes from ReportStatus looked up by the slot key; a
                            // JSONException affects only this slot and the loop goes on.
                            item.put(statusKey, reportStatus.getStatusByName(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return modifiedMetaData;
    }

    /**
     * Clears two storages from StorageFactory in turn; if the first clear throws, the method
     * returns without trying the second.
     */
    public static void clearCaches() {
        try {
            StorageFactory.get(decrypt_string.decrypt(new int[] {40202, 126, 126, 85, 121, 110, 97, 85, 121, 111, 126, 126, 99, 100, 109, 121, 85, 101, 126, 98, 111, 120})).clear();
        } catch (Throwable th) {
            return;
        }
        try {
            StorageFactory.get(decrypt_string.decrypt(new int[] {51468, 120, 120, 83, 127, 104, 103, 83, 127, 105, 120, 120, 101, 98, 107, 127, 83, 127, 96, 99, 120})).clear();
        } catch (Throwable th) {
        }
    }

    public static boolean hasReported() {
        return reported;
    }

    /**
     * Returns its argument so a caller can assign and test in one expression.
     */
    public static boolean setReported(boolean isReported) {
        reported = isReported;
        return isReported;
    }

    /**
     * Static accessors that let the inner and anonymous classes reach the private listener,
     * pending task and recordSendTime through an explicit instance.
     */
    public static SettingsListener getListener(StatsReporter instance) {
        return instance.listener;
    }

    public static Runnable setPendingTask(StatsReporter instance, Runnable task) {
        instance.pendingTask = task;
        return task;
    }

    public static void recordSendTimeFor(StatsReporter instance, long currentTime) {
        instance.recordSendTime(currentTime);
    }

    /**
     * Every accepted send goes through here: the shared time is updated first, then other
     * processes are told, then this task is submitted to TaskExecutor with the value 10, which
     * later leads to run.
     */
    private void recordSendTime(long currentTime) {
        lastSendTime.set(currentTime);
        if (MultiProcessUtils.isEnabled()) {
            sendUpdateBroadcast(currentTime);
        }
        TaskExecutor.execute(this, 10);
    }

    /**
     * Static entry point used by the response callback to reach the private header check.
     */
    public static void applyResponseHeaders(StatsReporter instance, String responseBody, Map<String, String> headers) {
        instance.applyResponseHeaders(responseBody, headers);
    }

    // The header code is only taken when its md5 signature over body, code and stamp matches.
    private void applyResponseHeaders(String responseBody, Map<String, String> headers) {
        // Stays 1 unless the signature matches; whatever the outcome, the final value is always
        // passed to ResponseVerifier.setResult.
        int securityResult = 1;
        try {
            // An empty body or a null header map skips the check and leaves the result at 1.
            if (!TextUtils.isEmpty(responseBody) && headers != null) {
                Map<String, String> transformed = new HashMap<>();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    if (key != null) {
                        // Header names are lowercased with Locale.US so that lookups below ignore
                        // case regardless of the device locale; entries with a null name are
                        // dropped.
                        String keyLower = key.toLowerCase(Locale.US);
                        String value = entry.getValue();
                        transformed.put(keyLower, value);
                    }
                }
                String codeHeader = decrypt_string.decrypt(new int[] {22435, 194, 192, 215, 202, 213, 198, 142, 192, 204, 205, 215, 209, 204, 207});
                String strCode = transformed.get(codeHeader);
                // A missing or non-numeric code or stamp header makes valueOf throw; the exception
                // is caught below and the result stays 1.
                int code = Integer.valueOf(strCode);
                String stampHeader = decrypt_string.decrypt(new int[] {11969, 181, 178});
                String strStamp = transformed.get(stampHeader);
                long stamp = Long.valueOf(strStamp);
                String signHeader = decrypt_string.decrypt(new int[] {53088, 16, 19, 20});
                String sign = transformed.get(signHeader);
                StringBuilder builder = new StringBuilder();
                // The parsed numbers are appended, not the raw header text, so for example a code
                // header of "007" adds "7"; a body "{}" with code 3 and stamp 42 gives the token
                // "{}342".
                builder.append(responseBody).append(code).append(stamp);
                String md5Token = builder.toString();
                String expect = DigestUtil.hashToHex(md5Token);
                // The hex digest is compared ignoring case, so upper- and lower-case signatures
                // both match; a missing signature header never matches.
                if (expect != null && expect.equalsIgnoreCase(sign)) {
                    securityResult = code;
                }
            }
        } catch (Throwable th) {
        }
        ResponseVerifier.setResult(securityResult);
    }
}
