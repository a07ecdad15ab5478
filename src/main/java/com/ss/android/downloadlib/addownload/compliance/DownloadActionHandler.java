/*
 * Decides, for an ad download request, whether an app-information dialog is shown before
 * downloading, and resumes the download when it isn't. handleAdDownload extracts an id from the
 * model's log extra and looks up a cached AdInfo. On a hit it starts the image load and opens the
 * dialog. On a miss it builds a query from the id and package name and fetches it through the
 * NetworkProvider on a TaskExecutor chain. parseAdInfo caches the reply. The next task then opens
 * the dialog or calls continueDownload. setActivity and takeActivity pass one Activity through a
 * soft reference for one-time pickup. isDeepLinkWebUrl is a separate config-driven check on a
 * model's deep-link web URL.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdDownloadHandler;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdInfo;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.TaskExecutor;
import com.ss.android.downloadlib.log.DownloadLogger;

import java.lang.ref.SoftReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DownloadActionHandler
 * 处理下载类动作
 */
public class DownloadActionHandler {

    /**
     * Holder idiom: the single instance is created when this nested class is first initialized, on
     * the first getInstance call.
     */
    public static class InstanceHolder {

        private static DownloadActionHandler sInstance = new DownloadActionHandler();

        public static DownloadActionHandler getInstance() {
            return sInstance;
        }

    }

    public static DownloadActionHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Written by setActivity and cleared by takeActivity; the soft reference does not keep the
     * Activity from being collected.
     */
    private SoftReference<Activity> activityRef;

    private DownloadActionHandler() {
    }


    /**
     * Each call replaces any activity not yet taken.
     */
    public void setActivity(Activity activity) {
        this.activityRef = new SoftReference<>(activity);
    }

    /**
     * One-time handoff: the reference is nulled, so each call needs a setActivity before it. The
     * result is null if the collector has already dropped the Activity.
     */
    public Activity takeActivity() {
        Activity activity = activityRef.get();
        activityRef = null;
        return activity;
    }


    /**
     * Returns true when the dialog path or a background lookup was started, and false only when
     * there is neither a positive id nor a package name to query. A true result does not mean the
     * dialog will appear.
     */
    public boolean handleAdDownload(@NonNull final AdRequest adRequest) {

        // logExtra 解析
        long downloadId = 0;
        // The log extra is parsed as JSON for a long id under a fixed key; any parse error leaves
        // the id at 0.
        String extra = adRequest.model.getLogExtra();
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject logExtra = new JSONObject(extra);
                downloadId = AdEventUtils.getLongValue(logExtra, decrypt_string.decrypt(new int[]{
                        51905,
                        162,
                        174,
                        175,
                        183,
                        164,
                        179,
                        181,
                        158,
                        168,
                        165
                }));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A present but unusable extra (unparseable, or an id of 0 or less) reports status 3,
            // yet processing goes on with the id as read.
            if (downloadId <= 0) {
                ComplianceEvents.sendStatusForModel(3, adRequest);
            }
        } else {
            // A missing extra reports status 9 and logs a fixed message; the id stays 0 and the
            // lookup below still runs.
            ComplianceEvents.sendStatusForModel(9, adRequest);
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{
                    47289,
                    203,
                    220,
                    200,
                    204,
                    220,
                    202,
                    205,
                    248,
                    201,
                    201,
                    240,
                    215,
                    223,
                    214,
                    153,
                    222,
                    220,
                    205,
                    245,
                    214,
                    222,
                    252,
                    193,
                    205,
                    203,
                    216,
                    153,
                    215,
                    204,
                    213,
                    213
            }));
        }

        final long downloadIdF = downloadId;

        // 已经保存了广告信息
        final long modelId = adRequest.id;
        // The cache is keyed by both the id from the extra and the request's model id, so the same
        // download id under another model is a miss.
        final AdInfo adInfo = AdInfoCache.getInstance().getAdInfo(downloadIdF, modelId);
        if (adInfo != null) {

            // The image fetch starts, or a cached image goes to a waiting callback, before the
            // dialog opens, keyed by the AdInfo's own id.
            BitmapLruCache.getInstance().loadBitmapFromUrl(adInfo.getId(), modelId, adInfo.imageUrl);

            openDelegateActivity(adInfo.getId());

            // A fixed event name is logged for the cache-hit path, with the full request attached.
            ComplianceEvents.sendEventForModel(decrypt_string.decrypt(new int[]{
                            11405,
                            225,
                            253,
                            210,
                            236,
                            253,
                            253,
                            210,
                            233,
                            228,
                            236,
                            225,
                            226,
                            234,
                            210,
                            249,
                            255,
                            244,
                            210,
                            254,
                            229,
                            226,
                            250
                    }),
                    adRequest);

            return true;

        } else {

            // Query fragments: a fixed label followed by the id when the id is positive, then a
            // separator and a second fixed label followed by the package name. With id 42 and
            // package p, both parts appear in that order.
            StringBuilder hintMsg = new StringBuilder();
            if (downloadIdF > 0) {
                hintMsg.append(decrypt_string.decrypt(new int[]{
                        15892,
                        119,
                        123,
                        122,
                        98,
                        113,
                        102,
                        96,
                        75,
                        125,
                        112,
                        41
                }));
                hintMsg.append(downloadIdF);
            }
            if (!TextUtils.isEmpty(adRequest.model.getPackageName())) {
                // The separator is added only when the id part was written, so a package-only
                // query has no leading separator.
                if (hintMsg.length() > 0) {
                    hintMsg.append(decrypt_string.decrypt(new int[]{
                            36524,
                            138
                    }));
                }
                hintMsg.append(decrypt_string.decrypt(new int[]{
                        63441,
                        161,
                        176,
                        178,
                        186,
                        176,
                        182,
                        180,
                        142,
                        191,
                        176,
                        188,
                        180,
                        236
                }));
                hintMsg.append(adRequest.model.getPackageName());
            }

            // An empty builder means neither a positive id nor a package name existed, so there is
            // nothing to ask for.
            if (hintMsg.length() > 0) {

                // A fixed prefix plus the query becomes the address handed to create. The first
                // task fetches it and parses the reply as JSON.
                String taskKey = decrypt_string.decrypt(new int[]{
                        14444,
                        4,
                        24,
                        24,
                        28,
                        31,
                        86,
                        67,
                        67,
                        13,
                        28,
                        28,
                        31,
                        66,
                        3,
                        15,
                        9,
                        13,
                        2,
                        9,
                        2,
                        11,
                        5,
                        2,
                        9,
                        66,
                        15,
                        3,
                        1,
                        67,
                        15,
                        25,
                        31,
                        24,
                        3,
                        1,
                        9,
                        30,
                        67,
                        13,
                        28,
                        5,
                        67,
                        13,
                        28,
                        28,
                        67,
                        28,
                        7,
                        11,
                        51,
                        5,
                        2,
                        10,
                        3,
                        83
                }) + hintMsg.toString();
                TaskExecutor.create(new TaskExecutor.Task<String, Boolean>() {

                    @Override
                    public Boolean run(String adExtra) {
                        // This runs off the caller's thread. The reply to a GET of the address is
                        // parsed, which also caches the AdInfo and starts the image load. Without a
                        // provider, or when the request fails, status 7 is sent as for a bad reply.
                        final boolean[] parsed = {false};
                        // The taskKey string built above arrives here as adExtra and is used as
                        // the request address.
                        NetworkProvider networkProvider = DownloadGlobals.getNetworkProvider();
                        if (networkProvider == null) {
                            ComplianceEvents.sendStatusForId(7, modelId);
                            return false;
                        }
                        networkProvider.execute("GET", adExtra, null, new RequestCallback() {
                            @Override
                            public void onResponse(String response) {
                                // A successful reply is parsed and cached by parseAdInfo; its
                                // boolean becomes this task's result.
                                parsed[0] = parseAdInfo(downloadIdF, modelId, response);
                            }

                            @Override
                            public void onError(Throwable th) {
                                // On a transport error, parsed stays false, so the next task falls
                                // back to continuing the download.
                                ComplianceEvents.sendStatusForId(7, modelId);
                            }
                        });
                        // Returns the flag as it stands when execute returns, so only a callback
                        // that has already fired by then changes it.
                        return parsed[0];
                    }
                }, taskKey).then(new TaskExecutor.Task<Boolean, Object>() {

                    @Override
                    public Object run(Boolean hasInterrupt) {
                        // True only when parseAdInfo succeeded. Every failure, including a missing
                        // provider, ends in continueDownload rather than the dialog.
                        if (hasInterrupt) {
                            // The dialog gets the id built from the same download and model ids
                            // that the AdInfo was cached under.
                            openDelegateActivity(AdInfo.makeId(downloadIdF, modelId));
                            ComplianceEvents.sendEvent(decrypt_string.decrypt(new int[]{
                                            12510,
                                            178,
                                            174,
                                            129,
                                            191,
                                            174,
                                            174,
                                            129,
                                            186,
                                            183,
                                            191,
                                            178,
                                            177,
                                            185,
                                            129,
                                            170,
                                            172,
                                            167,
                                            129,
                                            173,
                                            182,
                                            177,
                                            169
                                    }),
                                    modelId);
                        } else {
                            continueDownload(modelId);
                        }
                        return null;
                    }
                }).start();
                // True here only means the lookup was scheduled; its outcome is handled by the
                // chained tasks.
                return true;
            } else {
                ComplianceEvents.sendStatusForModel(6, adRequest);
                return false;
            }
        }
    }

    /**
     * Returns true only for an ad model when a config integer is non-zero, the deep link has a
     * non-empty web URL, and that URL does not fully match a configured pattern.
     */
    public boolean isDeepLinkWebUrl(DownloadModel model) {
        if (!model.isAd()) {
            return false;
        }
        // optInt yields 0 both for an explicit 0 and for a missing key, so either one turns the
        // check off.
        int minAndroid = DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{
                24084,
                117,
                112,
                75,
                120,
                100,
                75,
                103,
                124,
                123,
                99,
                75,
                117,
                100,
                100,
                75,
                112,
                125,
                117,
                120,
                123,
                115
        }));
        if (minAndroid == 0) {
            return false;
        }
        // A model without a deep link is treated like one with an empty web URL.
        String webUrl = model.getDeepLink() == null ? null : model.getDeepLink().getWebUrl();
        if (TextUtils.isEmpty(webUrl)) {
            return false;
        }
        // The pattern comes from the extra config, and the fixed string is the fallback optString
        // uses when the key is missing.
        String reg = DownloadGlobals.getExtraJson().optString(decrypt_string.decrypt(new int[]{
                        59273,
                        232,
                        237,
                        214,
                        232,
                        229,
                        229,
                        230,
                        254,
                        214,
                        254,
                        236,
                        235,
                        214,
                        252,
                        251,
                        229,
                        214,
                        251,
                        236,
                        238,
                        236,
                        241
                }),
                decrypt_string.decrypt(new int[]{
                        15610,
                        212,
                        209,
                        210,
                        141,
                        141,
                        141,
                        212,
                        153,
                        146,
                        159,
                        148,
                        157,
                        128,
                        147,
                        144,
                        147,
                        155,
                        148,
                        128,
                        146,
                        155,
                        148,
                        212,
                        153,
                        149,
                        151,
                        134,
                        141,
                        141,
                        141,
                        212,
                        142,
                        149,
                        143,
                        142,
                        147,
                        155,
                        149,
                        138,
                        155,
                        157,
                        159,
                        212,
                        153,
                        149,
                        151,
                        213,
                        142,
                        159,
                        142,
                        136,
                        147,
                        137,
                        213,
                        138,
                        155,
                        157,
                        159,
                        134,
                        155,
                        158,
                        212,
                        142,
                        149,
                        143,
                        142,
                        147,
                        155,
                        149,
                        212,
                        153,
                        149,
                        151,
                        213,
                        142,
                        159,
                        142,
                        136,
                        147,
                        137,
                        213,
                        138,
                        155,
                        157,
                        159,
                        211,
                        212,
                        209
                }));
        // The pattern is compiled on every call; a malformed configured pattern makes
        // Pattern.compile throw PatternSyntaxException out of this method.
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(webUrl);
        // matches() requires the whole URL to fit the pattern, not just a substring.
        return !matcher.matches();
    }

    /**
     * Resumes the download for a model id without showing the dialog. It is used after a failed or
     * empty lookup.
     */
    public void continueDownload(long modelId) {
        // The request must be registered in AdDownloadManager under this model id, because its
        // model is dereferenced directly below.
        AdRequest adRequest = AdDownloadManager.getInstance().getAdRequest(modelId);

        // The handler is found by the model's download URL, not by the model id.
        AdDownloadHandler handler = DownloadHandlerManager.getInstance()
                .getHandler(adRequest.model.getDownloadUrl());

        if (handler != null) {
            // Both flags are passed as true to downloadWithCheck.
            handler.downloadWithCheck(true, true);
        } else {
            // No handler for the URL reports status 11 and logs a fixed error message; nothing is
            // downloaded.
            ComplianceEvents.sendStatusForId(11, modelId);
            DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{
                    26889,
                    122,
                    125,
                    104,
                    123,
                    125,
                    77,
                    102,
                    126,
                    103,
                    101,
                    102,
                    104,
                    109,
                    41,
                    97,
                    104,
                    103,
                    109,
                    101,
                    108,
                    123,
                    41,
                    103,
                    124,
                    101,
                    101
            }));
        }
    }

    /**
     * Builds an AdInfo from the reply JSON, caches it and starts its image load. It returns true
     * only when all of that got through; every other outcome reports status 7 and returns false.
     */
    private boolean parseAdInfo(long downloadId, long modelId, String adExtra) {
        try {
            JSONObject jsonObject = new JSONObject(adExtra);
            // All fields are read from one nested object under a fixed key; top-level fields are
            // ignored.
            JSONObject dpJsonObject = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{
                    57030,
                    182,
                    167,
                    165,
                    173,
                    167,
                    161,
                    163
            }));
            // An absent or empty nested object counts as a bad reply: status 7 is sent and nothing
            // is cached.
            if (dpJsonObject == null || dpJsonObject.length() == 0) {
                ComplianceEvents.sendStatusForId(7, modelId);
                return false;
            }

            // Each optString below gives an empty string for a missing key, so partial replies
            // still produce an AdInfo with blank fields.
            AdInfo adInfo = new AdInfo();
            adInfo.downloadId = downloadId;
            adInfo.modelId = modelId;
            adInfo.imageUrl = dpJsonObject.optString(decrypt_string.decrypt(new int[]{
                    40846,
                    231,
                    237,
                    225,
                    224,
                    209,
                    251,
                    252,
                    226
            }));
            adInfo.name = dpJsonObject.optString(decrypt_string.decrypt(new int[]{
                    25062,
                    135,
                    150,
                    150,
                    185,
                    136,
                    135,
                    139,
                    131
            }));
            adInfo.label = dpJsonObject.optString(decrypt_string.decrypt(new int[]{
                    8533,
                    37,
                    52,
                    54,
                    62,
                    52,
                    50,
                    48,
                    10,
                    59,
                    52,
                    56,
                    48
            }));
            adInfo.detail = dpJsonObject.optString(decrypt_string.decrypt(new int[]{
                    56209,
                    231,
                    244,
                    227,
                    226,
                    248,
                    254,
                    255,
                    206,
                    255,
                    240,
                    252,
                    244
            }));
            adInfo.description = dpJsonObject.optString(decrypt_string.decrypt(new int[]{
                    4024,
                    220,
                    221,
                    206,
                    221,
                    212,
                    215,
                    200,
                    221,
                    202,
                    231,
                    214,
                    217,
                    213,
                    221
            }));
            adInfo.note = dpJsonObject.optString(decrypt_string.decrypt(new int[]{
                    13846,
                    102,
                    121,
                    122,
                    127,
                    117,
                    111,
                    73,
                    99,
                    100,
                    122
            }));

            // An optional array of tracking entries; each one becomes a Pair of two string fields,
            // and missing fields become empty strings.
            JSONArray trackUrlList = dpJsonObject.optJSONArray(decrypt_string.decrypt(new int[]{
                    964,
                    180,
                    161,
                    182,
                    169,
                    173,
                    183,
                    183,
                    173,
                    171,
                    170,
                    183
            }));

            if (trackUrlList != null) {
                for (int i = 0; i < trackUrlList.length(); i++) {
                    // A non-object element makes this cast throw; the catch below then logs it and
                    // returns false, and the partly filled AdInfo is never cached.
                    JSONObject trackInfo = (JSONObject) trackUrlList.get(i);
                    adInfo.trackList.add(new Pair<>(
                            trackInfo.optString(decrypt_string.decrypt(new int[]{
                                    4752,
                                    224,
                                    245,
                                    226,
                                    253,
                                    249,
                                    227,
                                    227,
                                    249,
                                    255,
                                    254,
                                    207,
                                    254,
                                    241,
                                    253,
                                    245
                            })),
                            trackInfo.optString(decrypt_string.decrypt(new int[]{
                                    51907,
                                    179,
                                    166,
                                    177,
                                    174,
                                    170,
                                    176,
                                    176,
                                    170,
                                    172,
                                    173,
                                    156,
                                    167,
                                    166,
                                    176,
                                    160
                            }))));
                }
            }

            // The AdInfo is cached before the image load starts, so it can already be found by its
            // id while the image is being fetched.
            AdInfoCache.getInstance().putAdInfo(adInfo);
            BitmapLruCache.getInstance().loadBitmapFromUrl(adInfo.getId(), modelId, adInfo.imageUrl);
            return true;
        } catch (Exception e) {
            // Parse failures of any kind are logged under a fixed message, then control falls
            // through to the shared status-7 exit.
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{
                    54514,
                    179,
                    150,
                    190,
                    130,
                    177,
                    157,
                    159,
                    130,
                    158,
                    155,
                    147,
                    156,
                    145,
                    151,
                    191,
                    147,
                    156,
                    147,
                    149,
                    151,
                    128,
                    210,
                    130,
                    147,
                    128,
                    129,
                    151,
                    160,
                    151,
                    129,
                    130,
                    157,
                    156,
                    129,
                    151
            }));
        }
        // Reached only after an exception; the empty-object case above returns earlier with the
        // same status.
        ComplianceEvents.sendStatusForId(7, modelId);
        return false;
    }


    /**
     * Callers pass the AdInfo id (from getId or AdInfo.makeId), not the raw id from the extra,
     * despite the parameter name.
     */
    public void openDelegateActivity(final long downloadId) {
        TTDelegateActivity.startAppInfoDialog(downloadId);
    }

}
