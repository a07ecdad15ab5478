/*
 * Runs a live-room ad feature through bridge Callers, with the volatile state field gating most of
 * the work. Construction calls init, which reads an id from manifest metadata, reports a feature
 * key, hands a BridgeCallback wrapping this controller to the caller, and may raise state to 1.
 * The getStatus, onEvent and handleEvent methods, and every callBridge command, only reach the
 * bridge once state is 2, which onStateChanged sets before fetching the app id and reloading the
 * extra JSON. The onClose method sends a one-time start call after a chain of checks, and onResult
 * and handleCallback turn bridge results and host callbacks into reports for the softly cached ad.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.applist.AppState;
import com.bytedance.sdk.openadsdk.core.applist.SwitchConfig;
import com.bytedance.sdk.openadsdk.core.live.bridge.BridgeCallback;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveHelper;
import com.bytedance.sdk.openadsdk.core.live.check.ReportSender;
import com.bytedance.sdk.openadsdk.core.log.AdLogHelper;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.event.EventReportBuilder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.EndCardInfo;
import com.bytedance.sdk.openadsdk.core.settings.StatusResult;
import com.bytedance.sdk.openadsdk.event.callback.ExtraJsonFiller;
import com.bytedance.sdk.openadsdk.ext.live.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.bytedance.sdk.openadsdk.tools.AdTracker;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.b;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间广告逻辑
 */
public class LiveAdController extends LiveBridgeBase {

    /**
     * Becomes true only after onClose passes all of its checks. From then on, onClose returns at
     * its first check, so the start call and the ReportSender record and cache writes do not
     * repeat on this instance.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Values used here: 0 at start, 1 from init when the config bridge answers true, 2 meaning
     * loaded, 4 set by onClose before its start call, and -3, which onStateChanged logs. The field
     * is volatile because callbacks and worker tasks read and write it from other threads.
     */
    private volatile int state = 0;

    /**
     * Filled by init from manifest metadata. It stays null when the metadata entry is missing or
     * empty or cannot be parsed.
     */
    public String appId;

    /**
     * Built on the first isAllowedUrl call that the prefix rule does not settle, and reused by
     * later calls.
     */
    private volatile Set<String> allowedHosts;

    public LiveAdController() {
        // Runs init at once, so the manifest read, the feature report and the callback hand-off
        // all happen during construction.
        init();
    }


    @Override
    public boolean isLoaded() {
        // Only state 2 counts as loaded. Every forwarding path checks this before it talks to the
        // bridge.
        return this.state == 2;
    }

    public void init() {
        // Runs before the manifest read. It asks the config bridge for a string and passes it to
        // onStart, and it does nothing when no bridge exists.
        fetchAppId();

        this.appId = readAppIdFromManifest(AppContext.getContext());

        AdConfigManager mgr = AdConfigManager.getInstance();
        String featureKey = decrypt_string.decrypt(new int[]{8300, 15, 3, 1, 66, 14, 21, 24, 9, 8, 66, 0, 5, 26, 9, 66, 0, 5, 24,
                9});
        // The same featureKey is reused below as the single value of the query that can move state
        // to 1.
        mgr.report(featureKey, this.appId, this.slotId, null);

        // Keeps any bridge already assigned and fetches caller 2 only when none is set yet.
        if (this.bridge == null) {
            this.bridge = AdConfigManager.getInstance().getCaller(2);
        }
        Caller caller = this.bridge;
        if (caller != null) {
            // Call type 9 carries the callback at key 0 and expects no result (Void).
            caller.call(9,
                    b.a()
                   .a(0, new BridgeCallback(this))
                   .b(),
                    Void.class);
        } else {
            // Without a caller, only a warning is logged. State can still become 1 through the
            // check below.
            LogUtils.w(decrypt_string.decrypt(new int[]{57487, 193, 224, 175, 237, 253, 230, 235, 232, 234, 175, 233, 224,
                    253, 175, 227, 230, 249, 234}));
        }
        Caller bridge = AdConfigManager.getInstance().getBridge();
        ValueSet set = b.a(1).a(0, featureKey).b();
        Boolean fallback = Boolean.FALSE;
        // When no config bridge exists, the FALSE fallback keeps state unchanged. The state != 2
        // test keeps a controller that is already loaded from dropping back to 1.
        if ((bridge != null ? (Boolean) bridge.call(6, set, Boolean.class) : fallback)
                && this.state != 2) {
            this.state = 1;
        }
    }

    @Override
    public int getStatus() {
        if (bridge != null && isLoaded()) {
            // Only a Boolean true result gives 2. Null, which callBridge returns when not loaded,
            // and any other type or false all give 1. For example, Boolean.TRUE gives 2, while a
            // String result gives 1.
            Object result = callBridge(decrypt_string.decrypt(new int[]{12274, 154, 147, 129, 179, 135, 134, 154,
                    151, 156, 134, 155, 145, 147, 134, 151, 150}));
            boolean have = result != null
                    && result instanceof Boolean
                    && (boolean) result;
            return have ? 2 : 1;
        }
        // Without a bridge, or before loading, the answer is always 1.
        return 1;
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public void onEvent() {
        if (bridge != null) {
            if (isLoaded()) {
                // Sends a fixed command and ignores whatever the bridge returns.
                callBridge(decrypt_string.decrypt(new int[]{18229, 66, 84, 71, 88, 92, 91, 82, 96, 69, 119, 80, 83, 90,
                        71, 80, 112, 91, 65, 80, 71}));
            }
        }
    }

    private Object callBridge(String args) {
        // Guards every command. Outside state 2 it logs the command name and the current state,
        // then returns null, which callers treat as having no data.
        if (this.state != 2) {
            String msg = decrypt_string.decrypt(new int[]{24020, 183, 181, 184, 184, 135, 189, 185, 164, 184, 177, 145,
                    172, 164, 181, 186, 176, 153, 177, 160, 188, 187, 176, 244}) + args
                    + decrypt_string.decrypt(new int[]{55977, 137, 207, 200, 192, 197, 204, 205, 137, 207, 198, 219,
                    137, 217, 197, 220, 206, 192, 199, 137, 218, 221, 200, 221, 204, 137, 148, 137})
                    + this.state;
            LogUtils.i(decrypt_string.decrypt(new int[]{41309, 9, 9, 17, 52, 43, 56, 14, 25, 54, 31, 47, 52, 57, 58,
                    56}), msg);
            return null;
        }
        // The command name goes into a map under one fixed key. The map is sent as value 0 with
        // call type 7 and no expected result class, and the bridge's reply is returned as it is.
        Map map = new HashMap();
        map.put(decrypt_string.decrypt(new int[]{18713, 124, 97, 105, 120, 119, 125, 70, 116, 124, 109, 113, 118, 125,
                70, 119, 120, 116, 124}), args);
        Caller proxy = this.bridge;
        return proxy == null ? null
                : proxy.call(7,
                b.a().a(0, map).b(), null);
    }

    @Override
    public JSONObject getExtra() {
        // Returns the inherited extraJson, which keeps whatever loadExtraConfig last stored and is
        // not replaced when a reload yields nothing.
        return extraJson;
    }

    private void loadExtraConfig() {
        Object result = callBridge(decrypt_string.decrypt(new int[]{14360, 127, 125, 108, 84, 113, 110, 125, 75, 124,
                115, 91, 119, 118, 126, 113, 127}));
        // Only a JSONObject result replaces extraJson. A null or other result keeps the previous
        // value.
        if (result != null && result instanceof JSONObject) {
            extraJson = (JSONObject) result;
        }
    }

    /**
     * A static entry point so that the worker task in onResult can trigger the private reload.
     */
    public static void reloadExtraConfig(LiveAdController controller) {
        controller.loadExtraConfig();
    }

    private void fetchAppId() {
        Bridge bridge = AdConfigManager.getInstance().getBridge();
        // Without a config bridge, onStart is not called at all.
        if (bridge == null) {
            return;
        }
        // Call type 8 with the fixed string argument built in invokeBridge, cast to String.
        String value = invokeBridge(bridge, 8, String.class);
        onStart(value);
    }

    /**
     * @param newState 新状态
     * @param message  状态附带的信息
     */
    public void onStateChanged(int newState, String message,
                               boolean test) {
        // State is assigned before the switch, so in case 2 isLoaded is already true and the
        // callBridge inside loadExtraConfig passes its guard. Moving this line below the switch
        // would make that reload return null.
        this.state = newState;
        switch (newState) {
            case 2:
                // The test flag only suppresses turning on AdLogHelper. The tracking and the
                // reloads still run.
                if (!test) {
                    AdLogHelper.getInstance().setEnabled(true);
                }
                // State 2 tracks both ids 21 and 20, while state 1 tracks only 21. Both use the
                // same fixed label.
                AdTracker.track(21, decrypt_string.decrypt(new int[]{46312, 217}));
                AdTracker.track(20, decrypt_string.decrypt(new int[]{46312, 217}));
                fetchAppId();
                loadExtraConfig();
                break;
            case -3:
                if (!test) {
                    // On state -3, the incoming message is logged under a fixed tag unless this is
                    // a test.
                    AdLogHelper.logStatus(message,
                            decrypt_string.decrypt(new int[]{51402, 169, 165, 167, 228, 168, 179, 190, 175, 174, 228,
                                    166, 163, 188, 175, 228, 166, 163, 190, 175}));
                }
                break;
            case 1:
                AdTracker.track(21, decrypt_string.decrypt(new int[]{46312, 217}));
                break;
            default:
                break;
        }
    }

    public void onResult(boolean success, String value) {
        // Builds one log line from success, value and the current requestId.
        String info = decrypt_string.decrypt(new int[]{29374, 209, 208, 255, 203, 202, 214, 253, 223, 210, 210, 220, 223,
                221, 213, 158, 215, 205, 255, 203, 202, 214, 131}) + success
                + decrypt_string.decrypt(new int[]{59968, 108, 96, 47, 48, 37, 46, 21, 41, 36, 125}) + value
                + decrypt_string.decrypt(new int[]{43651, 163, 239, 234, 240, 247, 200, 230, 250, 190, 163})
                + this.requestId;
        String tag = decrypt_string.decrypt(new int[]{21630, 42, 42, 50, 23, 8, 27, 45, 58, 21, 60, 12, 23, 26, 25, 27});
        LogUtils.w(tag, info);
        // The extra config reload runs on a worker task, so this method does not wait on the
        // bridge call.
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{65432, 255, 253, 236, 212, 241, 238, 253,
                203, 252, 243})) {

            @Override
            public void run() {
                reloadExtraConfig(LiveAdController.this);
            }
        });
        // The SoftReference may already be cleared, so the report is sent only while the ad is
        // still reachable. The code is 2 on success and 1 on failure, and a null targetUrl is
        // replaced by a fixed string.
        SoftReference<AdInfo> cached = this.cachedAd;
        if (cached != null && cached.get() != null) {
            AdInfo ad = this.cachedAd.get();
            String target = this.targetUrl;
            AdEventReporter.reportIntWithTag(success ? 2 : 1,
                    target == null ? decrypt_string.decrypt(new int[]{17974}) : target, ad);
        }
        // Only a successful result with a requestId touches the cache. The entry is looked up by
        // requestId, updated with the value under one key and code 1, and then the matching
        // end-card tag is marked.
        if (success) {
            String requestId = this.requestId;
            if (requestId != null) {
                CacheEntry entry = AdCache.getCached(requestId, CacheEntry.class);
                if (entry == null) {
                    LogUtils.w(tag, decrypt_string.decrypt(new int[]{47324, 179, 178, 157, 169, 168, 180, 159, 189, 176,
                            176, 190, 189, 191, 183, 252, 176, 181, 175, 168, 185, 178, 185, 174, 252, 181, 175, 252,
                            178, 169, 176, 176}));
                    // A missing cache entry ends the method here, so updateAdStatus is skipped as
                    // well.
                    return;
                }
                Map map = new HashMap();
                map.put(decrypt_string.decrypt(new int[]{64231, 136, 151, 130, 137, 184, 146, 142, 131}), value);
                entry.update(1, map);
                updateAdStatus();
            }
        }
    }

    @Override
    public int handleEvent(LiveHelper suiteHelper, boolean enter) {
        // The return codes are 1 when the event was sent, 11 when a bridge exists but is not
        // loaded yet, and 12 when there is no bridge.
        if (bridge != null) {
            if (isLoaded()) {
                Map kw = new HashMap<>();
                kw.put(decrypt_string.decrypt(new int[]{12320, 69, 88, 80, 65, 78, 68, 127, 77, 69, 84, 72, 79, 68,
                                127, 78, 65, 77, 69}),
                        decrypt_string.decrypt(new int[]{37096, 154, 141, 153, 157, 141, 155, 156, 172, 145, 169, 157,
                                156, 128}));
                // The SDK info, the helper and the enter flag travel together as one Object array
                // under a second key, next to a fixed command name.
                Object[] value = {AdConfigManager.getInstance().getSdkInfo(),
                        suiteHelper, enter};
                kw.put(decrypt_string.decrypt(new int[]{5378, 103, 122, 114, 99, 108, 102, 93, 111, 103, 118, 106, 109,
                        102, 93, 114, 99, 112, 99, 111}), value);
                // Call type 7, the same type that callBridge uses, with no expected result class.
                bridge.call(7, b.a().a(0, kw).b(),
                        null);
                return 1;
            }
            return 11;
        } else {
            return 12;
        }
    }

    public void handleCallback(Map<String, String> map) {
        // Reads the host and referer from the callback map. Both are null when their keys are
        // absent.
        String host = map.get(decrypt_string.decrypt(new int[]{912, 252, 241, 242, 245, 252}));
        String referer = map.get(decrypt_string.decrypt(new int[]{51964, 142, 153, 141, 163, 149, 152}));
        // An empty or absent host returns silently. A host that is not allowed is logged and
        // dropped without any report.
        if (TextUtils.isEmpty(host)) {
            return;
        }
        if (!isAllowedUrl(host)) {
            String info = decrypt_string.decrypt(new int[]{61980, 114, 115, 104, 60, 106, 125, 112, 117, 120, 60, 112,
                    125, 126, 121, 112, 60}) + host;
            LogUtils.i(decrypt_string.decrypt(new int[]{47730, 38, 38, 62, 27, 4, 23, 33, 54, 25, 48, 0, 27, 22, 21,
                    23}), info);
            return;
        }
        AdInfo ad = null;
        SoftReference<AdInfo> ref = this.cachedAd;
        if (ref != null) {
            ad = ref.get();
        }
        // This optional JSON string is only parsed later, when the filler runs.
        final String extra = map.get(decrypt_string.decrypt(new int[]{22836, 85, 80, 107, 81, 76, 64, 70, 85, 107, 80,
                85, 64, 85}));
        // The filler runs when the event is built. When extra is non-empty, it parses extra as
        // JSON, adds the referer to it and nests the result under a fixed key. When extra is
        // empty, the event gets no extra object.
        ExtraJsonFiller caller = jsonObject -> {
            if (!TextUtils.isEmpty(extra)) {
                JSONObject adObj = new JSONObject(extra);
                adObj.put(decrypt_string.decrypt(new int[]{29858, 208, 199, 211, 253, 203, 198}), referer);
                jsonObject.put(decrypt_string.decrypt(new int[]{61558, 23, 18, 41, 19, 14, 2, 4, 23, 41, 18, 23, 2,
                        23}), adObj);
            }
        };
        // With a cached ad, the event goes through AdEventReporter, and a separate log event is
        // written when the ad's raw id differs from the referer. Without one, a bare event is
        // built with targetUrl as the slot and host as the request id, and it is always logged.
        if (ad != null) {
            AdEventReporter.sendEvent(ad, this.targetUrl, host, caller);
            String adRequestId = ad.getRawId();
            if (!TextUtils.equals(adRequestId, referer)) {
                logEvent(referer, host, decrypt_string.decrypt(new int[]{5696, 45, 33, 52, 37, 96, 50, 37, 49, 96, 41,
                        51, 96}) + adRequestId);
            }
        } else {
            new EventReportBuilder()
                    .setSlot(this.targetUrl)
                    .setRequestId(host)
                    .send(caller);
            logEvent(referer, host, decrypt_string.decrypt(new int[]{25351, 106, 102, 115, 98, 39, 110, 116, 39, 105,
                    114, 107, 107}));
        }
    }

    private boolean isAllowedUrl(String hostName) {
        // Any host starting with this fixed prefix is accepted without consulting the set.
        if (hostName.startsWith(decrypt_string.decrypt(new int[]{33810, 113, 97, 120, 77, 97, 115, 115, 97}))) {
            return true;
        }
        if (this.allowedHosts == null) {
            // Initial capacity 11. Adding the same string twice leaves a single entry, because
            // this is a set.
            this.allowedHosts = new HashSet<>(11);
            allowedHosts.add(decrypt_string.decrypt(new int[]{58777, 234, 248, 248, 234, 198, 252, 248, 234, 224, 233,
                    245, 248, 224, 248, 251, 245, 252}));

            allowedHosts.add(decrypt_string.decrypt(new int[]{12780, 158, 137, 141, 128, 179, 141, 153, 152, 132, 179,
                    159, 152, 141, 152, 153, 159}));

            allowedHosts.add(decrypt_string.decrypt(new int[]{50680, 148, 145, 142, 157, 167, 136, 153, 150, 157,
                    148}));

            allowedHosts.add(decrypt_string.decrypt(new int[]{33134, 2, 7, 24, 11, 49, 11, 22, 7, 26}));

            // added twice below
            String repeatedHost = decrypt_string.decrypt(new int[]{30936, 181, 182, 168, 180, 135, 173, 171, 189, 170,
                    135, 187, 180, 183, 171, 189});
            allowedHosts.add(repeatedHost);

            allowedHosts.add(decrypt_string.decrypt(new int[]{59250, 17, 30, 27, 17, 25, 19, 0, 23, 19}));

            allowedHosts.add(decrypt_string.decrypt(new int[]{44264, 141, 134, 156, 141, 154, 187, 141, 139, 156, 129,
                    135, 134}));

            allowedHosts.add(decrypt_string.decrypt(new int[]{42022, 75, 79, 72, 79, 121, 86, 74, 71, 95, 71, 68, 74,
                    67, 121, 84, 67, 71, 74, 121, 85, 78, 73, 81}));

            allowedHosts.add(repeatedHost);

            allowedHosts.add(decrypt_string.decrypt(new int[]{33207, 218, 217, 199, 219, 232, 196, 211, 220, 232, 219,
                    222, 209, 210, 212, 206, 212, 219, 210, 232, 196, 195, 214, 195, 194, 196}));
        }
        // Requires an exact, case-sensitive match with one of the fixed entries.
        return this.allowedHosts.contains(hostName);
    }


    /**
     * Puts a fixed separator between every pair of characters of the decimal form. For example,
     * 123 becomes 1, sep, 2, sep, 3, and 0 becomes "0" with no separator. A minus sign counts as a
     * character and gets a separator too.
     */
    private String joinDigits(int value) {
        char[] chars = String.valueOf(value).toCharArray();
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < chars.length; ++i) {
            result.append(chars[i]);
            if (i < chars.length - 1) {
                result.append(decrypt_string.decrypt(new int[]{61867,  133,}));
            }
        }
        return result.toString();
    }

    private <T> T invokeBridge(Bridge bridge,
                               int type,
                               Class<T> genericClass) {
        // Builds a single-value set with one fixed string at key 0. The result is cast to T
        // without a check, so genericClass must match what the bridge returns for that type.
        ValueSet set = b
                .a()
                .a(0, decrypt_string.decrypt(new int[]{44087,  84,  88,  90,  25,  85,  78,  67,  82,  83,  25,  91,  94,  65,  82,  25,  91,  94,  67,  82,}))
                .b();
        return (T) bridge.call(type, set, genericClass);
    }

    @Override
    public void onClose() {
        final String TAG = decrypt_string.decrypt(new int[]{53590, 2, 2, 26, 63, 32, 51, 5, 18, 61, 20, 36, 63, 50, 49,
                51});
        // The checks run in a fixed order, and each one logs and returns: the start was already
        // done, state is below 1, state is already 2, the feature is unavailable, or the slot
        // limit is reached.
        if (this.initialized.get()) {
            LogUtils.i(TAG, decrypt_string.decrypt(new int[]{16990, 63, 50, 44, 59, 63, 58, 39, 126, 55, 48, 55, 42,
                    127}));
            return;
        }
        if (this.state < 1) {
            LogUtils.i(TAG, decrypt_string.decrypt(new int[]{28194, 82, 78, 87, 69, 75, 76, 2, 76, 77, 86, 2, 110, 77,
                    67, 70, 3}));
            return;
        }
        if (this.state == 2) {
            LogUtils.i(TAG, decrypt_string.decrypt(new int[]{44868, 45, 42, 45, 48, 100, 55, 48, 37, 54, 48, 33, 32,
                    100, 43, 54, 100, 55, 49, 39, 39, 33, 55, 55, 33, 32, 126}) + this.state);
            return;
        }
        if (!isLiveAdAvailable()) {
            LogUtils.i(TAG, decrypt_string.decrypt(new int[]{12208, 217, 222, 217, 196, 144, 220, 217, 198, 213, 144,
                    214, 209, 217, 220, 213, 212, 118961, 144, 222, 223, 196, 144, 198, 209, 220, 217, 212, 144, 213,
                    222, 198, 118961}));
            return;
        }
        // Over the limit, a warning is logged and the slot is reported, but initialized stays
        // false, so a later onClose runs these checks again.
        if (!ReportSender.isUnderLimit(slotId)) {
            LogUtils.w(TAG, decrypt_string.decrypt(new int[]{65192, 196, 193, 222, 205, 136, 219, 204, 195, 136, 193,
                    198, 193, 220, 136, 203, 218, 201, 219, 192, 136, 197, 199, 218, 205, 136, 220, 192, 201, 198,
                    136, 203, 199, 198, 219, 205, 203, 221, 220, 193, 222, 205, 136, 157, 136, 220, 193, 197, 205,
                    219, 136, 132, 136, 196, 193, 222, 205, 136, 216, 196, 221, 207, 193, 198, 136, 192, 201, 204,
                    136, 221, 198, 193, 198, 219, 220, 201, 196, 196, 205, 204, 136, 137, 136, 233, 216, 216, 136,
                    203, 199, 196, 204, 136, 219, 220, 201, 218, 220, 136, 223, 193, 196, 196, 136, 218, 205, 217,
                    221, 205, 219, 220, 136, 198, 205, 223, 136, 196, 193, 222, 205, 136, 216, 196, 221, 207, 193,
                    198, 136, 65961}));
            ReportSender.report(slotId);
            return;
        }
        // The flag and the slot record are set before any bridge call, so a missing bridge still
        // counts as a completed start.
        this.initialized.set(true);
        ReportSender.record(slotId);

        // State 4 is neither loaded nor below 1, so later forwarding calls still refuse to reach
        // the bridge.
        this.state = 4;
        if (bridge != null) {
            LogUtils.e(TAG, decrypt_string.decrypt(new int[]{34387, 63, 58, 37, 54, 0, 23, 56, 17, 33, 58, 55, 52, 54,
                    115, 58, 61, 58, 39, 115, 58, 61, 37, 60, 56, 54, 115, 102, 102, 99, 99}));
            // Call type 5 carries the parameter map from buildReportParams at key 0.
            bridge.call(5,
                    b.a()
                            .a(0, buildReportParams())
                            .b(),
                    null);
        }
        // Written even when bridge is null.
        ReportSender.writeCache(slotId);
    }

    private Map buildReportParams() {
        // Collects the package name, status fields when a status result exists, several fixed
        // strings, the debug flag, the master switch when config exists, and the permission state
        // object.
        Map params = new HashMap();
        String packageName = AppContext.getContext().getPackageName();
        params.put(decrypt_string.decrypt(new int[]{32333, 44, 61, 61, 18, 35, 44, 32, 40}), packageName);
        StatusResult status = AppContext.getAppState().getStatusResult();
        if (status != null) {
            String message = status.getMessage();
            params.put(decrypt_string.decrypt(new int[]{9544, 56, 41, 58, 60, 38, 45, 58}), message);
            String detail = status.getDetail();
            params.put(decrypt_string.decrypt(new int[]{25746, 226, 205, 225, 247, 241, 224, 247, 230}), detail);
            // The count is stored as a decimal string, so 3 becomes "3".
            String errorCode = String.valueOf(status.getCount());
            params.put(decrypt_string.decrypt(new int[]{30591, 24, 32, 30, 15, 15, 22, 27}), errorCode);
        }
        params.put(decrypt_string.decrypt(new int[]{7028, 23, 28, 21, 26, 26, 17, 24}),
                decrypt_string.decrypt(new int[]{3933,  62,  46,  55,  2,  62,  53,  60,  51,  51,  56,  49,}));
        // Boxed so that it can sit in the raw map next to the other values.
        Boolean debug = LogUtils.isDebug();
        params.put(decrypt_string.decrypt(new int[]{15891, 119, 118, 113, 102, 116}), debug);
        params.put(decrypt_string.decrypt(new int[]{52291, 38, 32, 28, 43, 44, 48, 55, 28, 34, 51, 51, 42, 39}),
                decrypt_string.decrypt(new int[]{47767, 166, 164, 160, 166}));
        SwitchConfig switchConfig = AppContext.getAppState().getSwitchConfig();
        if (switchConfig != null) {
            // Logged and then stored, and skipped entirely when no switch config exists.
            boolean masterSwitch = switchConfig.isEnabled();
            Object[] logArgs = {decrypt_string.decrypt(new int[]{37618, 187, 188, 187, 166, 173, 161, 167, 176, 173,
                    162, 160, 189, 177, 183, 161, 161, 207}), masterSwitch};
            LogUtils.w(decrypt_string.decrypt(new int[]{28327, 243, 243, 235, 206, 209, 194, 244, 227, 204, 229, 213,
                    206, 195, 192, 194}), logArgs);
            params.put(decrypt_string.decrypt(new int[]{29986, 81, 87, 64, 125, 82, 80, 77, 65, 71, 81, 81}),
                    masterSwitch);
        }
        PermissionState permission = AdConfigManager.getInstance().getPermissionState();
        params.put(decrypt_string.decrypt(new int[]{63547, 88, 100, 88, 84, 85, 79, 73, 84, 87}), permission);
        return params;
    }

    /**
     * Reads a string from the app's manifest metadata, parses it as JSON and formats one int field
     * through joinDigits. It returns null when no application info or no value is present, and any
     * Throwable, including a null metaData bundle, is printed and also gives null.
     */
    private String readAppIdFromManifest(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);

            if (info == null) {
                return null;
            }

            Bundle bundle = info.metaData;

            String key = decrypt_string.decrypt(new int[]{44967, 253, 226, 242, 244, 248, 247, 235, 242, 224, 238,
                    233, 248, 235, 238, 241, 226});
            String value = bundle.getString(key);

            if (TextUtils.isEmpty(value)) {
                return null;
            }
            JSONObject json = new JSONObject(value);
            key = decrypt_string.decrypt(new int[]{32002, 99, 114, 107, 84, 103, 112, 113, 107, 109, 108, 65, 109,
                    102, 103});

            // optInt yields 0 for a missing or non-numeric field, so such metadata produces "0"
            // rather than null.
            return joinDigits(json.optInt(key));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private void updateAdStatus() {
        // Acts only while the cached ad is alive and its cache key equals the current requestId.
        // Otherwise it is a no-op.
        SoftReference ref = this.cachedAd;
        if (ref != null && ref.get() != null) {
            AdInfo ad = (AdInfo) this.cachedAd.get();
            if (TextUtils.equals(ad.getCacheKey(), this.requestId)) {
                EndCardInfo endCard = ad.getEndCard();
                if (endCard == null) {
                    return;
                }
                JSONArray tags = endCard.getTags();
                if (tags != null) {
                    try {
                        // Scans the tags in order, and only the first tag whose type field equals
                        // 10002 gets its status field set to 1. A JSONException here is swallowed
                        // and leaves the remaining tags unchanged.
                        if (tags.length() != 0) {
                            int length = tags.length();

                            for (int i = 0; i < length; ++i) {
                                JSONObject tag = tags.optJSONObject(i);
                                if (tag.optInt(decrypt_string.decrypt(new int[]{38331, 207, 194, 203, 222})) == 10002) {
                                    tag.putOpt(decrypt_string.decrypt(new int[]{28261, 22, 17, 4, 17, 16, 22}), 1);
                                    return;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * @return 直播 Ad 是否可用
     */
    private boolean isLiveAdAvailable() {
        // True only when a status result exists and succeeded, the app state is ready, and the
        // configured live state is neither 4 nor 5.
        AppState state = AppContext.getAppState();

        StatusResult result = state.getStatusResult();
        int liveState = AdConfigManager.getInstance().getSettings().getLiveState();
        return result != null && result.isSuccess() && state.isReady() && liveState != 4 && liveState != 5;
    }

    private void logEvent(String referer, String host, String type) {
        // putOpt skips null values, so a missing referer or host is simply left out of the JSON
        // rather than written as null.
        JSONObject json = new JSONObject();
        try {
            json.putOpt(decrypt_string.decrypt(new int[]{28005, 23, 0, 20, 58, 12, 1}), referer);
            json.putOpt(decrypt_string.decrypt(new int[]{5036, 192, 205, 206, 201, 192}), host);
            json.putOpt(decrypt_string.decrypt(new int[]{18821, 232, 224, 246, 228, 226, 224}), type);
        } catch (JSONException e) {
            // ignored
        }

        // Sent under a fixed event name with no third argument. A JSONException above still lets
        // the partly filled object be sent.
        AdLogHelper.getInstance().sendEvent(decrypt_string.decrypt(new int[]{33283,  113,  102,  115,  108,  113,  119,  83,  98,  109,  100,  111,  102,  70,  117,  102,  109,  119,})     , json, null);
    }
}
