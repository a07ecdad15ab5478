/*
 * Decides whether an ad can be handled as a live ad and turns the ad's data into IDs, links,
 * merged JSON and report calls. checkOpen gates an open attempt on tracker status and deep-link
 * type, then may launch the ad's full URL. It can also use that URL's query as a fallback ID
 * source. canHandle and getAdId both read the ad's unique key, falling back to the deep link for
 * the ID. The bridge field is filled only through setBridge, and subclasses supply isAvailable,
 * which every reportEvent call forwards.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.bridge.BridgeWrapper;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.UrlParams;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.live.check.LiveJsonUtils;
import com.bytedance.sdk.openadsdk.core.monitor.ExceptionMonitor;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdConfigMap;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractLiveHandler implements LiveListener {
    public JSONObject extraJson;
    public Caller bridge = null;
    public String targetUrl;

    public abstract boolean isAvailable();

    /**
     * Returns false for a null ad, otherwise defers to isCodeAllowed with the ad's unique key and
     * interaction value.
     */
    public boolean canHandle(AdInfo adWrapper) {
        if (adWrapper == null) {
            return false;
        }
        return isCodeAllowed(adWrapper.getUniqueKey(), adWrapper.getInteractionValue());
    }

    /**
     * Result codes: 2 when the tracker status is not 1, and 3 when the ad is not a deep-link ad.
     * It returns 4 when an intent was built but failed to open, and 0 otherwise. A null ad,
     * missing permission, missing tracker or empty URL all return 0 without opening anything.
     */
    public int checkOpen(AdInfo adWrapper) {
        if (1 != EventTracker.getInstance().getStatus()) {
            return 2;
        }
        if (!LiveJsonUtils.isDeepLinkAd(adWrapper)) {
            return 3;
        }
        if (adWrapper != null && AdUtils.hasRequestedPermission(AppContext.getContext())) {
            DeepLinkInfo downloadTracker = adWrapper.getDownloadTracker();
            if (downloadTracker != null) {
                String fullUrl = downloadTracker.getFullUrl();
                if (!TextUtils.isEmpty(fullUrl)) {
                    Uri parse = Uri.parse(fullUrl);
                    // Builds an intent with a fixed action for the parsed full URL. The third
                    // argument to openIntent is passed as true.
                    Intent intent = new Intent(decrypt_string.decrypt(new int[]{56954, 27, 20, 30, 8, 21, 19, 30, 84, 19, 20, 14, 31, 20, 14, 84, 27, 25, 14, 19, 21, 20, 84, 44, 51, 63, 45}));
                    intent.setData(parse);
                    if (AdUtils.openIntent(AppContext.getContext(), intent, true)) {
                        return 0;
                    }
                    return 4;
                }
            }
        }
        return 0;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onEvent(String str, AdInfo adWrapper, long j) {
    }

    public void onStart(String str) {
    }

    /**
     * A null bridge is ignored, so any earlier wrapped bridge stays in place.
     */
    @Override
    public void setBridge(Bridge bridge2) {
        if (bridge2 == null) {
            return;
        }
        this.bridge = new BridgeWrapper(bridge2);
    }

    /**
     * Uses the unique key, or the deep-link query value when the key is empty, and parses it as a
     * long. A null or non-numeric value throws inside the try and yields 0, so "123" gives 123 and
     * "abc" gives 0.
     */
    public long getAdId(AdInfo adWrapper) {
        String str;
        long j = 0;
        if (adWrapper == null) {
            return 0;
        }
        String uniqueKey = adWrapper.getUniqueKey();
        if (TextUtils.isEmpty(uniqueKey)) {
            str = getDeepLink(adWrapper.getDownloadTracker());
        } else {
            str = uniqueKey;
        }
        try {
            j = Long.parseLong(str);
        } catch (Exception unused) {
        }
        return j;
    }

    @Override
    public boolean isCodeAllowed(String str, int i) {
        try {
            if (Long.parseLong(str) <= 0) {
                return false;
            }
            if (i == 2 || i == 4 || i == 5 || i == 6 || i == 3 || i == 7 || i == 8) {
                return true;
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Returns one query parameter only when the full URL starts with one of two fixed prefixes and
     * its query parses. Any other case returns null.
     */
    public String getDeepLink(DeepLinkInfo deepLinkInfo) {
        Map<String, String> parseQuery;
        if (deepLinkInfo != null) {
            String fullUrl = deepLinkInfo.getFullUrl();
            if (!TextUtils.isEmpty(fullUrl) && (fullUrl.startsWith(decrypt_string.decrypt(new int[]{52008, 91, 70, 91, 91, 76, 67, 26, 27, 26, 17})) || fullUrl.startsWith(decrypt_string.decrypt(new int[]{23641, 42, 55, 42, 42, 61, 50, 104, 104, 107, 97}))) && (parseQuery = UrlParams.parseQuery(fullUrl)) != null) {
                return parseQuery.get(decrypt_string.decrypt(new int[]{19967, 141, 144, 144, 146, 160, 150, 155}));
            }
        }
        return null;
    }

    /**
     * Looks up a config key in the map, fetches fallback JSON for it and copies every fallback
     * entry over the base JSON. For example, {"a":1,"b":2} with fallback {"b":3} becomes
     * {"a":1,"b":3}.
     */
    public String mergeJson(AdInfo adWrapper, String str, Map map) {
        if (map == null) {
            return str;
        }
        try {
            String str2 = (String) map.get(decrypt_string.decrypt(new int[]{30782, 90, 78, 95, 97, 74, 95, 89}));
            if (TextUtils.isEmpty(str2)) {
                return str;
            }
            String fallback = AdConfigMap.getFallback(adWrapper, str2);
            if (TextUtils.isEmpty(fallback)) {
                return str;
            }
            JSONObject jSONObject = new JSONObject(str);
            JSONObject jSONObject2 = new JSONObject(fallback);
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                jSONObject.putOpt(next, jSONObject2.opt(next));
            }
            return jSONObject.toString();
        } catch (Exception e) {
            LogUtils.e(decrypt_string.decrypt(new int[]{64221, 137, 137, 145, 180, 171, 184, 142, 153, 182, 159, 175, 180, 185, 186, 184}), e);
            ExceptionMonitor.getInstance().reportException(decrypt_string.decrypt(new int[]{22038, 113, 115, 98, 83, 117, 121, 123, 90, 127, 96, 115, 70, 119, 100, 119, 123, 101}), e);
            return str;
        }
    }

    /**
     * Adds the subclass's current isAvailable result to the link-detail report.
     */
    public void reportEvent(AdInfo adWrapper, String str, int i, int i2, int i3) {
        AdEventReporter.reportLinkDetails(adWrapper, str, i, i2, i3, isAvailable());
    }

    /**
     * The ad must be non-null. It counts as a download type when its interaction value is 7 or the
     * given code is 103.
     */
    public boolean isDownloadType(AdInfo adWrapper, int i) {
        return adWrapper.getInteractionValue() == 7 || i == 103;
    }
}
