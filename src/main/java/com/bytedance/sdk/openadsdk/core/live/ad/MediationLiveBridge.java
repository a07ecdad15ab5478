/*
 * Puts a live-streaming ad handler on top of the inherited Caller in the `bridge` field, turning
 * each request into a numbered bridge call whose first value-set slot usually holds a
 * sub-operation code. The status queries all use call code 3 with different sub-codes, and each
 * falls back to a fixed default when the bridge is absent, returns an unexpected type or throws.
 * openLive checks isLiveStarted, builds a URL from buildLiveUrl and buildParams, sends it through
 * call 0, may open a deep link, and then reports the outcome. buildParams also feeds reportEvent,
 * which onEvent runs as a background task and which sends a JSON payload through call 4.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.pool.CacheTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.live.bridge.Bridge;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.helper.ThreadUtils;
import com.common.decrypt_string;
import com.xiaomi.ad.mediation.sdk.MediationValueSetBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 处理桥连状态
 */
public class MediationLiveBridge extends AbstractLiveHandler {

    /**
     * Returns the inherited field itself rather than a copy, so callers share and can change the
     * same object.
     */
    @Override
    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    @Override
    public boolean isLiveStarted() {
        // Live counts as started only when getStatus reports 2; a missing bridge or a failed call
        // makes getStatus return 0, so this is then false.
        return getStatus() == 2;
    }

    @Override
    public int getReadyState(AdInfo ad) {
        // Without a bridge the result is 0, and an ad id of 0 gives 1 before any bridge call is
        // made.
        if (this.bridge != null) {
            long adId = this.getAdId(ad);
            if (adId == 0L) {
                return 1;
            }
            try {
                Bundle bundle = new Bundle();
                bundle.putLong(decrypt_string.decrypt(new int[]{65150, 12, 17, 17, 19, 33, 23, 26}), adId);
                // Sub-code 2 carries the ad id in a bundle; only an Integer reply is passed
                // through, and any other reply type gives 0.
                Object result = this.bridge.call(3, MediationValueSetBuilder.create().add(0, 2).add(1, bundle).build(), Object.class);
                if (result != null && result instanceof Integer) {
                    return (Integer) result;
                }
                return 0;
            } catch (Throwable e) {
                // The failure is logged and the method falls through to the default 0 below.
                LogUtils.e(decrypt_string.decrypt(new int[]{25001, 253, 253, 229, 192, 223, 204, 250, 237, 194, 235, 219, 192, 205, 206, 204}), e);
            }
        }

        return 0;
    }

    @Override
    public int getOpenStatus(AdInfo ad) {
        // A null ad, an empty status key or a missing bridge each give -1 without calling the
        // bridge.
        if (ad == null) {
            return -1;
        } else if (TextUtils.isEmpty(ad.getStatusKey())) {
            return -1;
        } else if (this.bridge == null) {
            return -1;
        } else {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(decrypt_string.decrypt(new int[]{65492, 167, 183, 188, 177, 185, 181}), ad.getStatusKey());
                // Sub-code 5 sends the ad's status key in a bundle.
                Object result = this.bridge.call(3, MediationValueSetBuilder.create().add(0, 5).add(1, bundle).build(), Object.class);
                // The reply is mapped in three ways: null becomes 4, an Integer is returned as is
                // (for example 3 stays 3), and any other type becomes -1.
                return result == null ? 4 : (result instanceof Integer ? (Integer) result : -1);
            } catch (Throwable e) {
                // Unlike the other queries, this failure is not logged and becomes -1.
                return -1;
            }
        }
    }

    @Override
    public String getLiveId() {
        String liveId = null;
        if (this.bridge != null) {
            try {
                // Sub-code 4 carries no bundle; only a String reply is used, so a missing bridge,
                // another type or an exception leaves the id null.
                Object result = this.bridge.call(3, MediationValueSetBuilder.create().add(0, 4).build(), Object.class);
                if (result != null && result instanceof String) {
                    liveId = (String) result;
                }
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{35285, 129, 129, 153, 188, 163, 176, 134, 145, 190, 151, 167, 188, 177, 178, 176}), e);
            }
        }

        return liveId;
    }

    @Override
    public int getLiveState() {
        boolean ready = false;
        if (this.bridge != null) {
            try {
                // Sub-code 3 expects a Boolean; this is a separate query from getStatus, although
                // both map their ready case to 2.
                Object result = this.bridge.call(3, MediationValueSetBuilder.create().add(0, 3).build(), Object.class);
                if (result != null && result instanceof Boolean) {
                    ready = (boolean) result;
                }
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{60431, 91, 91, 67, 102, 121, 106, 92, 75, 100, 77, 125, 102, 107, 104, 106}), e);
            }
        }

        // A true reply gives 2. False, a missing bridge, another reply type or an exception all
        // give 1.
        return ready ? 2 : 1;
    }

    @Override
    public int openLive(Context context, AdInfo ad, Map<String, Object> extra) {
        // A null context or ad, or an ad that canHandle rejects, returns -1 with no report.
        if (context != null && ad != null) {
            boolean canHandle = this.canHandle(ad);
            String tag = decrypt_string.decrypt(new int[]{16874, 190, 190, 166, 131, 156, 143, 185, 174, 129, 168, 152, 131, 142, 141, 143});
            if (!canHandle) {
                LogUtils.e(tag, decrypt_string.decrypt(new int[]{22701, 192, 204, 217, 204, 141, 197, 204, 222, 141, 195, 194, 217, 141, 193, 200, 141, 221, 223, 194, 221, 200, 223, 217, 212}));
                return -1;
            }

            // With no extra map, a fixed default source is used. With a map that lacks the key,
            // the source is null.
            String source = extra != null ? (String) extra.get(decrypt_string.decrypt(new int[]{63865, 28, 15, 28, 23, 13, 38, 13, 24, 30})) : decrypt_string.decrypt(new int[]{37600});
            int interactionType = ad.getInteractionType();
            boolean started = this.isLiveStarted();
            int result = 1;
            // When live has not started, the inherited five-argument reportEvent gets 1 as its
            // fourth value and 1 or 2 as its last (1 only for interaction type 7). The method then
            // returns 1 and never touches the bridge.
            if (!started) {
                this.reportEvent(ad, source, interactionType, 1, interactionType == 7 ? 1 : 2);
                return 1;
            }

            // The field is read once into a local, so the null check and the calls use the same
            // instance.
            Caller bridge = this.bridge;
            int openCode;
            if (bridge != null) {
                MediationValueSetBuilder builder = MediationValueSetBuilder.create();
                String liveUrl = this.buildLiveUrl(ad, extra);
                openCode = 0;
                // Call 0 gets the built live URL, and its Integer reply becomes this method's
                // return value; only 0 leads on to the deep-link step.
                result = bridge.call(0, builder.add(0, liveUrl).build(), Integer.class).intValue();
                if (result == 0) {
                    // The deep link is tried only for download-type ads and only when checkOpen
                    // returns 0; its failure turns the open code into 3, but the returned result
                    // stays 0.
                    if (this.isDownloadType(ad, 0)) {
                        openCode = this.checkOpen(ad);
                        if (openCode == 0) {
                            try {
                                (new DeepLinkOpener()).setUrl(source).open(context, ad);
                            } catch (Exception e) {
                                e.printStackTrace();
                                openCode = 3;
                            }
                        }
                    }
                } else {
                    // Any non-zero bridge reply is reported as open code 3. For example, a reply
                    // of 5 reports 3 and returns 5.
                    openCode = 3;
                }

                LogUtils.e(tag, result == 0
                        ? decrypt_string.decrypt(new int[]{16028, 240, 249, 188, 243, 236, 249, 242, 240, 245, 234, 188, 239, 233, 255, 255})
                        : decrypt_string.decrypt(new int[]{59078, 165, 167, 170, 170, 148, 252, 230}) + result);
            } else {
                // With no bridge, the result keeps its initial 1 and the report carries open code
                // 1.
                openCode = 1;
            }

            // The final report passes the interaction type in both the third and fourth places,
            // unlike the not-started report above, which passes 1 in the fourth.
            this.reportEvent(ad, source, interactionType, interactionType, openCode);
            return result;
        } else {
            return -1;
        }
    }

    private String buildLiveUrl(AdInfo ad, Map<String, Object> extra) {
        String tag = decrypt_string.decrypt(new int[]{42159, 251, 251, 227, 198, 217, 202, 252, 235, 196, 237, 221, 198, 203, 200, 202});
        String fallback = decrypt_string.decrypt(new int[]{18031});
        // A null ad returns the fixed fallback string and skips buildParams and its bridge calls.
        if (ad == null) {
            return fallback;
        } else {
            Map<String, String> params = this.buildParams(ad, extra);
            StringBuilder builder = new StringBuilder();
            // The base address is joined from three fixed pieces before buildParams' map is added
            // as query parameters.
            builder.append(decrypt_string.decrypt(new int[]{17562, 233, 233, 246, 245, 249, 251, 246}));
            builder.append(decrypt_string.decrypt(new int[]{17462, 12, 25, 25}));
            builder.append(decrypt_string.decrypt(new int[]{29397, 162, 176, 183, 182, 180, 166, 161, 138, 167, 186, 186, 184}));

            Uri uri;
            try {
                uri = UrlParamUtils.appendParams(Uri.parse(builder.toString()), params);
                LogUtils.e(tag, decrypt_string.decrypt(new int[]{207, 163, 166, 161, 164, 245, 239}) + uri.toString());
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtils.w(tag, decrypt_string.decrypt(new int[]{6483, 63, 58, 61, 56, 105, 115, 61, 38, 63, 63}));
                uri = null;
            }

            return uri == null ? fallback : uri.toString();
        }
    }

    private void reportEvent(String event, AdInfo ad, long duration) {
        try {
            // Without a bridge nothing is built or sent.
            if (this.bridge == null) {
                return;
            }

            // buildParams runs with no extra map, so only ad-derived values and any
            // bridge-supplied values end up here.
            Map<String, String> params = this.buildParams(ad, null);
            Map deviceInfo = AdReportUtils.buildDeviceInfo(AppContext.getContext());
            deviceInfo.put(decrypt_string.decrypt(new int[]{2339, 81, 76, 76, 78, 124, 74, 71}), params.get(decrypt_string.decrypt(new int[]{2339, 81, 76, 76, 78, 124, 74, 71})));
            // This entry is read from the params map under a different key than the one it is
            // stored under in the device map.
            deviceInfo.put(decrypt_string.decrypt(new int[]{26388, 117, 122, 119, 124, 123, 102, 75, 125, 112}), params.get(decrypt_string.decrypt(new int[]{45965, 226, 250, 227, 232, 255, 210, 226, 253, 232, 227, 210, 228, 233})));
            deviceInfo.put(decrypt_string.decrypt(new int[]{49727, 90, 81, 75, 90, 77, 96, 89, 77, 80, 82, 96, 82, 90, 77, 88, 90}), params.get(decrypt_string.decrypt(new int[]{49727, 90, 81, 75, 90, 77, 96, 89, 77, 80, 82, 96, 82, 90, 77, 88, 90})));
            deviceInfo.put(decrypt_string.decrypt(new int[]{23303, 98, 105, 115, 98, 117, 88, 106, 98, 115, 111, 104, 99}), params.get(decrypt_string.decrypt(new int[]{23303, 98, 105, 115, 98, 117, 88, 106, 98, 115, 111, 104, 99})));
            deviceInfo.put(decrypt_string.decrypt(new int[]{49791, 30, 28, 11, 22, 16, 17, 32, 11, 6, 15, 26}), decrypt_string.decrypt(new int[]{62344, 235, 228, 225, 235, 227}));
            deviceInfo.put(decrypt_string.decrypt(new int[]{27001, 11, 28, 8, 12, 28, 10, 13, 38, 16, 29}), params.get(decrypt_string.decrypt(new int[]{27001, 11, 28, 8, 12, 28, 10, 13, 38, 16, 29})));
            // The duration is turned into a string by joining it with a fixed suffix.
            deviceInfo.put(decrypt_string.decrypt(new int[]{63546, 94, 79, 72, 91, 78, 83, 85, 84}), duration + decrypt_string.decrypt(new int[]{62170}));
            deviceInfo.put(decrypt_string.decrypt(new int[]{21375, 22, 12, 32, 16, 11, 23, 26, 13, 32, 28, 23, 30, 17, 17, 26, 19}), decrypt_string.decrypt(new int[]{25843, 134, 157, 154, 156, 157, 172, 146, 151}));
            deviceInfo.put(decrypt_string.decrypt(new int[]{43592, 1, 13, 27, 4, 33, 62, 45, 13, 46, 46, 45, 43, 60, 9, 44, 28, 58, 41, 43, 35, 13, 48, 60, 58, 41, 27, 45, 58, 62, 33, 43, 45, 3, 45, 49}), params.get(decrypt_string.decrypt(new int[]{43592, 1, 13, 27, 4, 33, 62, 45, 13, 46, 46, 45, 43, 60, 9, 44, 28, 58, 41, 43, 35, 13, 48, 60, 58, 41, 27, 45, 58, 62, 33, 43, 45, 3, 45, 49})));
            JSONObject json = new JSONObject();
            // Every device-info entry, including those copied above, is moved into a JSONObject
            // because call 4 takes JSON rather than a Map.
            for (Map.Entry entry : (Set<Map.Entry>) deviceInfo.entrySet()) {
                json.put((String) entry.getKey(), entry.getValue());
            }

            this.bridge.call(4, MediationValueSetBuilder.create().add(0, event).add(1, json).build(), Void.class);
        } catch (Throwable e) {
            // Failures, including JSON errors, are swallowed and only logged when debug logging is
            // on.
            if (LogUtils.isDebug()) {
                LogUtils.e(decrypt_string.decrypt(new int[]{30210, 86, 86, 75, 108, 108, 103, 112, 78, 107, 116, 103, 74, 103, 110, 114, 103, 112}), decrypt_string.decrypt(new int[]{25595, 175, 147, 137, 148, 140, 154, 153, 151, 158, 219, 193, 219}), e);
            }
        }

    }

    public Map<String, String> buildParams(AdInfo ad, Map<String, Object> extra) {
        String keyA = decrypt_string.decrypt(new int[]{31092, 6, 17, 5, 1, 17, 7, 0, 43, 29, 16});
        String keyB = decrypt_string.decrypt(new int[]{42469, 149, 132, 139, 130, 137, 128, 186, 137, 140, 147, 128, 186, 151, 138, 138, 136, 186, 129, 132, 145, 132});
        String keyC = decrypt_string.decrypt(new int[]{4558, 161, 185, 160, 171, 188, 145, 161, 190, 171, 160, 145, 167, 170});
        String jsonKey = decrypt_string.decrypt(new int[]{10399, 243, 240, 248, 192, 250, 231, 235, 237, 254});
        // A fresh map is returned each time; for a null ad it stays empty.
        Map<String, String> params = new HashMap<>();
        if (ad == null) {
            return params;
        } else {
            String value = ad.getReportTag();
            // The report tag is always stored, even when it is null.
            params.put(decrypt_string.decrypt(new int[]{20787, 65, 92, 92, 94, 108, 90, 87}), value);
            // With a bridge, calls 1 and 2 each return a String for the ad's category (call 2 also
            // takes the reportable flag), and both are stored even when null.
            if (this.bridge != null) {
                int slotType = AdUtils.getAdCategory(ad);
                String first = this.bridge.call(1, MediationValueSetBuilder.create().add(0, slotType).build(), String.class);
                String second = this.bridge.call(2, MediationValueSetBuilder.create().add(0, slotType).add(1, AdReportUtils.isReportable(ad)).build(), String.class);
                params.put(decrypt_string.decrypt(new int[]{17709, 72, 67, 89, 72, 95, 114, 75, 95, 66, 64, 114, 64, 72, 95, 74, 72}), first);
                params.put(decrypt_string.decrypt(new int[]{22826, 79, 68, 94, 79, 88, 117, 71, 79, 94, 66, 69, 78}), second);
            }

            params.put(decrypt_string.decrypt(new int[]{30354, 250, 253, 225, 230}), decrypt_string.decrypt(new int[]{50263, 54, 32, 50, 58, 50}));
            params.put(decrypt_string.decrypt(new int[]{28868, 173, 183, 155, 171, 176, 172, 161, 182, 155, 167, 172, 165, 170, 170, 161, 168}), decrypt_string.decrypt(new int[]{44680, 253, 230, 225, 231, 230, 215, 233, 236}));
            // The merged JSON from the ad's extra string and the caller's extra map is stored only
            // when it is non-empty.
            String merged = this.mergeJson(ad, AdUtils.getExtraString(ad), extra);
            if (!TextUtils.isEmpty(merged)) {
                params.put(decrypt_string.decrypt(new int[]{53730, 135, 129, 141, 143, 189, 142, 139, 148, 135, 189, 146, 131, 144, 131, 143, 145}), merged);
            }

            DeepLinkInfo deepLink = ad.getDeepLinkInfo();
            // Deep-link parsing needs a non-empty full URL; one of its query parameters must hold
            // JSON, and if that parameter is missing or malformed the exception is caught below.
            if (deepLink != null && !TextUtils.isEmpty(deepLink.getFullUrl())) {
                try {
                    Uri uri = Uri.parse(deepLink.getFullUrl());
                    JSONObject query = new JSONObject(uri.getQueryParameter(decrypt_string.decrypt(new int[]{15957, 52, 49, 10, 49, 52, 33, 52, 10, 37, 52, 39, 52, 56, 38})));
                    String nested = query.optString(jsonKey);
                    JSONObject extraJsonOut = new JSONObject();
                    // A non-empty nested JSON string under jsonKey is parsed and enriched with a
                    // value from the outer JSON, three URL parameters, the app id and a fixed
                    // value. It is then stored both in params and in extraJsonOut.
                    if (!TextUtils.isEmpty(nested)) {
                        JSONObject nestedJson = new JSONObject(nested);
                        nestedJson.put(decrypt_string.decrypt(new int[]{8473, 120, 125, 70, 124, 111, 124, 119, 109, 70, 120, 112, 125}), query.optString(decrypt_string.decrypt(new int[]{28878, 175, 167, 170})));
                        nestedJson.put(decrypt_string.decrypt(new int[]{5238, 23, 18, 41, 19, 0, 19, 24, 2, 41, 5, 25, 3, 4, 21, 19}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{51246, 93, 65, 91, 92, 77, 75})));
                        nestedJson.put(decrypt_string.decrypt(new int[]{29580, 237, 232, 211, 233, 250, 233, 226, 248, 211, 235, 232, 211, 224, 237, 238, 233, 224}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{29013, 50, 49, 10, 57, 52, 55, 48, 57})));
                        nestedJson.put(decrypt_string.decrypt(new int[]{21416, 201, 204, 247, 205, 222, 205, 198, 220, 247, 221, 198, 193, 199, 198, 247, 221, 219, 205, 218, 247, 193, 204}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{57714, 7, 28, 27, 29, 28, 45, 7, 1, 23, 0, 45, 27, 22})));
                        nestedJson.put(decrypt_string.decrypt(new int[]{34594, 67, 70, 125, 71, 84, 71, 76, 86, 125, 67, 82, 82, 125, 81, 75, 86, 71, 75, 70}), AdConfigManager.getInstance().getAppId());
                        nestedJson.put(decrypt_string.decrypt(new int[]{63863, 22, 19, 40, 18, 1, 18, 25, 3, 40, 27, 30, 1, 18, 40, 3, 14, 7, 18}), decrypt_string.decrypt(new int[]{44032, 49}));
                        params.put(jsonKey, nestedJson.toString());
                        extraJsonOut.put(jsonKey, nestedJson.toString());
                    }

                    // The outer JSON's value is stored under two different keys, one in
                    // extraJsonOut and one in params, and extraJsonOut is then stored in params as
                    // a string.
                    String adValue = query.optString(decrypt_string.decrypt(new int[]{31131, 248, 242, 255}));
                    extraJsonOut.put(decrypt_string.decrypt(new int[]{49295, 236, 253, 234, 238, 251, 230, 249, 234, 198, 203}), adValue);
                    params.put(decrypt_string.decrypt(new int[]{40909, 174, 191, 168, 172, 185, 164, 187, 168, 146, 164, 169}), adValue);
                    params.put(decrypt_string.decrypt(new int[]{25979, 50, 62, 40, 55, 18, 13, 30, 62, 29, 29, 30, 24, 15, 58, 31, 47, 9, 26, 24, 16, 62, 3, 15, 9, 26, 40, 30, 9, 13, 18, 24, 30, 48, 30, 2}), extraJsonOut.toString());
                    // When keyC is empty in the URL, a second parameter name is tried, and the
                    // result is stored even if both are empty.
                    String paramC = UrlParamUtils.getParam(uri, keyC);
                    if (TextUtils.isEmpty(paramC)) {
                        paramC = UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{39114, 191, 185, 175, 184, 149, 163, 174}));
                    }

                    params.put(keyC, paramC);
                    // The reused variable now holds URL values: keyB is stored only when
                    // non-empty, while keyA is stored unconditionally.
                    value = UrlParamUtils.getParam(uri, keyB);
                    if (!TextUtils.isEmpty(value)) {
                        params.put(keyB, value);
                    }

                    value = UrlParamUtils.getParam(uri, keyA);
                    params.put(keyA, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return params;
        }
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isAvailable() {
        // Reports true whether or not a bridge is set; checkAvailable is the method that also
        // needs the bridge.
        return true;
    }

    @Override
    public int bindBridge(Bridge bridge, boolean isMultiLive) {
        // Ignores both arguments and leaves the inherited bridge field unchanged.
        return 0;
    }

    @Override
    public int getStatus() {
        int status = 0;
        if (this.bridge != null) {
            try {
                // Sub-code 1 expects an Integer status. No bridge, another reply type or an
                // exception leaves 0, which isLiveStarted treats as not started.
                Object result = this.bridge.call(3, MediationValueSetBuilder.create().add(0, 1).build(), Object.class);
                if (result != null && result instanceof Integer) {
                    status = (Integer) result;
                }
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{11558, 114, 114, 106, 79, 80, 67, 117, 98, 77, 100, 84, 79, 66, 65, 67}), e);
            }
        }

        return status;
    }

    @Override
    public boolean checkAvailable(AdInfo ad) {
        // Needs both an ad that canHandle accepts and a bridge that is set.
        return this.canHandle(ad) && this.bridge != null;
    }

    @Override
    public int getStatusCode(Context context, AdInfo ad, Map<String, Object> extra) {
        // Returns -1 for every input without using the bridge.
        return -1;
    }

    @Override
    public void onEvent(String event, AdInfo ad, long duration) {
        // Runs reportEvent as a CacheTask through ThreadUtils, so the bridge calls and JSON
        // building happen off the caller's thread and this method returns before the report is
        // sent.
        ThreadUtils.submitTask(new CacheTask(decrypt_string.decrypt(new int[]{61956, 103, 119, 110, 91, 104, 109, 114, 97, 91, 104, 107, 99, 91, 97, 114, 97, 106, 112, 91, 114, 54})) {
            @Override
            public void run() {
                MediationLiveBridge.this.reportEvent(event, ad, duration);
            }
        });
    }

    @Override
    public int sendStringParam(String value) {
        Bundle bundle = null;

        try {
            // Sub-code 6 sends the value in a bundle; only an Integer reply is logged and
            // returned.
            bundle = new Bundle();
            bundle.putString(decrypt_string.decrypt(new int[]{10228, 135, 151, 156, 145, 153, 149}), value);
            Object result = this.bridge.call(3, MediationValueSetBuilder.create().add(0, 6).add(1, bundle).build(), Object.class);
            if (result instanceof Integer) {
                LogUtils.d(decrypt_string.decrypt(new int[]{27109, 177, 177, 169, 140, 147, 128, 182, 161, 142, 167, 151, 140, 129, 130, 128}), decrypt_string.decrypt(new int[]{13760, 224, 169, 174, 174, 165, 178, 224, 168, 161, 174, 164, 172, 165, 147, 163, 168, 165, 173, 161, 224, 250, 224}) + result);
                return (Integer) result;
            }
        } catch (Throwable e) {
            // any failure, including a missing bridge, yields 0
        }

        return 0;
    }

    @Override
    public void setFlag(String key, boolean flag) {
    }
}
