/*
 * Loads a JSON settings block from one of three places, saved SharedPreferences text, a bundled
 * asset file or a network download, and hands its nested settings object to DispatchSettings. A
 * run moves `state` from idle through loading to loaded or failed, and every load attempt is
 * reported with its source type, error code and elapsed time since `startTime`. A network download
 * that succeeds is encoded and saved under the request's key, so later runs find it through
 * `readCache`. `sendAdRequest` is a separate path: it sends an ad payload to several targets
 * through a DispatchGroup and reports each target's outcome.
 */
package com.bytedance.sdk.openadsdk.core.preload.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.dispatch.config.DispatchSettings;
import com.bytedance.sdk.component.dispatch.core.DispatchGroup;
import com.bytedance.sdk.component.dispatch.core.DispatchTask;
import com.bytedance.sdk.component.dispatch.listener.DispatchCallback;
import com.bytedance.sdk.component.dispatch.listener.ListenerProvider;
import com.bytedance.sdk.component.dispatch.listener.ProgressListener;
import com.bytedance.sdk.component.dispatch.listener.ResultListener;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.listener.DownloadListener2;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.HttpLoader;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.StringEncoder;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.applist.AppInfo;
import com.bytedance.sdk.openadsdk.core.cache.AdResponseParser;
import com.bytedance.sdk.openadsdk.core.cache.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.report.ReportConstants;
import com.bytedance.sdk.openadsdk.core.stats.params.EventParams;
import com.bytedance.sdk.openadsdk.core.stats.params.JsonConvertible;
import com.bytedance.sdk.openadsdk.stats.task.RequestTask;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigCache {
    /**
     * Preferences key of the last config that was read or requested; it is also sent in every load
     * report.
     */
    private static String cacheKey;
    /**
     * Milliseconds from `startTime` to the end of the last load attempt.
     */
    private static long duration;

    /**
     * Shared store that holds encoded config strings, one entry per config key, written by the
     * network path and read by `readCache`.
     */
    private static SharedPreferences prefs = AppContext.getContext().getSharedPreferences(
            decrypt_string.decrypt(new int[]{60323, 214, 192, 203, 194, 202, 205, 252, 199, 194, 215, 194}),
            Context.MODE_PRIVATE);
    /**
     * Wall-clock start of the current load attempt; each duration is computed against it, so it
     * must be set before a load begins.
     */
    private static long startTime;
    // 0 = bundled asset, 1 = network, 2 = local cache
    private static int sourceType;
    /**
     * Where the config came from: a config URL, or the asset path when the bundled file was used.
     */
    private static String source;
    /**
     * -1 means no error; the asset reader and the timeout path replace it with a specific code.
     */
    private static int errorCode = -1;
    // 0 = idle, 1 = loading, 2 = loaded, 3 = failed
    private static AtomicInteger state = new AtomicInteger(0);
    /**
     * Set by `sendAdRequest` when at least one dispatch target succeeds; it gates whether the
     * payload is added to the report.
     */
    private static boolean requested = false;

    static {
        // -1 marks "no source yet" until a load path picks cache, asset or network.
        sourceType = -1;
    }

    public static long getDuration() {
        return duration;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    /**
     * Tries the saved cache first, then the bundled asset, and marks the state failed if neither
     * gives a non-empty object. It resets `errorCode` first, so a code set by an earlier timeout
     * is not reported again here. Example: `startTime` 1000 and a cache hit at 1045 report a
     * duration of 45 ms with source type 2.
     */
    private static void loadConfig() {
        errorCode = -1;
        AppInfo appInfo = AppContext.getAppInfo();
        // With no AppInfo there is no cache key, so the search goes straight to the asset.
        if (appInfo != null) {
            String configKey = appInfo.getConfigKey();
            String configUrl = appInfo.getConfigUrl();
            JSONObject localConfig = readCache(configKey, configUrl);
            if (localConfig != null && localConfig.length() > 0) {
                sourceType = 2;
                cacheKey = configKey;
                source = configUrl;
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                duration = currentTimeMillis;
                reportLoad(errorCode, sourceType, currentTimeMillis);
                applyConfig(localConfig);
                return;
            }
        }
        Context context = AppContext.getContext();
        String assetPath = decrypt_string.decrypt(new int[]{57681, 36, 50, 14, 53, 34, 61, 126, 36, 50, 14, 53, 34, 61, 127, 51, 56, 63});
        JSONObject configObject = loadFromAssets(context, assetPath);
        if (configObject != null && configObject.length() > 0) {
            sourceType = 0;
            source = assetPath;
            long currentTimeMillis2 = System.currentTimeMillis() - startTime;
            duration = currentTimeMillis2;
            reportLoad(errorCode, sourceType, currentTimeMillis2);
            applyConfig(configObject);
            return;
        }
        // Both sources failed: the state becomes failed, and the report carries any asset error
        // code together with the duration stored earlier, not a newly measured one.
        state.set(3);
        reportLoad(errorCode, sourceType, duration);
    }

    /**
     * Non-blocking load: it only returns true when the config is already loaded. It returns false
     * while a load runs, after any failure and when it has just started a background load, so
     * callers must poll it again later.
     */
    public static boolean tryAsyncLoad() {
        if (state.get() == 2) {
            return true;
        }
        // A failed state is final for this path; only `tryLoad` starts a new attempt after a
        // failure.
        if (state.get() == 3 || state.get() == 1) {
            return false;
        }
        AppInfo appInfo = AppContext.getAppInfo();
        if (appInfo == null) {
            return false;
        }
        if (appInfo.isConfigEnabled()) {
            // Loading is set before the task is queued, so a second call made in the meantime
            // returns false instead of queuing a duplicate task.
            state.set(1);
            PoolConstants.execute(new CacheTask(decrypt_string.decrypt(new int[]{64117})) {
                @Override
                public void run() {
                    // The background task sets its own start time, so the reported duration counts
                    // from the moment the task runs, not from when it was queued.
                    AdConfigCache.setStartTime(System.currentTimeMillis());
                    AdConfigCache.finishLoad();
                }
            });
            return false;
        }
        return false;
    }

    public static void finishLoad() {
        loadConfig();
    }

    public static String getCacheKey() {
        return cacheKey;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static int setSourceType(int i) {
        sourceType = i;
        return i;
    }

    /**
     * Runs after a failed or unusable network response: it reports code 100008 with the elapsed
     * time, then falls back to cache or asset through `loadConfig`. That call resets `errorCode`,
     * so the fallback report has no error code if the fallback succeeds.
     */
    private static void handleTimeout() {
        errorCode = 100008;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        duration = currentTimeMillis;
        reportLoad(errorCode, sourceType, currentTimeMillis);
        loadConfig();
    }

    public static int getSourceType() {
        return sourceType;
    }

    public static void onTimeout() {
        handleTimeout();
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long setStartTime(long j) {
        startTime = j;
        return j;
    }

    public static String getSource() {
        return source;
    }

    public static long setDuration(long j) {
        duration = j;
        return j;
    }

    public static String setSource(String str) {
        source = str;
        return str;
    }

    public static String setCacheKey(String str) {
        cacheKey = str;
        return str;
    }

    /**
     * Only the nested object under one fixed key is used; a top-level object without it, or with
     * an empty one, counts as a failure and sets state 3.
     */
    private static void applyConfig(JSONObject o) {
        if (o == null || o.length() <= 0) {
            state.set(3);
            return;
        }
        JSONObject optJSONObject = o.optJSONObject(decrypt_string.decrypt(new int[]{4017, 212, 199, 212, 223, 197, 238, 197, 212, 220, 193, 221, 208, 197, 212}));
        if (optJSONObject != null && optJSONObject.length() > 0) {
            DispatchSettings.INSTANCE.update(optJSONObject);
            state.set(2);
            return;
        }
        state.set(3);
    }

    /**
     * Public entry to `reportLoad`, used by the network callbacks.
     */
    public static void reportEvent(int errorCode, int sourceType, long duration) {
        reportLoad(errorCode, sourceType, duration);
    }

    public static void setConfig(JSONObject config) {
        applyConfig(config);
    }

    /**
     * Returns the value it stores, like the other setters here, which the anonymous callbacks call
     * to reach the static fields.
     */
    public static boolean setRequested(boolean requested) {
        AdConfigCache.requested = requested;
        return requested;
    }

    /**
     * Loads the config for one key and URL: it reads the saved cache first and falls back to an
     * HTTP download. The key, source and start time are recorded before the empty checks, so an
     * early return still leaves them changed.
     */
    public static void fetchConfig(String apiUrl, final String url) {
        LogUtils.d(decrypt_string.decrypt(new int[]{35794, 135, 145, 186, 179, 187, 188, 141, 167, 166, 187, 190, 161}),
                decrypt_string.decrypt(new int[]{47089, 130, 144, 135, 148, 164, 178, 153, 144, 152, 159, 181, 130, 157}));
        final String str = apiUrl;
        cacheKey = str;
        source = url;
        startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // A cache hit reports a source type 2 load and returns without calling `applyConfig` and
        // without starting a network request.
        JSONObject readCache = readCache(str, url);
        if (readCache != null && readCache.length() > 0) {
            sourceType = 2;
            cacheKey = str;
            source = url;
            long currentTimeMillis = System.currentTimeMillis() - startTime;
            duration = currentTimeMillis;
            reportLoad(errorCode, sourceType, currentTimeMillis);
            return;
        }
        // When the network client has no sender, the method returns quietly, with no report and no
        // state change.
        final HttpLoader loader = NetworkClient.getInstance().getClient().newSender();
        if (loader == null) {
            return;
        }
        loader.setUrl(url);
        loader.enqueue(new DownloadListener2() {
            @Override
            public void onFailure(BaseRequest request, IOException exception) {
                // A transport failure is tagged as a network source (1) and then follows the same
                // timeout route as a bad response.
                AdConfigCache.setSourceType(1);
                AdConfigCache.onTimeout();
            }

            @Override
            public void onResponse(BaseRequest request, ApiResponse response) {
                AdConfigCache.setSourceType(1);
                // The key and URL are set again because other calls can change the shared static
                // fields while this request is in flight.
                AdConfigCache.setCacheKey(str);
                AdConfigCache.setSource(url);
                try {
                    if (response == null || !response.isSuccess()) {
                        AdConfigCache.onTimeout();
                    } else {
                        byte[] body = response.getBodyBytes();
                        String decrypt = decrypt_string.decrypt(new int[]{598, 35, 53, 62, 55, 63, 56, 9, 50, 37, 58});
                        // The body goes through the same parser as the bundled asset, called with
                        // the same string argument.
                        JSONObject parseDecryptedBytes = AdResponseParser.parseDecryptedBytes(body, decrypt);
                        AdConfigCache.setDuration(System.currentTimeMillis() - AdConfigCache.getStartTime());
                        // An empty or missing result is still reported as a network attempt, then
                        // handled by the timeout fallback.
                        if (parseDecryptedBytes == null || parseDecryptedBytes.length() <= 0) {
                            AdConfigCache.reportEvent(AdConfigCache.getErrorCode(), AdConfigCache.getSourceType(), AdConfigCache.getDuration());
                            AdConfigCache.onTimeout();
                            return;
                        }
                        AdConfigCache.reportEvent(AdConfigCache.getErrorCode(), AdConfigCache.getSourceType(), AdConfigCache.getDuration());
                        // The config is applied before it is saved, so a failure in encoding or
                        // saving goes to the catch block after the settings are already updated.
                        AdConfigCache.setConfig(parseDecryptedBytes);
                        String encoded = StringEncoder.encode(parseDecryptedBytes.toString());
                        SharedPreferences.Editor edit = AdConfigCache.getPrefs().edit();
                        // Saved under the request's key in encoded form; `readCache` decodes it
                        // with `StringEncoder.decode` on a later load.
                        edit.putString(str, encoded).apply();
                    }
                } catch (Throwable th) {
                    // Any exception while parsing, applying or saving sends the flow to the
                    // timeout fallback instead of leaving the state at loading.
                    AdConfigCache.onTimeout();
                }
            }
        });
    }


    /**
     * Blocking load on the calling thread: it returns true as soon as loading has been attempted,
     * even if `loadConfig` ends in the failed state. Unlike `tryAsyncLoad`, it retries after an
     * earlier failure.
     */
    public static boolean tryLoad() {
        if (state.get() == 2) {
            return true;
        }
        AppInfo appInfo = AppContext.getAppInfo();
        if (appInfo == null) {
            return false;
        }
        if (!appInfo.isConfigEnabled()) {
            return false;
        }
        startTime = System.currentTimeMillis();

        loadConfig();
        return true;
    }

    /**
     * Returns the saved config for `key`, or null when the key is empty, nothing is stored, or
     * decoding or JSON parsing throws. A hit also records source type 2, the key and the URL in
     * the shared fields.
     */
    public static JSONObject readCache(String key, String url) {
        String str;
        // An empty URL alone is allowed; only the key is needed for the lookup.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(key)) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            SharedPreferences sharedPreferences = prefs;
            str = decrypt_string.decrypt(new int[]{32633});
            String string = sharedPreferences.getString(key, str);
            if (!TextUtils.isEmpty(string)) {
                String decoded = StringEncoder.decode(string);
                sourceType = 2;
                cacheKey = key;
                source = url;
                return new JSONObject(decoded);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bit 2 of the stored network type chooses the mode. Example: type 3 (binary 11) gives 3 & 2 =
     * 2 and the async path; type 1 gives 0 and the blocking `tryLoad`.
     */
    public static boolean checkLoad() {
        boolean isNetwork2True = (ConfigStore.getInstance().getNetworkType() & 2) == 2;
        if (isNetwork2True) {
            return tryAsyncLoad();
        }
        return tryLoad();
    }

    /**
     * Queues one report event per load attempt. The error code is added only when it is not -1,
     * and each event gets a new random UUID. Source and cache key are read from the static fields
     * when the event is built, not captured at the time of the call.
     */
    private static void reportLoad(final int errorCode, final int sourceType, final long duration) {
        ReportConstants.getInstance().submit(new RequestTask() {
            @Override
            public JsonConvertible createEvent() {
                JSONObject json = new JSONObject();
                try {
                    if (errorCode != -1) {
                        json.put(decrypt_string.decrypt(new int[]{54260, 144, 135, 152, 171, 145, 134, 134, 155, 134, 171, 151, 155, 144, 145}), errorCode);
                    }
                    json.put(decrypt_string.decrypt(new int[]{60773, 1, 22, 9, 58, 16, 23, 9}), AdConfigCache.getSource());
                    json.put(decrypt_string.decrypt(new int[]{12753, 181, 162, 189, 142, 188, 181, 228}), AdConfigCache.getCacheKey());
                    json.put(decrypt_string.decrypt(new int[]{61137, 181, 162, 189, 142, 189, 190, 176, 181, 142, 165, 168, 161, 180}), sourceType);
                    json.put(decrypt_string.decrypt(new int[]{64611, 7, 16, 15, 60, 15, 12, 2, 7, 60, 23, 10, 14, 6}), duration);
                    json.put(decrypt_string.decrypt(new int[]{63171, 167, 176, 175, 156, 176, 183, 162, 183, 176, 156, 170, 167}), UUID.randomUUID());
                } catch (Throwable th) {
                }
                return EventParams.newInstance().setType(decrypt_string.decrypt(new int[]{14402, 55, 33, 42, 35, 43, 44, 29, 49, 54, 35, 54, 49, 29, 54, 48, 35, 33, 41, 39, 48})).setEventName(json.toString());
            }
        }, decrypt_string.decrypt(new int[]{16183, 66, 84, 95, 86, 94, 89, 104, 68, 67, 86, 67, 68, 104, 67, 69, 86, 84, 92, 82, 69}), false);
    }


    /**
     * Reads a bundled asset fully into memory in 1024-byte chunks and parses it. Error codes:
     * 100005 when the file cannot be opened, 100006 when reading or parsing throws, 100007 when
     * the parser returns null. In those cases the method returns null.
     */
    public static JSONObject loadFromAssets(Context context, String assetPath) {
        AssetManager assets = context.getAssets();
        InputStream open;
        try {
            open = assets.open(assetPath);
        } catch (Exception e) {
            errorCode = 100005;
            return null;
        }
        ByteArrayOutputStream buffer = null;
        try {
            buffer = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int bytesRead = open.read(buf, 0, buf.length);
                if (bytesRead == -1) {
                    break;
                }
                buffer.write(buf, 0, bytesRead);
            }
            buffer.flush();
            byte[] fileData = buffer.toByteArray();
            JSONObject jsonObject = AdResponseParser.parseDecryptedBytes(fileData, decrypt_string.decrypt(new int[]{5548, 217, 207, 196, 205, 197, 194, 243, 200, 223, 192}));
            if (jsonObject == null) {
                errorCode = 100007;
            }
            return jsonObject;
        } catch (Exception e) {
            errorCode = 100006;
            return null;
        } finally {
            try {
                if (buffer != null) {
                    buffer.close();
                }
                if (open != null) {
                    open.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Sends the ad payload and headers to `url` as one dispatch group and records a name and a
     * success flag per target in `resultArray`. It then builds a single report with a new UUID.
     * When `params` is given, the same UUID is written into it so the caller's data and the report
     * can be matched.
     */
    public static void sendAdRequest(AdInfo adItem, Map<String, Object> params, String url, HashMap<String, Object> headers, String tag) {
        final String str = decrypt_string.decrypt(new int[]{6687, 74, 92, 119, 126, 118, 113, 64, 106, 107, 118, 115, 108});
        LogUtils.d(str, decrypt_string.decrypt(new int[]{20348, 15, 8, 29, 14, 8, 92, 14, 9, 18, 41, 63, 20, 29, 21, 18}));
        if (adItem == null) {
            return;
        }
        final JSONArray resultArray = new JSONArray();
        // Reset for each call, so an earlier call's success cannot enable payload reporting for
        // this one.
        requested = false;
        new DispatchGroup.Builder(url).body(adItem.getPayload()).headers(headers).callback(new DispatchCallback() {
            @Override
            public void onGroupCreated(DispatchGroup group) {
            }

            @Override
            public void onTaskCreated(DispatchTask task) {
                // Each task gets a listener that adds one entry to the shared array when it
                // finishes; progress callbacks are not used, so null is returned.
                task.setListenerProvider(new ListenerProvider() {
                    @Override
                    public ResultListener createResultListener() {
                        return new ResultListener() {
                            @Override
                            public void onFailure(DispatchTask task, Map<String, Object> map) {
                                try {
                                    String name = task.getTarget().getName();
                                    JSONObject json = new JSONObject();
                                    json.put(decrypt_string.decrypt(new int[]{20618, 239, 252, 239, 228, 254}), name);
                                    json.put(decrypt_string.decrypt(new int[]{61893, 182, 177, 164, 177, 176, 182}), false);
                                    resultArray.put(json);
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onMessage(DispatchTask task, String message) {
                            }

                            @Override
                            public void onStart(DispatchTask task) {
                            }

                            @Override
                            public void onSuccess(DispatchTask task, Map<String, Object> map) {
                                try {
                                    String name = task.getTarget().getName();
                                    JSONObject json = new JSONObject();
                                    json.put(decrypt_string.decrypt(new int[]{18853, 192, 211, 192, 203, 209}), name);
                                    json.put(decrypt_string.decrypt(new int[]{58521, 234, 237, 248, 237, 236, 234}), true);
                                    // A single successful target is enough to mark the whole
                                    // request as requested.
                                    requested = true;
                                    resultArray.put(json);
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        };
                    }

                    @Override
                    public ProgressListener createProgressListener() {
                        return null;
                    }
                });
            }
        }).build().start();

        // The report is built right after `start()` returns, so `resultArray` and `requested` hold
        // only the outcomes recorded by then.
        JSONObject DspReportObj = new JSONObject();
        UUID uniqueId = UUID.randomUUID();
        String key = decrypt_string.decrypt(new int[]{31121, 228, 242, 249, 240, 248, 255, 206, 244, 231, 244, 255, 229, 206, 248, 245});
        if (params != null) {
            params.put(key, uniqueId);
        }

        try {
            DspReportObj.put(key, uniqueId);
            DspReportObj.put(decrypt_string.decrypt(new int[]{50800, 19, 28, 25, 19, 27, 53, 6, 21, 30, 4}), resultArray);
            DspReportObj.put(decrypt_string.decrypt(new int[]{51631, 220, 195, 192, 219, 240, 219, 214, 223, 202}), AdUtils.getAdType(adItem));
            DspReportObj.put(decrypt_string.decrypt(new int[]{52081, 7, 16, 29, 24, 21, 46, 4, 18, 25, 16, 24, 31}), adItem.getExtraInfo());
            // The raw payload is attached only when a target succeeded and the ad item allows
            // payload reporting.
            if (requested && adItem.isPayloadReportEnabled()) {
                DspReportObj.put(decrypt_string.decrypt(new int[]{62011, 86, 90, 79, 94, 73, 82, 90, 87}), adItem.getPayload());
            }

            LogUtils.d(str, new StringBuilder().append(decrypt_string.decrypt(new int[]{28716, 94, 73, 95, 89, 64, 88, 12, 79, 64, 69, 79, 71, 105, 90, 73, 66, 88, 22, 12})).append(resultArray).toString());
            AdEventReporter.reportJson(adItem, tag, decrypt_string.decrypt(new int[]{44730, 207, 217, 210, 219, 211, 212, 229, 223, 204, 223, 212, 206, 229, 206, 200, 219, 217, 209, 223, 200}), DspReportObj);
        } catch (JSONException ex) {
        }
    }
}
