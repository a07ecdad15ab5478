/*
 * Watches the outcome of HTTP requests for one app id and decides when to ask the sync layer for
 * fresh configuration. onRequest and onRequestError count failures together with the distinct
 * paths and IPs they hit. When a count and both distinct-key sizes reach limits read from
 * NetConfig, scheduleUpdate posts message 10000 to a main-looper handler, which calls
 * requestUpdate and then SyncManager.sendRequest. A version pair read from response headers is
 * persisted and can schedule a delayed forced update. rewriteUrl swaps hosts through the config's
 * host map and stops doing so for a replacement host after repeated failures. init must run before
 * the request callbacks, because they read the context and state that it sets.
 */
package com.bytedance.sdk.component.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.diagnostics.DebugLog;
import com.bytedance.sdk.component.diagnostics.NetUtils;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.common.decrypt_string;

import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HostMonitor {
    private Context context;
    private int appId;
    private Settings settings;
    private boolean enabled;
    private ConfigManager state;
    private SyncManager reporter;
    /**
     * elapsedRealtime in milliseconds of the last sync request that went out; requestUpdate
     * compares it with idleTimeout to throttle non-forced updates.
     */
    private long lastRequestTime = 0;
    /**
     * Guards init so that only the first call takes effect.
     */
    private boolean initialized = false;
    /**
     * Last accepted version pair; a new pair replaces it only when its date is strictly greater
     * than versionDate.
     */
    private int version = 0;
    private long versionDate = 19700101000L;
    /**
     * Failure counters for thrown request errors. The maps are used as sets: values are always 0
     * and only their sizes are read, as distinct path and IP counts.
     */
    private int errorCount = 0;
    private HashMap<String, Integer> errorPaths = new HashMap<>();
    private HashMap<String, Integer> errorIps = new HashMap<>();
    /**
     * Same counters for responses with a non-success status, which are tracked separately from
     * thrown errors.
     */
    private int timeoutCount = 0;
    private HashMap<String, Integer> timeoutPaths = new HashMap<>();
    private HashMap<String, Integer> timeoutIps = new HashMap<>();
    /**
     * Copy of the flag given to init; when false, both request callbacks and applyVersionInfo
     * return before counting anything.
     */
    private boolean monitorEnabled = true;
    /**
     * Failure counts keyed by replacement hosts, meaning values of the config host map, and not by
     * the hosts callers originally asked for.
     */
    private Map<String, Integer> hijackCounts = new HashMap<>();

    private HostMonitor() {
    }

    public HostMonitor(int appId) {
        this.appId = appId;
    }

    /**
     * 重置错误与超时统计
     */
    private void reset() {
        DebugLog.e(decrypt_string.decrypt(new int[]{45584, 68, 94, 83, 93, 113, 126, 113, 119, 117, 98}), decrypt_string.decrypt(new int[]{43284, 102, 113, 103, 113, 96, 64, 90, 87, 87, 123, 122, 96, 102, 123, 120, 71, 96, 117, 96, 113}));
        errorCount = 0;
        errorPaths.clear();
        errorIps.clear();
        timeoutCount = 0;
        timeoutPaths.clear();
        timeoutIps.clear();
    }

    /**
     * 加载本地存储的version信息
     */
    private void loadState() {
        SharedPreferences sp = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        version = sp.getInt(decrypt_string.decrypt(new int[]{6243, 23, 13, 0, 60, 19, 17, 12, 1, 6, 60, 0, 14, 7}), 0);
        versionDate = sp.getLong(decrypt_string.decrypt(new int[]{15965, 41, 51, 62, 2, 45, 47, 50, 63, 56, 2, 43, 56, 47, 46, 52, 50, 51}), 19700101000L);
    }

    /**
     * Bound to the main looper, so requestUpdate always runs on the main thread, whichever thread
     * recorded the failure. arg1 carries the immediate flag.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10000) {
                boolean immediately = msg.arg1 != 0;
                HostMonitor.dispatchMessage(HostMonitor.this, immediately);
            }
        }
    };

    public static void dispatchMessage(HostMonitor hostMonitor, boolean immediately) {
        hostMonitor.requestUpdate(immediately);
    }

    /**
     * Map from an original host to its replacement host, taken from the current config; null when
     * there is no config yet.
     */
    public Map<String, String> getHeaders() {
        NetConfig config = getConfig();
        if (config != null) {
            return config.stringParams;
        }
        return null;
    }

    public void clearHijackCounts() {
        hijackCounts.clear();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NetConfig getConfig() {
        return state != null ? state.getConfig() : null;
    }

    public ConfigManager getState() {
        return state;
    }

    public Settings getSettings() {
        return settings;
    }

    public SyncManager getReporter() {
        return reporter;
    }

    /**
     * Only hosts that already have an entry are set back to 0, so successful hosts that never
     * failed add no entries.
     */
    private void resetHijackCount(String host) {
        if (TextUtils.isEmpty(host) || !hijackCounts.containsKey(host)) {
            return;
        }
        hijackCounts.put(host, 0);
    }

    /**
     * Returns true when the replacement mapped to host has failed at least 3 times. Example: with
     * the map {a→b} and hijackCounts {b=3}, URLs for a are left unrewritten.
     */
    private boolean checkHijacked(String host) {
        Map<String, String> headers = getHeaders();
        if (headers == null) {
            return false;
        }
        String hostKey = headers.get(host);
        if (TextUtils.isEmpty(hostKey) || hijackCounts.get(hostKey) == null) {
            return false;
        }
        if (hijackCounts.get(hostKey) < 3) {
            return false;
        }
        DebugLog.e(decrypt_string.decrypt(new int[]{43394, 214, 204, 193, 207, 227, 236, 227, 229, 231, 240}), decrypt_string.decrypt(new int[]{17251, 11, 2, 13, 7, 15, 6, 43, 12, 16, 23, 46, 2, 19, 19, 10, 13, 4, 79, 67, 55, 45, 32, 67, 11, 12, 16, 23, 67, 5, 2, 10, 15, 7, 67, 13, 22, 14, 67, 12, 21, 6, 17, 67, 15, 10, 14, 10, 23, 89, 67}) + host);
        return true;
    }

    /**
     * Counts only hosts that appear as replacement values in the map, so failures on unmapped
     * hosts are ignored. The first failure stores 1, and the third failure reaches the limit of 3
     * used by checkHijacked.
     */
    private void incrementHijackCount(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        Map<String, String> headers = getHeaders();
        if (headers == null || !headers.containsValue(host)) {
            return;
        }
        if (hijackCounts.get(host) == null) {
            hijackCounts.put(host, 1);
        } else {
            int count = hijackCounts.get(host);
            hijackCounts.put(host, count + 1);
        }
    }

    /**
     * Appends appId to a fixed prefix, so each app id keeps its version pair in its own
     * preferences file.
     */
    public String getPrefsName() {
        return decrypt_string.decrypt(new int[]{12185, 237, 237, 247, 252, 237, 198, 237, 247, 250, 198, 250, 246, 247, 255, 240, 254}) + appId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    /**
     * Synchronized and run once: later calls with another context or flag change nothing.
     * ConfigManager is created before loadState, and the SyncManager is fetched only after both.
     */
    public void init(Context context, boolean enabled) {
        synchronized (this) {
            if (!initialized) {
                this.context = context;
                this.monitorEnabled = enabled;
                this.state = new ConfigManager(this.context, enabled, appId);
                if (enabled) {
                    loadState();
                }
                DebugLog.e(decrypt_string.decrypt(new int[]{55978, 254, 228, 233, 231, 203, 196, 203, 205, 207, 216}), decrypt_string.decrypt(new int[]{56723, 250, 253, 250, 231, 199, 253, 240, 191, 179, 250, 224, 222, 242, 250, 253, 195, 225, 252, 240, 169, 179}) + enabled + decrypt_string.decrypt(new int[]{19427, 195, 147, 145, 140, 129, 134, 160, 142, 135, 217, 195}) + version + decrypt_string.decrypt(new int[]{32348, 124, 44, 46, 51, 62, 57, 10, 57, 46, 47, 53, 51, 50, 102, 124}) + versionDate);
                reporter = ComponentManager.getInstance().getSyncManager(appId, this.context);
                initialized = true;
            }
        }
    }

    /**
     * Non-forced calls are dropped inside the idleTimeout window. Example: idleTimeout 60, last
     * request at 100000 ms, now 130000 ms: 100000 + 60000 > 130000, so the call is skipped. Forced
     * calls always pass and restart the window.
     */
    private void requestUpdate(boolean immediately) {
        NetConfig config = getConfig();
        if (config == null) {
            return;
        }
        String message = decrypt_string.decrypt(new int[]{61771, 47, 36, 30, 59, 47, 42, 63, 46, 25, 46, 38, 36, 63, 46, 103, 107}) + immediately;
        String tag = decrypt_string.decrypt(new int[]{56177, 37, 63, 50, 60, 16, 31, 16, 22, 20, 3});
        DebugLog.e(tag, message);
        long now = SystemClock.elapsedRealtime();
        if (!immediately && lastRequestTime + config.idleTimeout * 1000L > now) {
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{56748, 200, 195, 249, 220, 200, 205, 216, 201, 254, 201, 193, 195, 216, 201, 128, 140, 216, 197, 193, 201, 140, 192, 197, 193, 197, 216}));
            return;
        }
        lastRequestTime = now;
        ComponentManager.getInstance().getSyncManager(appId, context).sendRequest();
    }

    /**
     * 按配置的域名映射替换url中的host
     */
    public String rewriteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.contains(decrypt_string.decrypt(new int[]{6665, 38, 103, 108, 125, 126, 102, 123, 98, 38, 110, 108, 125, 86, 103, 108, 125, 126, 102, 123, 98})) || url.contains(decrypt_string.decrypt(new int[]{24396, 99, 43, 41, 56, 19, 40, 35, 33, 45, 37, 34, 63, 99, 58, 120})) || url.contains(decrypt_string.decrypt(new int[]{18487, 24, 94, 82, 68, 24, 68, 71, 82, 82, 83}))) {
            return url;
        }

        String host = null;
        String protocol = null;
        try {
            URL urlObject = new URL(url);
            protocol = urlObject.getProtocol();
            host = urlObject.getHost();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(protocol)) {
            return url;
        }
        if (!decrypt_string.decrypt(new int[]{14187, 3, 31, 31, 27}).equals(protocol) && !decrypt_string.decrypt(new int[]{5996, 4, 24, 24, 28, 31}).equals(protocol)) {
            return url;
        }
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        String tag = decrypt_string.decrypt(new int[]{4511, 203, 209, 220, 210, 254, 241, 254, 248, 250, 237});
        if (checkHijacked(host)) {
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{33787, 147, 154, 149, 159, 151, 158, 179, 148, 136, 143, 182, 154, 139, 139, 146, 149, 156, 215, 219, 175, 181, 184, 219, 147, 148, 136, 143, 219, 157, 154, 146, 151, 159, 219, 149, 142, 150, 219, 148, 141, 158, 137, 219, 151, 146, 150, 146, 143, 193, 219}) + host);
            return url;
        }
        Map<String, String> headers = getHeaders();
        if (headers != null && headers.containsKey(host)) {
            String value = headers.get(host);
            if (TextUtils.isEmpty(value)) {
                return url;
            }
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{17832, 192, 201, 198, 204, 196, 205, 224, 199, 219, 220, 229, 201, 216, 216, 193, 198, 207, 132, 136, 197, 201, 220, 203, 192, 132, 136, 199, 218, 193, 207, 193, 198, 146, 136}) + url);
            // The swap happens only when the URL begins with protocol, separator and host.
            // replaceFirst then replaces that leading match, so the path and query stay as they
            // are.
            String urlCtx = protocol + decrypt_string.decrypt(new int[]{12647, 93, 72, 72}) + host;
            String valueCtx = protocol + decrypt_string.decrypt(new int[]{12647, 93, 72, 72}) + value;
            if (url.startsWith(urlCtx)) {
                url = url.replaceFirst(urlCtx, valueCtx);
            }
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{1528, 144, 153, 150, 156, 148, 157, 176, 151, 139, 140, 181, 153, 136, 136, 145, 150, 159, 212, 216, 140, 153, 138, 159, 157, 140, 194, 216}) + url);
        } else {
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{58978, 10, 3, 12, 6, 14, 7, 42, 13, 17, 22, 47, 3, 18, 18, 11, 12, 5, 78, 66, 12, 13, 15, 3, 22, 1, 10, 88, 66}) + host);
        }
        return url;
    }

    /**
     * Status codes outside 100..999 are never counted. Codes listed in config.name, each after a
     * one-character prefix, are skipped too. Example: if name contains that prefix followed by
     * 503, a 503 response adds nothing to the timeout counters.
     */
    private boolean shouldSkipStatus(int statusCode) {
        if (statusCode < 100 || statusCode >= 1000) {
            return true;
        }
        NetConfig config = getConfig();
        if (config != null && !TextUtils.isEmpty(config.name) && config.name.contains(decrypt_string.decrypt(new int[]{24209}) + statusCode)) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized with onRequestError, because both mutate the same counters and hijack map. A
     * response with a status from 200 to 399 clears the failure state. A failing status that
     * shouldSkipStatus does not exclude feeds the timeout counters and the hijack count.
     */
    public void onRequest(Request2 request, HttpResponse2 response) {
        synchronized (this) {
            if (request != null && response != null) {
                if (!monitorEnabled) {
                    return;
                }
                if (!NetUtils.isNetworkConnected(context)) {
                    return;
                }
                URL url = null;
                try {
                    url = request.url().toUrl();
                } catch (Exception e) {
                }
                if (url == null) {
                    return;
                }
                String protocol = url.getProtocol();
                String host = url.getHost();
                String path = url.getPath();
                String ip = resolveHostAddress(request);
                int statusCode = response.code();
                if (decrypt_string.decrypt(new int[]{46642, 90, 70, 70, 66}).equals(protocol) || decrypt_string.decrypt(new int[]{21498, 146, 142, 142, 138, 137}).equals(protocol)) {
                    // Responses whose host resolved to an empty address are not counted at all.
                    if (TextUtils.isEmpty(ip)) {
                        return;
                    }
                    String tag = decrypt_string.decrypt(new int[]{36914, 102, 124, 113, 127, 83, 92, 83, 85, 87, 64});
                    DebugLog.e(tag, decrypt_string.decrypt(new int[]{30606, 225, 224, 220, 235, 253, 254, 225, 224, 253, 235, 162, 174, 251, 252, 226, 180, 174}) + protocol + decrypt_string.decrypt(new int[]{57700, 94, 75, 75}) + host + decrypt_string.decrypt(new int[]{35371, 8}) + ip + decrypt_string.decrypt(new int[]{39020, 79}) + statusCode);
                    NetConfig config = getConfig();
                    // Version headers are read only when config.verify is set. This happens before
                    // the other config checks, so a version update can be scheduled even on a
                    // response that counts as a failure.
                    if (config != null && config.verify) {
                        applyVersionInfo(response, host);
                    }
                    if (config == null) {
                        return;
                    }
                    DebugLog.e(decrypt_string.decrypt(new int[]{26912, 116, 110, 99, 109, 65, 78, 65, 71, 69, 82}), decrypt_string.decrypt(new int[]{59219, 60, 61, 1, 54, 32, 35, 60, 61, 32, 54, 127, 115, 38, 33, 63, 115, 62, 50, 39, 48, 59, 54, 55, 105, 115}) + protocol + decrypt_string.decrypt(new int[]{50219, 17, 4, 4}) + host + decrypt_string.decrypt(new int[]{40142, 237}) + ip + decrypt_string.decrypt(new int[]{3728, 179}) + statusCode + decrypt_string.decrypt(new int[]{5498, 90}) + errorCount + decrypt_string.decrypt(new int[]{29537, 66}) + errorPaths.size() + decrypt_string.decrypt(new int[]{8275, 112}) + errorIps.size() + decrypt_string.decrypt(new int[]{42230, 214}) + timeoutCount + decrypt_string.decrypt(new int[]{59931, 56}) + timeoutPaths.size() + decrypt_string.decrypt(new int[]{38057, 138}) + timeoutIps.size());
                    // Successes only reset the failure state after earlier failures, which avoids
                    // clearing empty maps on every good response.
                    if (statusCode > 0) {
                        if (isSuccessCode(statusCode)) {
                            if (errorCount > 0 || timeoutCount > 0) {
                                reset();
                            }
                            resetHijackCount(host);
                        } else if (!shouldSkipStatus(statusCode)) {
                            timeoutCount++;
                            timeoutPaths.put(path, 0);
                            timeoutIps.put(ip, 0);
                            // All three limits must hold. Example: maxRetries 3, backoffFactor 2,
                            // maxThreads 1: three failures over two paths on one IP trigger a
                            // non-forced update. Three failures on one path do not.
                            if (timeoutCount >= config.maxRetries && timeoutPaths.size() >= config.backoffFactor && timeoutIps.size() >= config.maxThreads) {
                                DebugLog.e(decrypt_string.decrypt(new int[]{52471, 163, 185, 180, 186, 150, 153, 150, 144, 146, 133}), decrypt_string.decrypt(new int[]{41000, 71, 70, 122, 77, 91, 88, 71, 70, 91, 77, 4, 8, 93, 90, 68, 8, 76, 71, 125, 88, 76, 73, 92, 77, 18, 8}) + protocol + decrypt_string.decrypt(new int[]{3044, 222, 203, 203}) + host + decrypt_string.decrypt(new int[]{44352, 99}) + ip + decrypt_string.decrypt(new int[]{14919, 100}) + statusCode);
                                scheduleUpdate(false, 0);
                                reset();
                            }
                            incrementHijackCount(host);
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析IP地址
     */
    private String resolveHostAddress(Request2 request) {
        String ip = decrypt_string.decrypt(new int[]{27081});
        if (request == null || request.url() == null || request.url().toUrl() == null) {
            return ip;
        }
        try {
            InetAddress address = InetAddress.getByName(request.url().toUrl().getHost());
            return address.getHostAddress();
        } catch (Exception e) {
            return ip;
        }
    }

    /**
     * Mirrors onRequest for thrown errors, using the error counters and the threadCount, priority
     * and corePoolSize limits. Unlike onRequest, it does not return early when the resolved
     * address is empty.
     */
    public void onRequestError(Request2 request, Exception e) {
        synchronized (this) {
            if (request == null || request.url() == null || e == null) {
                return;
            }
            if (!monitorEnabled) {
                return;
            }
            if (!NetUtils.isNetworkConnected(context)) {
                return;
            }
            URL url = null;
            try {
                url = request.url().toUrl();
            } catch (Exception ex) {
            }
            if (url == null) {
                return;
            }
            String protocol = url.getProtocol();
            String host = url.getHost();
            String path = url.getPath();
            String ip = resolveHostAddress(request);
            if (decrypt_string.decrypt(new int[]{4816, 184, 164, 164, 160}).equals(protocol) || decrypt_string.decrypt(new int[]{39664, 152, 132, 132, 128, 131}).equals(protocol)) {
                NetConfig config = getConfig();
                if (config == null) {
                    return;
                }
                String tag = decrypt_string.decrypt(new int[]{17595, 239, 245, 248, 246, 218, 213, 218, 220, 222, 201});
                DebugLog.e(tag, decrypt_string.decrypt(new int[]{44324, 75, 74, 97, 86, 86, 75, 86, 8, 4, 81, 86, 72, 4, 73, 69, 80, 71, 76, 65, 64, 30, 4}) + protocol + decrypt_string.decrypt(new int[]{23024, 202, 223, 223}) + host + decrypt_string.decrypt(new int[]{18659, 192}) + ip + decrypt_string.decrypt(new int[]{41511, 4, 7}) + errorCount + decrypt_string.decrypt(new int[]{51944, 203}) + errorPaths.size() + decrypt_string.decrypt(new int[]{3610, 57}) + errorIps.size() + decrypt_string.decrypt(new int[]{20137, 137}) + timeoutCount + decrypt_string.decrypt(new int[]{7462, 5}) + timeoutPaths.size() + decrypt_string.decrypt(new int[]{55514, 249}) + timeoutIps.size());
                errorCount++;
                errorPaths.put(path, 0);
                errorIps.put(ip, 0);
                // Example: threadCount 2, priority 1, corePoolSize 2: two errors on one path but
                // different IPs trigger an update, and the counters are cleared right away.
                if (errorCount >= config.threadCount && errorPaths.size() >= config.priority && errorIps.size() >= config.corePoolSize) {
                    DebugLog.e(decrypt_string.decrypt(new int[]{48513, 213, 207, 194, 204, 224, 239, 224, 230, 228, 243}), decrypt_string.decrypt(new int[]{48409, 118, 119, 92, 107, 107, 118, 107, 53, 57, 108, 107, 117, 57, 125, 118, 76, 105, 120, 109, 124, 35, 57}) + protocol + decrypt_string.decrypt(new int[]{45677, 87, 66, 66}) + host + decrypt_string.decrypt(new int[]{14717, 94}) + ip);
                    scheduleUpdate(false, 0);
                    reset();
                }
                // Each error adds one to the host's count, even when the update above triggered,
                // so repeated errors on a replacement host soon stop rewriting.
                incrementHijackCount(host);
            }
        }
    }

    /**
     * 解析响应头中的版本信息,版本更新时保存并按需安排配置拉取
     */
    private void applyVersionInfo(HttpResponse2 response, String host) {
        if (response == null) {
            return;
        }
        if (!monitorEnabled) {
            return;
        }
        String configVersion = response.header(decrypt_string.decrypt(new int[]{17980, 72, 82, 95, 17, 95, 81, 88}), null);
        String tag = decrypt_string.decrypt(new int[]{35403, 31, 5, 8, 6, 42, 37, 42, 44, 46, 57});
        if (TextUtils.isEmpty(configVersion)) {
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{570, 82, 91, 84, 94, 86, 95, 110, 84, 89, 106, 72, 85, 88, 95, 22, 26, 84, 85, 26, 74, 72, 85, 88, 95, 106, 72, 85, 78, 85, 22, 26}) + host);
            return;
        }
        String[] split = configVersion.split(decrypt_string.decrypt(new int[]{13252, 132}));
        if (split == null || split.length != 2) {
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{37536, 200, 193, 206, 196, 204, 197, 244, 206, 195, 240, 210, 207, 194, 197, 140, 128, 208, 210, 207, 194, 197, 240, 210, 207, 212, 207, 128, 197, 210, 210, 140, 128}) + host);
            return;
        }
        int newVersion = 0;
        long newVersionDate;
        try {
            newVersion = Integer.parseInt(split[0]);
            newVersionDate = Long.parseLong(split[1]);
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.e(tag, decrypt_string.decrypt(new int[]{19738, 114, 123, 116, 126, 118, 127, 78, 116, 121, 74, 104, 117, 120, 127, 54, 58, 106, 104, 117, 120, 127, 74, 104, 117, 110, 117, 58, 127, 98, 121, 127, 106, 110, 54, 58}) + host);
            newVersionDate = 0L;
        }
        DebugLog.e(tag, decrypt_string.decrypt(new int[]{59316, 220, 213, 218, 208, 216, 209, 224, 218, 215, 228, 198, 219, 214, 209, 152, 148, 216, 219, 215, 213, 216, 142, 148}) + version + decrypt_string.decrypt(new int[]{13252, 132}) + versionDate + decrypt_string.decrypt(new int[]{2580, 52, 103, 98, 102, 46, 52}) + newVersion + decrypt_string.decrypt(new int[]{13252, 132}) + newVersionDate + decrypt_string.decrypt(new int[]{23302, 38}) + host);
        // Only the date decides freshness; the version number is never compared. The accepted pair
        // is stored with apply(), so the write to disk is asynchronous.
        if (newVersionDate <= versionDate) {
            return;
        }
        version = newVersion;
        versionDate = newVersionDate;
        context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).edit().putInt(decrypt_string.decrypt(new int[]{57011, 199, 221, 208, 236, 195, 193, 220, 209, 214, 236, 208, 222, 215}), newVersion).putLong(decrypt_string.decrypt(new int[]{24247, 195, 217, 212, 232, 199, 197, 216, 213, 210, 232, 193, 210, 197, 196, 222, 216, 217}), newVersionDate).apply();
        // Only version 10000 acts. It schedules a forced update after a random delay from 0 to
        // keepAlive-1 seconds. Example: keepAlive 30 gives a delay from 0 to 29000 ms, which
        // spreads out clients that see the same header.
        switch (version) {
            case 10000: {
                NetConfig config = getConfig();
                if (config == null) {
                    return;
                }
                Random random = new Random(System.currentTimeMillis());
                long delay = config.keepAlive > 0 ? random.nextInt(config.keepAlive) * 1000L : 0L;
                DebugLog.e(tag, decrypt_string.decrypt(new int[]{40539, 51, 58, 53, 63, 55, 62, 15, 53, 56, 11, 41, 52, 57, 62, 119, 123, 46, 43, 63, 58, 47, 62, 24, 52, 53, 61, 50, 60, 123, 63, 62, 55, 58, 34, 97, 123}) + delay + decrypt_string.decrypt(new int[]{23302, 38}) + host);
                scheduleUpdate(true, delay);
                break;
            }
        }
    }

    /**
     * Adds nothing while a message 10000 is already queued, even if the new request is forced or
     * would fire sooner. A pending delayed version update therefore absorbs threshold triggers,
     * and the other way around.
     */
    private void scheduleUpdate(boolean immediately, long delay) {
        if (handler.hasMessages(10000)) {
            return;
        }
        Message message = handler.obtainMessage();
        message.what = 10000;
        message.arg1 = immediately ? 1 : 0;
        if (delay > 0) {
            handler.sendMessageDelayed(message, delay);
        } else {
            handler.sendMessage(message);
        }
    }

    /**
     * 2xx and 3xx count as success. For example, 304 clears the failure state, while 400 counts as
     * a failure.
     */
    private boolean isSuccessCode(int statusCode) {
        return statusCode >= 200 && statusCode < 400;
    }
}
