/*
 * Turns an ad record into a nested Android Bundle, passes it with the context through a Bridge
 * call with op code 0 to start a live display, and reports each outcome through reportEvent.
 * buildBundle does most of the work, merging the ad's end card, its download URL and query JSON,
 * the open type from the extra map and the page info into an outer bundle and an inner bundle.
 * showAd and showAdChecked are the two entry points, and both require setBridge to have been
 * called and isAvailable to return true. After each bridge call they store requestId, targetUrl
 * and sometimes cachedAd on the instance. The same bridge serves openDeepLink with op 8 and
 * notifyPlayState with op 7.
 */
package com.bytedance.sdk.openadsdk.core.live.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.click.action.ReportHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.live.UrlParamUtils;
import com.bytedance.sdk.openadsdk.core.live.check.LiveParamHelper;
import com.bytedance.sdk.openadsdk.core.live.event.LiveEvent;
import com.bytedance.sdk.openadsdk.core.live.deeplink.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.EndCardInfo;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.common.decrypt_string;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply canHandle, checkOpen, isDownloadType, getOpenMode, mergeJson and reportEvent
 * through AbstractLiveHandler, and can override isAvailable, which returns false here and so
 * blocks every display path.
 */
public abstract class LiveBridgeBase extends AbstractLiveHandler {

    /**
     * Set to the ad's cache key after each bridge call in showAd and showAdInternal, whether the
     * call succeeded or not.
     */
    public String requestId;

    /**
     * Written only by onStart and read back by getSlotId, so it stays null until onStart runs.
     */
    public String slotId;

    /**
     * Held softly, so the garbage collector may clear it under memory pressure. showAd sets it
     * only when the bridge returns 0, while showAdInternal sets it after any bridge result.
     */
    public SoftReference<AdInfo> cachedAd;

    /**
     * Returns an outer bundle holding the unique key, tags, URL-derived strings and merged page
     * info, with an inner bundle b2 nested under one key. A null wrapper yields an empty bundle.
     */
    private Bundle buildBundle(Context context, AdInfo wrapper, Map<String, Object> extraInfo) {
        String passThroughKey = decrypt_string.decrypt(new int[]{19415, 167, 182, 185, 176, 187, 178, 136, 187, 190, 161, 178, 136, 165, 184, 184, 186, 136, 179, 182, 163, 182});
        String nestedJsonKey = decrypt_string.decrypt(new int[]{21828, 40, 43, 35, 27, 33, 60, 48, 54, 37});
        String sectionKey = decrypt_string.decrypt(new int[]{47174, 35, 40, 50, 35, 52, 25, 52, 35, 55, 51, 35, 53, 50});
        Bundle bundle = new Bundle();
        if (wrapper == null) {
            return bundle;
        } else {
            try {
                // A key that is not numeric makes parseLong throw, and the catch leaves the long
                // out while the rest of the bundle is still built.
                bundle.putLong(decrypt_string.decrypt(new int[]{23721, 219, 198, 198, 196, 246, 192, 205}), Long.parseLong(wrapper.getUniqueKey()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Bundle b2 = new Bundle();
            DeepLinkInfo downloadTracker = wrapper.getDownloadTracker();
            // This value can be overwritten with the interaction value k in several branches, and
            // whatever remains at the end is written into b2.
            int openType = LiveParamHelper.getOpenType(extraInfo);
            int k = wrapper.getInteractionValue();
            int extraInt = getExtraInt(wrapper);
            // Stays at -1 unless the 101/102 end-card path runs. The page-info rewrite further
            // down runs only when it has changed.
            int status = -1;
            String enterFromValue = null;
            EndCardInfo endCard = wrapper.getEndCard();
            // Codes accepted by ReportHandler.isValidCode take the open-type branch, and all other
            // codes take the interaction branch below.
            boolean sdkOpen = ReportHandler.isValidCode(openType);
            JSONObject extraInfoJson = null;
            String extraJsonKey = decrypt_string.decrypt(new int[]{61524, 56, 61, 34, 49, 11, 53, 33, 32, 60, 11, 49, 44, 32, 38, 53, 11, 61, 58, 50, 59});
            String extraIntKey = decrypt_string.decrypt(new int[]{13747, 210, 198, 199, 219, 236, 193, 214, 196, 210, 193, 215, 236, 212, 220, 223, 215});
            String statusKey = decrypt_string.decrypt(new int[]{48300, 192, 197, 218, 201, 243, 205, 217, 216, 195, 243, 205, 217, 216, 196, 243, 192, 195, 203, 197, 194, 243, 223, 195, 217, 222, 207, 201});
            String tag = decrypt_string.decrypt(new int[]{48346, 142, 142, 150, 179, 172, 191, 137, 158, 177, 152, 168, 179, 190, 189, 191});
            String bundleKey = decrypt_string.decrypt(new int[]{10464, 140, 137, 150, 133, 191, 144, 143, 144, 149, 144, 191, 132, 143, 149, 191, 129, 149, 148, 136, 191, 132, 137, 129, 140, 143, 135});
            String log = decrypt_string.decrypt(new int[]{26085, 130, 137, 150, 132, 150});
            boolean realAuth;
            if (sdkOpen) {
                boolean failed = false;
                try {
                    // With an end card, 101 gives status 1 and 102 gives status 2, and the open
                    // type keeps its value. For example, 102 with an end card writes status 2, the
                    // parsed page info and the card title, and reports 102. Without an end card
                    // the code falls back to k.
                    if (openType == 101 || openType == 102) {
                        realAuth = openType == 101;
                        JSONObject extraInfoJson2 = new JSONObject();
                        if (endCard != null) {
                            status = realAuth ? 1 : 2;
                            extraInfoJson2.put(statusKey, status);
                            String realKey = decrypt_string.decrypt(new int[]{5888, 108, 105, 118, 101, 95, 97, 117, 116, 111, 95, 97, 117, 116, 104, 95, 115, 117, 99, 99, 101, 115, 115, 95, 104, 97, 115, 95, 116, 105, 99, 107, 101, 116});
                            extraInfoJson2.put(realKey, LiveParamHelper.parsePageInfo(wrapper.getPageInfo()));
                            extraInfoJson2.put(decrypt_string.decrypt(new int[]{50616, 212, 209, 206, 221, 231, 217, 205, 204, 215, 231, 217, 205, 204, 208, 231, 200, 202, 215, 213, 215, 204, 209, 215, 214, 231, 209, 220}), endCard.getTitle());
                            LogUtils.debug(log, decrypt_string.decrypt(new int[]{31475, 148, 159, 222, 128, 129, 201}) + status);
                        } else {
                            openType = k;
                        }
                        extraInfoJson = extraInfoJson2;
                    } else if (openType == 103) {
                        b2.putInt(bundleKey, 1);
                    } else {
                        openType = k;
                    }
                } catch (Exception ex) {
                    // a failed 101/102 setup reports the interaction value instead
                    if (openType == 101 || openType == 102) {
                        openType = k;
                    }
                    // A failed setup skips the extra-int step, so no cache marker is written and
                    // the next call may pick up the same value again.
                    failed = true;
                    LogUtils.error(tag, ex);
                }

                if (!failed) {
                    try {
                        // A positive value stores marker 1 in AdCache under the cache key.
                        // getExtraInt then returns 0 for that ad, so the value goes out only once
                        // per cache key.
                        if (extraInt > 0) {
                            if (extraInfoJson == null) {
                                extraInfoJson = new JSONObject();
                            }

                            AdCache.put(wrapper.getCacheKey(), 1);
                            extraInfoJson.put(extraIntKey, extraInt);
                        }

                        // The JSON exists only when the 101/102 setup or the extra-int step
                        // created it, so code 103 with no extra int adds no JSON string.
                        if (extraInfoJson != null) {
                            String extraInfoStr = extraInfoJson.toString();
                            if (!TextUtils.isEmpty(extraInfoStr))
                                b2.putString(extraJsonKey, extraInfoStr);
                        }
                    } catch (Exception ex) {
                        LogUtils.error(tag, ex);
                    }
                }
            } else {
                // The flags are used when there is no positive extra int or when open mode is 2.
                // Otherwise only the extra int is sent, wrapped in JSON and marked in AdCache just
                // like the open-type branch.
                if (extraInt <= 0 || getOpenMode() == 2) {
                    // Both flags require checkOpen to return 0. Interaction 7 sets the same flag
                    // as code 103, and interaction 8 sets a second flag along with a URL.
                    if (checkOpen(wrapper) == 0) {
                        if (wrapper.getInteractionValue() == 7) {
                            b2.putInt(bundleKey, 1);
                        } else if (wrapper.getInteractionValue() == 8) {
                            b2.putInt(decrypt_string.decrypt(new int[]{12706, 206, 203, 212, 199, 253, 210, 205, 210, 215, 210, 253, 198, 205, 215, 253, 198, 199, 199, 210, 206, 203, 204, 201, 253, 198, 203, 195, 206, 205, 197}), 1);
                            // Falls back to a decoded constant when the ad has no download
                            // tracker.
                            b2.putString(decrypt_string.decrypt(new int[]{49906, 158, 155, 132, 151, 173, 130, 157, 130, 135, 130, 173, 150, 157, 135, 173, 150, 151, 151, 130, 158, 155, 156, 153, 173, 135, 128, 158}), downloadTracker != null ? downloadTracker.getFullUrl() : decrypt_string.decrypt(new int[]{14436}));
                        }
                    }
                } else {
                    JSONObject extraInfoJson2 = new JSONObject();
                    try {
                        AdCache.put(wrapper.getCacheKey(), 1);
                        extraInfoJson2.put(extraIntKey, extraInt);
                        b2.putString(extraJsonKey, extraInfoJson2.toString());
                    } catch (JSONException ex) {
                        LogUtils.error(tag, ex);
                    }
                }
                // Every interaction-branch path reports the interaction value as the open type.
                openType = k;
            }

            // The label goes into b2 only when it is non-empty. Tags go into the outer bundle
            // together with the cache key, and the key is written only when tags exist.
            if (endCard != null) {
                if (!TextUtils.isEmpty(endCard.getLabel())) {
                    b2.putString(decrypt_string.decrypt(new int[]{50824, 228, 225, 254, 237, 215, 235, 251, 226, 215, 228, 225, 234, 250, 233, 215, 248, 233, 250, 233, 229}), endCard.getLabel());
                }

                JSONArray tags = endCard.getTags();
                if (tags != null) {
                    bundle.putString(decrypt_string.decrypt(new int[]{53371, 23, 18, 13, 30, 36, 15, 20, 25, 36, 15, 26, 8, 16, 36, 24, 30, 21, 15, 30, 9, 36, 24, 20, 21, 29, 18, 28}), tags.toString());
                    bundle.putString(decrypt_string.decrypt(new int[]{61152, 140, 137, 150, 133, 191, 148, 143, 130, 191, 148, 129, 147, 139, 191, 139, 133, 153}), wrapper.getCacheKey());
                }
            }

            String enterFromKey = decrypt_string.decrypt(new int[]{38175, 122, 113, 107, 122, 109, 64, 121, 109, 112, 114, 64, 114, 122, 109, 120, 122});
            // The full URL must carry a query parameter holding JSON. If that parameter is missing
            // or invalid, the exception is printed and the rest of this block is skipped, leaving
            // enterFromValue null.
            if (downloadTracker != null && !TextUtils.isEmpty(downloadTracker.getFullUrl())) {
                try {
                    Uri uri = Uri.parse(downloadTracker.getFullUrl());
                    String queryKey = decrypt_string.decrypt(new int[]{63176, 169, 172, 151, 172, 169, 188, 169, 151, 184, 169, 186, 169, 165, 187});
                    JSONObject queryJson = new JSONObject(uri.getQueryParameter(queryKey));
                    String nestedJsonStr = queryJson.optString(nestedJsonKey);
                    HashMap<String, String> paramMap = new HashMap<>();
                    JSONObject tagJson = new JSONObject();
                    // The nested JSON string is enriched only when present. It gets a field from
                    // the query JSON, three URL parameters, the global settings value and a
                    // constant, and the result is stored in both paramMap and tagJson.
                    if (!TextUtils.isEmpty(nestedJsonStr)) {
                        JSONObject nestedJson = new JSONObject(nestedJsonStr);
                        nestedJson.put(decrypt_string.decrypt(new int[]{39485, 92, 89, 98, 88, 75, 88, 83, 73, 98, 92, 84, 89}), queryJson.optString(decrypt_string.decrypt(new int[]{35199, 30, 22, 27})));

                        nestedJson.put(decrypt_string.decrypt(new int[]{43043, 66, 71, 124, 70, 85, 70, 77, 87, 124, 80, 76, 86, 81, 64, 70}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{64683, 216, 196, 222, 217, 200, 206})));

                        nestedJson.put(decrypt_string.decrypt(new int[]{47846, 135, 130, 185, 131, 144, 131, 136, 146, 185, 129, 130, 185, 138, 135, 132, 131, 138}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{8412, 187, 184, 131, 176, 189, 190, 185, 176})));

                        nestedJson.put(decrypt_string.decrypt(new int[]{48436, 85, 80, 107, 81, 66, 81, 90, 64, 107, 65, 90, 93, 91, 90, 107, 65, 71, 81, 70, 107, 93, 80}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{61043, 6, 29, 26, 28, 29, 44, 6, 0, 22, 1, 44, 26, 23})));

                        nestedJson.put(decrypt_string.decrypt(new int[]{52567, 54, 51, 8, 50, 33, 50, 57, 35, 8, 54, 39, 39, 8, 36, 62, 35, 50, 62, 51}), AdConfigManager.getInstance().getSettingValue());

                        nestedJson.put(decrypt_string.decrypt(new int[]{43074, 35, 38, 29, 39, 52, 39, 44, 54, 29, 46, 43, 52, 39, 29, 54, 59, 50, 39}), decrypt_string.decrypt(new int[]{11525, 52}));
                        paramMap.put(nestedJsonKey, nestedJson.toString());
                        tagJson.put(nestedJsonKey, nestedJson.toString());
                    }
                    // optString returns an empty string when the field is absent, so tagJson and
                    // paramMap always receive a value here.
                    String queryValue = queryJson.optString(decrypt_string.decrypt(new int[]{33602, 33, 43, 38}));
                    tagJson.put(decrypt_string.decrypt(new int[]{5162, 73, 88, 79, 75, 94, 67, 92, 79, 99, 110}), queryValue);
                    bundle.putString(decrypt_string.decrypt(new int[]{31918, 231, 235, 253, 226, 199, 216, 203, 235, 200, 200, 203, 205, 218, 239, 202, 250, 220, 207, 205, 197, 235, 214, 218, 220, 207, 253, 203, 220, 216, 199, 205, 203, 229, 203, 215}), tagJson.toString());
                    paramMap.put(decrypt_string.decrypt(new int[]{59600, 185, 163, 143, 191, 164, 184, 181, 162, 143, 179, 184, 177, 190, 190, 181, 188}), decrypt_string.decrypt(new int[]{24199, 242, 233, 238, 232, 233, 216, 230, 227}));
                    paramMap.put(decrypt_string.decrypt(new int[]{52620, 250, 237, 224, 249, 233}), queryValue);
                    bundle.putSerializable(decrypt_string.decrypt(new int[]{27799, 251, 254, 225, 242, 200, 242, 241, 241, 242, 244, 227, 200, 246, 243, 200, 251, 248, 240, 200, 242, 239, 227, 229, 246, 200, 250, 246, 231}), paramMap);
                    // The pass-through URL parameter is copied to the outer bundle only when it is
                    // non-empty.
                    String passThroughValue = UrlParamUtils.getParam(uri, passThroughKey);
                    if (!TextUtils.isEmpty(passThroughValue)) {
                        bundle.putString(passThroughKey, passThroughValue);
                    }

                    // A second parameter name is tried when the first is empty, and the result may
                    // still be empty or null.
                    String paramValue = UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{64511, 144, 136, 145, 154, 141, 160, 144, 143, 154, 145, 160, 150, 155}));
                    if (TextUtils.isEmpty(paramValue)) {
                        paramValue = UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{7167, 138, 140, 154, 141, 160, 150, 155}));
                    }

                    b2.putString(decrypt_string.decrypt(new int[]{20536, 89, 86, 91, 80, 87, 74, 103, 81, 92}), paramValue);

                    b2.putString(decrypt_string.decrypt(new int[]{12545, 109, 104, 119, 100, 47, 104, 111, 117, 100, 111, 117, 47, 100, 121, 117, 115, 96, 47, 83, 68, 80, 84, 68, 82, 85, 94, 72, 69}), UrlParamUtils.getParam(uri, decrypt_string.decrypt(new int[]{44196, 214, 193, 213, 209, 193, 215, 208, 251, 205, 192})));
                    enterFromValue = UrlParamUtils.getParam(uri, enterFromKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An enter-from value taken from the URL wins. Without one, the name derived from the
            // ad type is used, for example "AD_UNION_FEED" in lower case for ad type 5.
            b2.putString(enterFromKey, TextUtils.isEmpty(enterFromValue) ? getEnterFromName(AdUtils.getAdType(wrapper)) : enterFromValue);
            b2.putString(decrypt_string.decrypt(new int[]{18241, 36, 47, 53, 36, 51, 30, 44, 36, 53, 41, 46, 37}), getEnterMethod(AdUtils.getAdType(wrapper)));
            // This is the final open type after all the fallbacks above, for example 101, 103 or
            // the interaction value.
            b2.putInt(decrypt_string.decrypt(new int[]{36805, 169, 172, 179, 160, 154, 181, 164, 171, 162, 169, 160, 154, 172, 171, 177, 160, 183, 164, 166, 177, 172, 170, 171, 154, 177, 188, 181, 160}), openType);
            LogUtils.debug(log, decrypt_string.decrypt(new int[]{10409, 197, 221, 204, 147, 137}) + openType);
            bundle.putBundle(decrypt_string.decrypt(new int[]{16753, 29, 24, 7, 20, 95, 24, 31, 5, 20, 31, 5, 95, 20, 9, 5, 3, 16, 95, 52, 63, 37, 52, 35, 46, 61, 56, 39, 52, 46, 52, 41, 37, 35, 48}), b2);
            String realPageInfo = wrapper.getPageInfo();
            // The page info is rewritten only after a 101/102 end-card setup. A small object
            // holding the status is stored inside the named section, and the section is written
            // back. If the section is missing, the put throws, the catch logs, and the original
            // page info is used.
            if (status != -1) {
                try {
                    if (!TextUtils.isEmpty(realPageInfo)) {
                        JSONObject pageInfoJson = new JSONObject(realPageInfo);
                        JSONObject sectionJson = pageInfoJson.optJSONObject(sectionKey);

                        JSONObject bb = new JSONObject();
                        bb.put(statusKey, status);

                        sectionJson.put(decrypt_string.decrypt(new int[]{46443, 7, 2, 29, 14, 52, 8, 4, 6, 6, 14, 25, 8, 14, 52, 24, 15, 0, 52, 8, 30, 24, 31, 4, 6, 52, 27, 10, 25, 10, 6, 24}), bb);
                        pageInfoJson.remove(sectionKey);
                        pageInfoJson.put(sectionKey, sectionJson);
                        realPageInfo = pageInfoJson.toString();
                        LogUtils.debug(log, decrypt_string.decrypt(new int[]{35308, 137, 128, 159, 131, 153, 158, 143, 137, 214, 204}) + status);
                    }
                } catch (Exception ex) {
                    LogUtils.debug(log, decrypt_string.decrypt(new int[]{26190, 43, 34, 43, 54, 45, 96, 96, 96}));
                }
            }
            // mergeJson receives either the rewritten or the original page info, plus the caller's
            // extra map.
            String info = mergeJson(wrapper, realPageInfo, extraInfo);
            bundle.putString(decrypt_string.decrypt(new int[]{56654, 43, 45, 33, 35, 17, 34, 39, 56, 43, 17, 62, 47, 60, 47, 35, 61}), info);
            return bundle;
        }
    }

    /**
     * Returns 0 when AdCache already holds a positive marker for this cache key, when the source
     * string is empty, or when it is not valid JSON. Otherwise it returns optInt of one decoded
     * field, which is 0 when that field is absent. For example, a field value of 3 with no marker
     * returns 3, and after buildBundle stores the marker the next call returns 0.
     */
    private int getExtraInt(AdInfo adWrapper) {
        String extraInfo = adWrapper.getRenderHeight();
        Integer anInt = AdCache.get(adWrapper.getCacheKey(), Integer.class);
        if (anInt != null && anInt > 0) {
            return 0;
        } else if (TextUtils.isEmpty(extraInfo)) {
            return 0;
        } else {
            JSONObject infoJson;
            try {
                infoJson = new JSONObject(extraInfo);
            } catch (Throwable parseError) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{23696, 196, 196, 220, 249, 230, 245, 195, 212, 251, 210, 226, 249, 244, 247, 245}), new Object[]{parseError});
                return 0;
            }

            try {
                String extraColumn = decrypt_string.decrypt(new int[]{10260, 117, 97, 96, 124, 75, 102, 113, 99, 117, 102, 112, 75, 115, 123, 120, 112});
                return infoJson.optInt(extraColumn);
            } catch (Throwable readError) {
                LogUtils.warn(decrypt_string.decrypt(new int[]{23696, 196, 196, 220, 249, 230, 245, 195, 212, 251, 210, 226, 249, 244, 247, 245}), new Object[]{readError});
                return 0;
            }
        }
    }

    /**
     * Ad types 1 to 4 and 6 to 9 map to LIVE_CELL and type 5 maps to LIVE_CARD. Every other value,
     * including 0, maps to NO_VALUE, all in lower case.
     */
    public static String getEnterMethod(int adType) {
        switch (adType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                return EnterMethod.LIVE_CELL.lowerName();
            case 5:
                return EnterMethod.LIVE_CARD.lowerName();
            default:
                return EnterMethod.NO_VALUE.lowerName();
        }
    }

    /**
     * Must run before getSlotId returns a non-null slot.
     */
    @Override
    public void onStart(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Delegates to the base class, which stores the bridge that every display, deep-link and
     * play-state call checks for null.
     */
    @Override
    public void setBridge(Bridge bridge) {
        super.setBridge(bridge);
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    /**
     * Returns 6 when the ad cannot be handled, 1 when unavailable, 4 with no bridge, or the bridge
     * result. A result of 0 may be packed with the open type as openType << 8 | result, so open
     * type 101 gives 25856.
     */
    @Override
    public int showAd(Context context, AdInfo wrapper, Map<String, Object> extraInfo) {
        if (!canHandle(wrapper)) {
            return 6;
        } else {
            // A null map gives a decoded default URL. A map without the key gives null.
            String targetUrl = extraInfo != null ? (String) extraInfo.get(decrypt_string.decrypt(new int[]{12347, 94, 77, 94, 85, 79, 100, 79, 90, 92})) : decrypt_string.decrypt(new int[]{12349});
            int k = wrapper.getInteractionValue();
            int result;
            int code = 0;
            // Used only for the report on the unavailable path: interaction 7 maps to 1 and any
            // other value to 2.
            int disparyType = k == 7 ? 1 : 2;
            if (!isAvailable()) {
                reportEvent(wrapper, targetUrl, k, 1, disparyType);
                return 1;
            } else {
                String msg = decrypt_string.decrypt(new int[]{15853, 130, 157, 136, 131, 161, 132, 155, 136, 205, 134, 136, 148, 215}) + wrapper.getCacheKey();
                String tag = decrypt_string.decrypt(new int[]{15968, 52, 52, 44, 9, 22, 5, 51, 36, 11, 34, 18, 9, 4, 7, 5});
                LogUtils.info(tag, msg);
                int disparyType2 = 7;
                if (this.bridge != null) {
                    ParamsBuilder params = (new ParamsBuilder<>()).put(decrypt_string.decrypt(new int[]{46403, 32, 44, 45, 55, 38, 59, 55}), context);
                    Bundle bundle = buildBundle(context, wrapper, extraInfo);
                    params = params.put(decrypt_string.decrypt(new int[]{62316, 14, 25, 2, 8, 0, 9}), bundle);
                    // Op 0 sends the context and the bundle built above, and the bridge's reply is
                    // cast to Integer.
                    result = (Integer) this.bridge.call(0, com.xiaomi.ad.mediation.sdk.b.a(1).a(0, params).b(), Integer.class);
                    // These fields are set after any bridge result, so a failed call still
                    // replaces the previous request id and URL.
                    this.targetUrl = targetUrl;
                    this.requestId = wrapper.getCacheKey();
                    if (result == 0) {
                        this.cachedAd = new SoftReference<>(wrapper);
                        int realOpenSDk = LiveParamHelper.getOpenType(extraInfo);
                        LogUtils.debug(tag, decrypt_string.decrypt(new int[]{7216, 92, 89, 70, 85, 116, 89, 66, 85, 83, 68, 124, 95, 87, 89, 83, 100, 73, 64, 85, 16}) + realOpenSDk);
                        // Outside 101/102 only ads for which isDownloadType is true try the deep
                        // link. There checkOpen 0 opens it and packs the result, while a non-zero
                        // code sets the report type to 2. The reported interaction is forced to 7
                        // either way.
                        if (realOpenSDk != 101 && realOpenSDk != 102) {
                            if (isDownloadType(wrapper, realOpenSDk)) {
                                code = checkOpen(wrapper);
                                if (code == 0) {
                                    try {
                                        new DeepLinkOpener().setUrl(targetUrl).open(context, wrapper);
                                        // the open type is packed above the bridge result
                                        result = realOpenSDk << 8 | result;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    disparyType2 = 2;
                                }

                                k = 7;
                            } else {
                                disparyType2 = k;
                            }
                        } else {
                            // Codes 101 and 102 pack without opening a deep link, for example 102
                            // << 8 | 0 = 26112.
                            result = realOpenSDk << 8 | result;
                            disparyType2 = k;
                        }
                    } else {
                        disparyType2 = k;
                        // A non-zero bridge result is returned unchanged and reported with code 3.
                        code = 3;
                    }
                } else {
                    // Without a bridge the call returns 4 and is reported with code 1 and the raw
                    // interaction value.
                    result = 4;
                    disparyType2 = k;
                    code = 1;
                }

                // Every path that gets past the availability check sends exactly one report with
                // the final type and code.
                reportEvent(wrapper, targetUrl, k, disparyType2, code);
                return result;
            }
        }
    }


    /**
     * Reads a start time and a target URL from the map, then checks its inputs in a fixed order. A
     * null argument returns 5, a non-Activity context 7, a disabled play config 5, an unhandled ad
     * 6 and a negative start 8. Mode 1 returns 9, and anything else goes on to showAdInternal.
     */
    @Override
    public int showAdChecked(Context context, AdInfo wrapper, Map<String, Object> extraInfo) {
        long start = 0L;

        String targetUrl = decrypt_string.decrypt(new int[]{9083});
        try {
            if (extraInfo != null) {
                // A missing start key unboxes null and throws before the URL is read. The catch
                // then leaves start at 0 and the URL at its decoded default.
                start = (Long) extraInfo.get(decrypt_string.decrypt(new int[]{61459, 97, 118, 100, 114, 97, 119, 76, 112, 124, 102, 125, 103, 119, 124, 100, 125}));
                targetUrl = (String) extraInfo.get(decrypt_string.decrypt(new int[]{61157, 128, 147, 128, 139, 145, 186, 145, 132, 130}));
            }
        } catch (Exception e) {
            LogUtils.error(e.toString());
        }

        if (context != null && wrapper != null) {
            if (!(context instanceof Activity)) {
                return 7;
            } else if (!PlayConfig.isEnabled(wrapper)) {
                return 5;
            } else if (!canHandle(wrapper)) {
                return 6;
            } else if (start < 0L) {
                return 8;
            } else {
                return PlayConfig.getMode(wrapper) != 1 ? this.showAdInternal(context, wrapper, targetUrl, start, extraInfo) : 9;
            }
        } else {
            return 5;
        }
    }

    /**
     * Types 7, 8, 5 and 9 use enum names, types 1, 3 and 4, 2 and 6 use decoded strings, and every
     * other type uses NO_VALUE.
     */
    public static String getEnterFromName(int adType) {
        if (adType == 7) {
            return EnterFromMerge.AD_UNION_EXCITATION.lowerName();
        } else if (adType == 8) {
            return EnterFromMerge.AD_UNION_INSERT.lowerName();
        } else if (adType == 5) {
            return EnterFromMerge.AD_UNION_FEED.lowerName();
        } else if (adType == 9) {
            return EnterFromMerge.AD_UNION_DRAW.lowerName();
        } else if (adType == 1) {
            return decrypt_string.decrypt(new int[]{63248, 113, 116, 79, 101, 126, 121, 127, 126, 79, 114, 113, 126, 126, 117, 98});
        } else if (adType != 3 && adType != 4) {
            if (adType == 2) {
                return decrypt_string.decrypt(new int[]{62872, 249, 252, 199, 237, 246, 241, 247, 246, 199, 254, 247, 234, 245, 253, 234, 199, 241, 246, 235, 253, 234, 236});
            } else {
                return adType == 6 ? decrypt_string.decrypt(new int[]{21061, 36, 33, 26, 48, 43, 44, 42, 43, 26, 53, 36, 49, 38, 45}) : EnterFromMerge.NO_VALUE.lowerName();
            }
        } else {
            return decrypt_string.decrypt(new int[]{38114, 131, 134, 189, 151, 140, 139, 141, 140, 189, 150, 141, 146, 148, 139, 135, 149});
        }
    }

    /**
     * Ignores the event and the cache flag and always reports 0.
     */
    @Override
    public int handleEvent(LiveEvent event, boolean isCache) {
        return 0;
    }

    /**
     * Unlike showAd, builds the bundle with a start time, and stores cachedAd after any bridge
     * result. It opens the deep link only for interaction 7 when checkOpen returns 0, and it never
     * packs the open type into the result.
     */
    private int showAdInternal(Context context, AdInfo wrapper, String targetUrl, long start, Map<String, Object> extraInfo) {
        int k = wrapper.getInteractionValue();
        int code = 0;
        int disparyType = 2;
        if (!isAvailable()) {
            // Arguments match showAd's unavailable report: interaction 7 maps to 1 and any other
            // value to 2.
            reportEvent(wrapper, targetUrl, k, 1, k == 7 ? 1 : 2);
            return 1;
        } else {
            int result;
            if (this.bridge != null) {
                ParamsBuilder params = (new ParamsBuilder<>()).put(decrypt_string.decrypt(new int[]{22258, 145, 157, 156, 134, 151, 138, 134}), context);
                Bundle bundle = this.buildBundleWithTime(context, wrapper, start, extraInfo);
                params = params.put(decrypt_string.decrypt(new int[]{30905, 219, 204, 215, 221, 213, 220}), bundle);
                result = (Integer) this.bridge.call(0, com.xiaomi.ad.mediation.sdk.b.a(1).a(0, params).b(), Integer.class);
                this.cachedAd = new SoftReference<>(wrapper);
                this.targetUrl = targetUrl;
                this.requestId = wrapper.getCacheKey();
                if (result == 0) {
                    if (this.checkOpen(wrapper) == 0 && k == 7) {
                        (new DeepLinkOpener()).setUrl(targetUrl).open(context, wrapper);
                        disparyType = 7;
                    }
                    code = 0;
                } else {
                    code = 3;
                    disparyType = k;
                }

                this.reportEvent(wrapper, targetUrl, k, disparyType, code);
            } else {
                // With no bridge it returns 4 without sending a report, which differs from showAd.
                result = 4;
            }

            return result;
        }
    }

    /**
     * The start time and a flag of 1 are added only when the ad has end card info. A second flag
     * is set when the extra map's switch entry equals 1.
     */
    private Bundle buildBundleWithTime(Context context, AdInfo adWrapper, long start, Map<String, Object> extraInfo) {
        Bundle bundle = this.buildBundle(context, adWrapper, extraInfo);
        if (adWrapper.getEndCardInfoValue() == null) {
            return bundle;
        } else {
            bundle.putLong(decrypt_string.decrypt(new int[]{57709, 14, 30, 7, 67, 31, 8, 26, 12, 31, 9, 50, 14, 2, 24, 3, 25, 9, 2, 26, 3, 50, 9, 24, 31, 12, 25, 4, 2, 3, 50, 0, 30}), start);
            bundle.putInt(decrypt_string.decrypt(new int[]{49363, 178, 189, 183, 161, 188, 186, 183, 253, 178, 163, 163, 253, 178, 176, 167, 186, 165, 186, 167, 170, 253, 161, 182, 162, 166, 182, 160, 167, 140, 176, 188, 183, 182}), 1);
            if (extraInfo != null) {
                String switchKey = decrypt_string.decrypt(new int[]{14020, 182, 161, 179, 165, 182, 160, 155, 168, 173, 178, 161, 155, 183, 167, 161, 170, 161});
                if (extraInfo.containsKey(switchKey) && (Integer) extraInfo.get(switchKey) == 1) {
                    bundle.putInt(decrypt_string.decrypt(new int[]{6726, 42, 47, 48, 35, 25, 54, 41, 54, 51, 54, 25, 52, 35, 49, 39, 52, 34, 25, 39, 51, 50, 46}), 1);
                    LogUtils.info(decrypt_string.decrypt(new int[]{48129, 115, 100, 118, 96, 115, 101, 64, 116, 117, 105, 71, 109, 96, 102}), decrypt_string.decrypt(new int[]{8410, 182, 179, 172, 250, 170, 181, 170, 250, 168, 191, 173, 250, 187, 175, 174, 178, 224, 250, 250, 235}));
                }
            }

            return bundle;
        }
    }

    /**
     * Validity here means only that canHandle accepts the ad.
     */
    @Override
    public boolean isAdValid(AdInfo wrapper) {
        return canHandle(wrapper);
    }

    /**
     * Returns 10 for an empty link, 12 with no bridge, 11 when unavailable and 13 with no top
     * activity. Otherwise it returns 1 when op 8 answers true, 10 for false or null, and 14 when
     * the call throws. The bridge is checked before availability.
     */
    @Override
    public int openDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return 10;
        } else if (this.bridge == null) {
            return 12;
        } else if (!isAvailable()) {
            return 11;
        } else {
            Activity activity = AdConfigManager.getInstance().getTopActivity();
            if (activity == null) {
                return 13;
            } else {
                ParamsBuilder params = new ParamsBuilder<>().put(decrypt_string.decrypt(new int[]{20614, 229, 233, 232, 242, 227, 254, 242}), activity).put(decrypt_string.decrypt(new int[]{33621, 38, 54, 61, 48, 56, 48, 10, 32, 39, 60}), deepLink);

                try {
                    Boolean result = (Boolean) this.bridge.call(8, com.xiaomi.ad.mediation.sdk.b.a(1).a(0, params).b(), Boolean.class);
                    // A null Boolean counts as failure and is never unboxed.
                    return result != null && result ? 1 : 10;
                } catch (Exception e) {
                    return 14;
                }
            }
        }
    }

    /**
     * Forwards the label, ad and duration directly to AdReportUtils.
     */
    @Override
    public void onEvent(String label, AdInfo adWrapper, long duration) {
        AdReportUtils.reportEvent(label, adWrapper, duration);
    }

    /**
     * Does nothing without a bridge or when unavailable. The flag is wrapped in a one-element
     * Object array, and the op 7 result is ignored.
     */
    @Override
    public void notifyPlayState(String tag, boolean isPlaying) {
        if (this.bridge != null) {
            if (isAvailable()) {
                Map<String, Object> params = new HashMap<>();
                params.put(decrypt_string.decrypt(new int[]{51418, 191, 162, 170, 187, 180, 190, 133, 183, 191, 174, 178, 181, 190, 133, 180, 187, 183, 191}), tag);
                params.put(decrypt_string.decrypt(new int[]{712, 173, 176, 184, 169, 166, 172, 151, 165, 173, 188, 160, 167, 172, 151, 184, 169, 186, 169, 165}), new Object[]{isPlaying});
                this.bridge.call(7, com.xiaomi.ad.mediation.sdk.b.a().a(0, params).b(), null);
            }
        }
    }

    /**
     * Returning false here makes showAd and showAdInternal return 1, openDeepLink return 11 and
     * notifyPlayState do nothing, unless a subclass overrides this method.
     */
    @Override
    public boolean isAvailable() {
        return false;
    }

    /**
     * Returns a fixed type of 2 and does not read the ad.
     */
    @Deprecated
    @Override
    public int getCacheType(AdInfo adWrapper) {
        return 2;
    }

    /**
     * Returns -1 for every ad.
     */
    @Override
    public int getLimitCount(AdInfo adWrapper) {
        return -1;
    }
}
