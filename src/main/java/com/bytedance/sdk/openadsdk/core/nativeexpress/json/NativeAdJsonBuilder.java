/*
 * Builds the JSON objects that describe a native express ad for rendering, and offers lookups over
 * the ad's list of material key/value items. buildRenderInfoJson and buildExpressSizeJson both
 * wrap a nested size object and the output of buildAdJson into a root object. They differ in which
 * config buildAdJson reads and in what they return when a step fails. buildAdJson calls
 * isInteractionAd, buildAdInfoJson and attachExtraData to fill the per-ad object.
 * buildExtraInfoJson adds session, landing, size and template entries to the AdInfo's share
 * object. Every JSON key is produced by decrypt_string.decrypt at the time of the call, and the
 * class keeps no state between calls.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.cache.CacheHelper;
import com.bytedance.sdk.component.adexpress.template.model.CacheEntry;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.live.EventTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadConfig;
import com.bytedance.sdk.openadsdk.core.model.AdFeatureSettings;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.PlayConfig;
import com.bytedance.sdk.openadsdk.core.settings.ReportInfo;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoAdHelper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.TemplateCacheManager;
import com.bytedance.sdk.openadsdk.core.video.report.AdReportUtils;
import com.bytedance.sdk.openadsdk.video.VideoParams;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so callers use it without creating an instance, and calls
 * do not affect each other.
 */
public class NativeAdJsonBuilder
{
    /**
     * Returns a root object that holds a fixed key/value pair, a nested size object, the ad object
     * from buildAdJson(false, ...), the material id and version, and the render height. If any
     * step throws, the method returns null rather than a partly built root, so callers must handle
     * null.
     */
    public static JSONObject buildRenderInfoJson(float width, float height, boolean adViewFlag, AdInfo adInfo)
    {
        JSONObject rootJson = new JSONObject();
        // Both halves of the first root entry are fixed strings decoded before anything else is
        // written.
        String token = decrypt_string.decrypt(new int[]{46338, 114, 110, 99, 118, 100, 109, 112, 111});
        String value = decrypt_string.decrypt(new int[]{575, 94, 81, 91, 77, 80, 86, 91});
        JSONObject payloadJson;
        try
        {
            rootJson.put(token, value);
            payloadJson = new JSONObject();
        } catch (Exception e)
        {
            return null;
        }
        String key = decrypt_string.decrypt(new int[]{18105, 206, 208, 221, 205, 209});
        try
        {
            // The float is widened to double, and JSONObject rejects NaN or infinite doubles with
            // a JSONException, so a NaN width makes the whole method return null.
            payloadJson.put(key, width);
        } catch (Exception e)
        {
            return null;
        }
        key = decrypt_string.decrypt(new int[]{37359, 135, 138, 134, 136, 135, 155});
        try
        {
            payloadJson.put(key, height);
            if (adViewFlag)
            {
                // The flag key is written only when adViewFlag is true; when it is false the key
                // is left out entirely rather than stored as false.
                key = decrypt_string.decrypt(new int[]{45414, 15, 21, 42, 7, 8, 2, 21, 5, 7, 22, 3});
                payloadJson.put(key, true);
            }
        } catch (Exception e)
        {
            return null;
        }
        key = decrypt_string.decrypt(new int[]{7881, 136, 173, 154, 160, 179, 172});
        try
        {
            rootJson.put(key, payloadJson);
        } catch (Exception e)
        {
            return null;
        }
        key = decrypt_string.decrypt(new int[]{46764, 207, 222, 201, 205, 216, 197, 218, 201});
        try
        {
            // Passing false makes buildAdJson take its config value from the material info, not
            // the slot config. If buildAdJson returns null, JSONObject.put with a null value
            // removes the key, so the root then has no ad entry and no error is raised.
            JSONObject adJson = buildAdJson(false, adInfo);
            rootJson.put(key, adJson);
            String adId = null;
            String adVersion = null;
            // Without material info, both id and version stay null and are later left out of the
            // root.
            if (adInfo.getMaterialInfo() != null)
            {
                adId = adInfo.getMaterialInfo().getId();
                adVersion = adInfo.getMaterialInfo().getVersion();
            }
            // Fall back to the cached entry's id when the material has none
            if (TextUtils.isEmpty(adId))
            {
                if ((adInfo != null) && (adInfo.getMaterialInfo() != null))
                {
                    // The cache entry is found by the material's cache key. Only the id is taken
                    // from it; the version is never filled in from the cache.
                    CacheEntry cacheEntry = CacheHelper.getEntry(adInfo.getMaterialInfo()
                            .getCacheKey());
                    if (cacheEntry != null)
                    {
                        adId = cacheEntry.getId();
                    } else
                    {
                        adId = null;
                    }
                } else
                {
                    adId = null;
                }
            }
            key = decrypt_string.decrypt(new int[]{53583, 59, 42, 34, 63, 35, 46, 59, 42, 16, 31, 35, 58, 40, 38, 33});
            try
            {
                // A null adId or adVersion removes the key rather than storing JSON null, so
                // readers see the key missing.
                rootJson.put(key, adId);
                key = decrypt_string.decrypt(new int[]{63954, 182, 187, 180, 180, 141, 166, 183, 191, 162, 190, 179, 166, 183, 141, 130, 190, 167, 181, 187, 188});
                rootJson.put(key, adVersion);
                key = decrypt_string.decrypt(new int[]{28951, 115, 110, 121, 118, 122, 126, 116, 72, 116, 120, 121, 113, 126, 112, 100});
                // The render height is written last; a failure here also makes the whole method
                // return null.
                rootJson.put(key, adInfo.getRenderHeight());
            } catch (Exception e)
            {
                return null;
            }
        } catch (Exception e2)
        {
            return null;
        }
        return rootJson;
    }

    /**
     * Adds up to four entries, each only when its source value is non-empty or, for the last one,
     * when the mode check passes. A JSONException partway through is printed, and the entries
     * already added are still returned, so the result is never null.
     */
    private static JSONObject buildLandingInfoJson(AdInfo adInfo)
    {
        JSONObject landingJson = new JSONObject();
        try
        {
            String adKey = adInfo.getAdKey();
            if (!TextUtils.isEmpty(adKey))
            {
                String param = decrypt_string.decrypt(new int[]{64053, 86, 92, 81});
                landingJson.put(param, adKey);
            }
            String rawJson = adInfo.getRawJsonString();
            if (!TextUtils.isEmpty(rawJson))
            {
                String param = decrypt_string.decrypt(new int[]{28117, 185, 186, 178, 138, 176, 173, 161, 167, 180});
                landingJson.put(param, rawJson);
            }
            String pageTitle = AdUtils.getPageTitle(adInfo);
            if (!TextUtils.isEmpty(pageTitle))
            {
                String param = decrypt_string.decrypt(new int[]{29988, 64, 75, 83, 74, 72, 75, 69, 64, 123, 81, 86, 72});
                landingJson.put(param, pageTitle);
            }
            // The interaction type here comes from AdSettings.getInteractionType, not from
            // AdInfo.getInteractionType, which buildAdJson uses.
            if (AdSettings.isModeThreeWithTitle(adInfo))
            {
                String param = decrypt_string.decrypt(new int[]{54398, 8, 17, 23, 29, 27, 33, 28, 10, 16, 33, 14, 17, 13, 23, 10, 23, 17, 16});
                landingJson.put(param, AdSettings.getInteractionType(adInfo));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return landingJson;
    }

    /**
     * Fills the per-ad object in a fixed order: URLs, the material array, interaction type,
     * layout, the interaction flag, CTA text, landing and data URLs, render fields, video,
     * feature-gate fields, preload, the config value, the nested ad info, extra data, log type,
     * title and logo flag. Any exception at any step returns null and discards everything built so
     * far.
     */
    public static JSONObject buildAdJson(boolean adSlotConfig, AdInfo info)
    {
        JSONObject rootJson = new JSONObject();
        String param = decrypt_string.decrypt(new int[]{27078, 164, 179, 178, 178, 169, 168, 153, 178, 163, 190, 178});
        try
        {
            rootJson.put(param, info.getDynamicUrl());
            // The click URL key is written only when a click URL item exists; the dynamic URL
            // above is always written, or removed if it is null.
            if (info.getClickUrlItem() != null)
            {
                param = decrypt_string.decrypt(new int[]{50705, 120, 114, 126, 127});
                rootJson.put(param, info.getClickUrlItem().getUrl());
            }
        } catch (Exception ee)
        {
            return null;
        }
        JSONArray materialArray;
        try
        {
            // The array is created even when there are no items, so the root always gets an array
            // under this key, which is empty when getAdItems is null.
            materialArray = new JSONArray();
            if (info.getAdItems() != null)
            {
                for (int i = 0; i < info.getAdItems().size(); i++)
                {
                    AdMaterial adMaterial = info.getAdItems().get(i);
                    // Each material becomes an object with type, cache key, key and value, in list
                    // order. A null element throws inside the loop, which makes the whole method
                    // return null.
                    JSONObject materialJson = new JSONObject();

                    param = decrypt_string.decrypt(new int[]{39066, 242, 255, 243, 253, 242, 238});
                    materialJson.put(param, adMaterial.getType());
                    param = decrypt_string.decrypt(new int[]{10620, 11, 21, 24, 8, 20});
                    materialJson.put(param, adMaterial.getCacheKey());
                    param = decrypt_string.decrypt(new int[]{45638, 51, 52, 42});
                    materialJson.put(param, adMaterial.getKey());
                    param = decrypt_string.decrypt(new int[]{1152, 233, 237, 225, 231, 229, 223, 235, 229, 249});
                    materialJson.put(param, adMaterial.getValue());
                    materialArray.put(materialJson);
                }
            }
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{24556, 133, 129, 141, 139, 137});
        try
        {
            rootJson.put(param, materialArray);
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{56573, 148, 144, 156, 154, 152, 162, 144, 146, 153, 152});
        try
        {
            rootJson.put(param, info.getInteractionType());
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{20618, 227, 228, 254, 239, 248, 235, 233, 254, 227, 229, 228, 213, 254, 243, 250, 239});
        try
        {
            rootJson.put(param, info.getAdLayout());
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{63010, 75, 81, 125, 65, 77, 79, 82, 78, 75, 67, 76, 65, 71, 125, 86, 71, 79, 82, 78, 67, 86, 71});
        try
        {
            // Stores a boolean computed by isInteractionAd, which is true only when the poll
            // interval equals 2.
            rootJson.put(param, isInteractionAd(info));
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{9924, 176, 173, 176, 168, 161});
        try
        {
            rootJson.put(param, info.getCtaText());
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{36147, 87, 86, 64, 80, 65, 90, 67, 71, 90, 92, 93});
        try
        {
            rootJson.put(param, info.getLandingUrl());
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{2495, 204, 208, 202, 205, 220, 218});
        try
        {
            rootJson.put(param, info.getDataUrl());
            // The four render fields are written flat on the root, not nested, and only when
            // render info exists.
            if (info.getAdRenderInfo() != null)
            {
                param = decrypt_string.decrypt(new int[]{2106, 89, 85, 87, 87, 95, 84, 78, 101, 84, 79, 87});
                rootJson.put(param, info.getAdRenderInfo().getRenderType());

                param = decrypt_string.decrypt(new int[]{14350, 125, 109, 97, 124, 107});
                rootJson.put(param, info.getAdRenderInfo().getRenderValue());

                param = decrypt_string.decrypt(new int[]{28961, 64, 81, 81, 126, 82, 72, 91, 68});
                rootJson.put(param, info.getAdRenderInfo().getRenderMode());

                param = decrypt_string.decrypt(new int[]{25148, 93, 76, 76});
                rootJson.put(param, info.getAdRenderInfo().getRenderExtra());

            }
        } catch (Exception ee)
        {
            return null;
        }

        param = decrypt_string.decrypt(new int[]{21917, 235, 244, 249, 248, 242});
        try
        {
            // The video object is built only when video info can be obtained, and it is taken from
            // VideoAdHelper.copyVideoInfo.
            if (VideoAdHelper.getOrCreateVideoInfo(info) != null)
            {
                JSONObject videoJson = VideoAdHelper.copyVideoInfo(info).toJson();
                // Cap the reported duration at 60 for this ad style
                if (info.getAdStyleType() == 2 && VideoAdHelper.getVideoDuration(info) > 60.0)
                {
                    // For example, style 2 with a duration of 75.5 has 60 written over the copied
                    // value. Style 2 at exactly 60.0 keeps its own value because the test is
                    // strictly greater than 60.
                    String key = decrypt_string.decrypt(new int[]{58765, 251, 228, 233, 232, 226, 210, 233, 248, 255, 236, 249, 228, 226, 227});
                    videoJson.put(key, 60);
                }
                if (VideoParams.isVideoMaterial(info))
                {
                    int[] videoSize = VideoAdHelper.getVideoSize(info);
                    // The size array needs at least two entries: index 0 goes under the first key
                    // and index 1 under the second. They are written only when the aspect check
                    // fails, and they overwrite whatever the copied video JSON held under those
                    // keys.
                    if (videoSize != null && videoSize.length >= 2)
                    {
                        if (!VideoParams.isValidAspect(info))
                        {
                            String key = decrypt_string.decrypt(new int[]{41093, 230, 234, 243, 224, 247, 218, 242, 236, 225, 241, 237});
                            videoJson.put(key, videoSize[0]);
                            key = decrypt_string.decrypt(new int[]{24580, 103, 107, 114, 97, 118, 91, 108, 97, 109, 99, 108, 112});
                            videoJson.put(key, videoSize[1]);
                        }
                    }
                }
                rootJson.put(param, videoJson);
            }
        } catch (Exception ee)
        {
            return null;
        }

        try
        {
            // When the gate is active, two keys are written: the lifetime in seconds and a
            // constant 1. When it is not active, neither key appears.
            if (AdFeatureSettings.isGateActive(info))
            {
                String key = decrypt_string.decrypt(new int[]{3972, 246, 225, 243, 229, 246, 224, 219, 226, 241, 232, 232, 219, 244, 232, 229, 253, 219, 240, 237, 233, 225});
                rootJson.put(key, AdFeatureSettings.getLifeSeconds(info));
                key = decrypt_string.decrypt(new int[]{28109, 191, 168, 186, 172, 191, 169, 146, 171, 184, 161, 161, 146, 185, 164, 160, 168, 146, 185, 180, 189, 168});
                rootJson.put(key, 1);
            }
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{6089, 187, 172, 190, 168, 187, 173, 150, 167, 172, 172, 173, 150, 170, 165, 160, 170, 162});
        try
        {
            rootJson.put(param, AdFeatureSettings.isPreload(info));
        } catch (Exception ee)
        {
            return null;
        }
        param = decrypt_string.decrypt(new int[]{1615, 43, 54, 33, 46, 34, 38, 44, 16, 44, 61, 42, 46, 59, 38, 57, 42});
        try
        {
            // true takes the value from the slot config and false from the material info, with no
            // fallback between them. If the chosen source is null, the key is simply not written.
            if (adSlotConfig)
            {
                if (info.getAdSlotConfig() != null)
                {
                    rootJson.put(param, info.getAdSlotConfig().getValue());
                }
            } else if (info.getMaterialInfo() != null)
            {
                rootJson.put(param, info.getMaterialInfo().getValue());
            }

            param = decrypt_string.decrypt(new int[]{17725, 81, 84, 75, 88, 98, 92, 89});
            // buildAdInfoJson never returns null; it returns an empty object when the ad is not
            // reportable.
            rootJson.put(param, buildAdInfoJson(info));

            // attachExtraData may add keys directly to this root object, so it runs after the
            // earlier keys are in place.
            attachExtraData(info, rootJson);

            // The log type is 2 when EventTracker reports the ad as tracked and 1 otherwise.
            boolean isLog = EventTracker.getInstance().isTracked(info);
            param = decrypt_string.decrypt(new int[]{6692, 72, 77, 82, 65, 123, 77, 74, 80, 65, 86, 69, 71, 80, 77, 75, 74, 123, 80, 93, 84, 65});
            if (isLog)
            {
                rootJson.put(param, 2);
            } else
            {
                rootJson.put(param, 1);
            }

            param = decrypt_string.decrypt(new int[]{32457, 168, 173, 177, 150, 167, 168, 164, 172});
            rootJson.put(param, info.getTitleTrimmed());

            param = decrypt_string.decrypt(new int[]{20445, 190, 188, 179, 130, 174, 181, 178, 170, 130, 180, 179, 169, 184, 175, 188, 190, 169, 180, 171, 184});
            rootJson.put(param, info.shouldShowLogo());
        } catch (Exception ee)
        {
            return null;
        }
        return rootJson;
    }

    /**
     * Returns false for a null creative; otherwise true only when SdkConfig.pollIntervalOf returns
     * exactly 2.
     */
    public static boolean isInteractionAd(AdInfo creative)
    {
        if (creative == null)
        {
            return false;
        }
        return SdkConfig.pollIntervalOf(creative) == 2;
    }

    /**
     * Scans the materials in order and returns the value of the first one whose key matches; later
     * duplicates are ignored. TextUtils.equals treats two nulls as equal, so a null key matches a
     * material with a null key. Returns null when info is null, the list is null or empty, or
     * nothing matches, which looks the same as a match whose value is null.
     */
    public static String getHeaderValue(AdInfo info, String key)
    {
        if (info == null)
        {
            return null;
        }
        List<AdMaterial> materials = info.getAdItems();
        if ((materials != null) && (materials.size() > 0))
        {
            for (AdMaterial material : materials)
            {
                if ((material != null) && (TextUtils.equals(key, material.getKey())))
                {
                    return material.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty object for a null creative or one that AdReportUtils does not mark
     * reportable; otherwise fills in download-config fields. Any exception stops the filling, but
     * the fields added so far are still returned.
     */
    private static JSONObject buildAdInfoJson(AdInfo creative)
    {
        JSONObject json = new JSONObject();
        if (creative == null)
        {
            return json;
        }
        if (AdReportUtils.isReportable(creative))
        {
            String key = decrypt_string.decrypt(new int[]{8157, 177, 180, 171, 184, 130, 174, 181, 178, 170, 130, 169, 180, 176, 184});
            try
            {
                json.put(key, AdDownloadConfig.getTimeout(creative));
                key = decrypt_string.decrypt(new int[]{12990, 210, 215, 200, 219, 225, 223, 203, 202, 214, 209, 204, 225, 208, 215, 221, 213, 208, 223, 211, 219});
                json.put(key, AdDownloadConfig.getTitle(creative));

                // Width and height are written only when positive, so a zero or negative size
                // leaves the key out instead of writing 0.
                if (AdDownloadConfig.getWidth(creative) > 0)
                {
                    key = decrypt_string.decrypt(new int[]{51314, 30, 27, 4, 23, 45, 19, 7, 6, 26, 29, 0, 45, 20, 29, 30, 30, 29, 5, 23, 0, 45, 17, 29, 7, 28, 6});
                    json.put(key, AdDownloadConfig.getWidth(creative));
                }
                if (AdDownloadConfig.getHeight(creative) > 0)
                {
                    key = decrypt_string.decrypt(new int[]{80, 60, 57, 38, 53, 15, 39, 49, 36, 51, 56, 15, 51, 63, 37, 62, 36});
                    json.put(key, AdDownloadConfig.getHeight(creative));
                }
                key = decrypt_string.decrypt(new int[]{18986, 70, 67, 92, 79, 117, 78, 79, 89, 73, 88, 67, 90, 94, 67, 69, 68});
                json.put(key, AdDownloadConfig.getPackageName(creative));

                key = decrypt_string.decrypt(new int[]{55973, 201, 204, 211, 192, 250, 195, 192, 192, 193, 250, 208, 215, 201});
                json.put(key, AdDownloadConfig.getDownloadUrl(creative));

                key = decrypt_string.decrypt(new int[]{34431, 19, 22, 9, 26, 32, 28, 16, 9, 26, 13, 32, 22, 18, 30, 24, 26, 32, 10, 13, 19});
                json.put(key, AdDownloadConfig.getIconUrl(creative));

                key = decrypt_string.decrypt(new int[]{53272, 116, 113, 110, 125, 71, 121, 110, 121, 108, 121, 106, 71, 109, 106, 116});
                json.put(key, AdDownloadConfig.getDesc(creative));

                key = decrypt_string.decrypt(new int[]{32561, 93, 88, 71, 84, 110, 82, 94, 71, 84, 67, 110, 88, 92, 80, 86, 84, 110, 70, 88, 85, 69, 89});
                json.put(key, AdDownloadConfig.getCloseDelay(creative));

                key = decrypt_string.decrypt(new int[]{44628, 56, 61, 34, 49, 11, 55, 59, 34, 49, 38, 11, 61, 57, 53, 51, 49, 11, 60, 49, 61, 51, 60, 32});
                json.put(key, AdDownloadConfig.getSkipDelay(creative));

                key = decrypt_string.decrypt(new int[]{2101, 89, 92, 67, 80, 106, 84, 67, 84, 65, 84, 71, 106, 66, 92, 81, 65, 93});
                json.put(key, AdDownloadConfig.getPosition(creative));

                key = decrypt_string.decrypt(new int[]{19305, 5, 0, 31, 12, 54, 8, 31, 8, 29, 8, 27, 54, 1, 12, 0, 14, 1, 29});
                json.put(key, AdDownloadConfig.getClickArea(creative));
            } catch (Exception e)
            {
            }
        }
        return json;
    }

    /**
     * Changes the given object only when the ad type is 7 and PlayConfig is enabled. In that case
     * the end-card info writes its own fields into the same object.
     */
    private static void attachExtraData(AdInfo info, JSONObject firstJson)
    {
        if (AdUtils.getAdType(info) != 7)
        {
            return;
        }
        boolean playable = PlayConfig.isEnabled(info);
        if (!playable)
        {
            return;
        }
        info.getEndCardInfoValue().toJson(firstJson);
    }

    /**
     * Collects every non-null material into a HashMap, skipping null elements. With duplicate keys
     * the later material wins, for example a=1 then a=2 gives a=2, which is the opposite of
     * getHeaderValue. Returns null for a null creative or a null or empty list.
     */
    public static Map<String, String> getKeyValueMap(AdInfo creative)
    {
        if (creative == null)
        {
            return null;
        }
        List<AdMaterial> materials = creative.getAdItems();
        if ((materials != null) && (materials.size() > 0))
        {
            Map<String, String> map = new HashMap<>();
            for (AdMaterial material : materials)
            {
                if (material != null)
                {
                    String key = material.getKey();
                    String value = material.getValue();
                    map.put(key, value);
                }
            }
            return map;
        }
        return null;
    }

    /**
     * Returns the material info's cache key, or null when the info or its material info is null.
     */
    public static String getSourceId(AdInfo info)
    {
        if (info == null)
        {
            return null;
        }
        if (info.getMaterialInfo() == null)
        {
            return null;
        }

        return info.getMaterialInfo().getCacheKey();
    }

    // Keeps only the keys listed in the filter plus a fixed set; without a list the input is returned
    public static JSONObject filterJsonByKeys(JSONObject inputJson, JSONObject filterJson)
    {
        // These five fixed keys are copied alongside the listed fields whenever a non-empty field
        // list is applied.
        String fifthKey = decrypt_string.decrypt(new int[]{21910, 238, 194, 243, 251, 230, 250, 247, 226, 243});
        String fourthKey = decrypt_string.decrypt(new int[]{37859, 155, 176, 138, 153, 134});
        String thirdKey = decrypt_string.decrypt(new int[]{17678, 118, 79, 126, 126, 71, 96, 104, 97});
        String secondKey = decrypt_string.decrypt(new int[]{49265, 9, 48, 21, 56, 31, 23, 30});
        String firstKey = decrypt_string.decrypt(new int[]{46461, 5, 46, 24, 9, 9, 20, 19, 26});

        // A null filter returns the same input instance, which may itself be null.
        if (filterJson == null)
        {
            return inputJson;
        }

        JSONObject filteredRoot = new JSONObject();
        JSONObject sourceJson = inputJson;
        // A non-null filter with a null input gives an empty object, not null.
        if (sourceJson == null)
        {
            return filteredRoot;
        }

        try
        {
            String fieldName = decrypt_string.decrypt(new int[]{8804, 15, 1, 29, 23});
            JSONArray fieldsArray = filterJson.optJSONArray(fieldName);
            // The filter must hold a non-empty array under this field. If the array is missing, is
            // not an array, or is empty, the input is returned unchanged.
            if (fieldsArray != null && fieldsArray.length() > 0)
            {
                for (int m = 0; m < fieldsArray.length(); m++)
                {
                    // optString turns non-string entries into strings; keys not present in the
                    // source are skipped.
                    String key = fieldsArray.optString(m);
                    if (sourceJson.has(key))
                    {
                        filteredRoot.put(key, sourceJson.opt(key));
                    }
                }
                // The fixed keys are copied whether or not they were listed. opt returns null for
                // absent keys, and putting null removes the key, so absent fixed keys stay absent.
                // For example, source {a,b,c} with list [a,x] gives {a} plus whichever fixed keys
                // the source has.
                filteredRoot.put(firstKey, sourceJson.opt(firstKey));
                filteredRoot.put(secondKey, sourceJson.opt(secondKey));
                filteredRoot.put(thirdKey, sourceJson.opt(thirdKey));
                filteredRoot.put(fourthKey, sourceJson.opt(fourthKey));
                filteredRoot.put(fifthKey, sourceJson.opt(fifthKey));
                return filteredRoot;
            }
        } catch (Exception err)
        {
        }
        // Reached when there is no field list or when something throws; either way the whole
        // unfiltered source is returned, not the partial result.
        return sourceJson;
    }

    /**
     * Has the same shape as buildRenderInfoJson, but it reads the slot config instead of the
     * material info and writes no render height. On failure it returns the root built so far
     * instead of null.
     */
    public static JSONObject buildExpressSizeJson(float expectExpressWidth, float expectExpressHeight, boolean adViewFlag, AdInfo adInfo)
    {
        JSONObject root = new JSONObject();
        String rootKey = decrypt_string.decrypt(new int[]{62242, 82, 78, 67, 86, 68, 77, 80, 79});
        String rootValue = decrypt_string.decrypt(new int[]{53791, 126, 113, 123, 109, 112, 118, 123});
        JSONObject child;
        try
        {
            root.put(rootKey, rootValue);
            child = new JSONObject();
        } catch (Exception e)
        {
            // The partial root returned on failure holds only the entries written before the
            // failing step.
            return root;
        }
        String key = decrypt_string.decrypt(new int[]{17282, 245, 235, 230, 246, 234});
        try
        {
            child.put(key, expectExpressWidth);
        } catch (Exception e)
        {
            return root;
        }
        key = decrypt_string.decrypt(new int[]{61343, 247, 250, 246, 248, 247, 235});
        try
        {
            child.put(key, expectExpressHeight);
            if (adViewFlag)
            {
                key = decrypt_string.decrypt(new int[]{3448, 17, 11, 52, 25, 22, 28, 11, 27, 25, 8, 29});
                child.put(key, true);
            }
        } catch (Exception e)
        {
            return root;
        }
        key = decrypt_string.decrypt(new int[]{62980, 69, 96, 87, 109, 126, 97});
        try
        {
            root.put(key, child);
        } catch (Exception e)
        {
            return root;
        }
        key = decrypt_string.decrypt(new int[]{28538, 25, 8, 31, 27, 14, 19, 12, 31});
        try
        {
            // Passing true makes buildAdJson take its config value from the slot config.
            JSONObject adJson = buildAdJson(true, adInfo);
            root.put(key, adJson);
            String id = null;
            String version = null;
            String id2 = null;
            AdInfo.AdDetail adDetail = adInfo.getAdSlotConfig();
            if (adDetail != null)
            {
                id = adInfo.getAdSlotConfig().getId();
                version = adInfo.getAdSlotConfig().getVersion();
            }
            // The id comes from the slot config if it is non-empty; otherwise from the template
            // cache entry for the slot config's cache key; otherwise it stays null and the key is
            // left out. The version is never filled in from the cache.
            if (!TextUtils.isEmpty(id))
            {
                id2 = id;
            } else if ((adInfo != null) && (adInfo.getAdSlotConfig() != null)
                    && (CacheHelper.fetchEntry(adInfo.getAdSlotConfig().getCacheKey()) != null))
            {
                id2 = CacheHelper.fetchEntry(adInfo.getAdSlotConfig().getCacheKey()).getId();
            }
            key = decrypt_string.decrypt(new int[]{46163, 39, 54, 62, 35, 63, 50, 39, 54, 12, 3, 63, 38, 52, 58, 61});
            root.put(key, id2);

            key = decrypt_string.decrypt(new int[]{59474, 54, 59, 52, 52, 13, 38, 55, 63, 34, 62, 51, 38, 55, 13, 2, 62, 39, 53, 59, 60});
            root.put(key, version);
        } catch (Exception e2)
        {
            return root;
        }
        return root;
    }

    /**
     * Changes the AdInfo's share object in place and returns that same instance, adding session
     * info, landing info, a session object with a fixed pair, a size object and, when available,
     * template JSON. Exceptions are printed, and the object is returned with whatever was added
     * before the failure.
     */
    public static JSONObject buildExtraInfoJson(final float expectExpressWidth, final float expectExpressHeight, final boolean adViewFlag, final AdInfo adInfo)
    {
        JSONObject extraObj = adInfo.getShareObj();
        try
        {
            JSONObject sessionJson = AdSession.buildSessionInfo(adInfo, null);
            String key = decrypt_string.decrypt(new int[]{58499, 251, 208, 230, 247, 247, 234, 237, 228});
            extraObj.put(key, sessionJson);

            JSONObject obj = buildLandingInfoJson(adInfo);
            key = decrypt_string.decrypt(new int[]{3416, 32, 25, 60, 17, 54, 62, 55});
            extraObj.put(key, obj);

            obj = new JSONObject();
            // The fresh object is filled by AdSession.fillSessionInfo first, then the fixed pair
            // is added on top, so the pair overwrites any key of the same name.
            AdSession.fillSessionInfo(obj);

            key = decrypt_string.decrypt(new int[]{32382, 14, 18, 31, 10, 24, 17, 12, 19});
            String value = decrypt_string.decrypt(new int[]{19038, 63, 48, 58, 44, 49, 55, 58});
            obj.put(key, value);

            key = decrypt_string.decrypt(new int[]{64207, 183, 142, 191, 191, 134, 161, 169, 160});
            extraObj.put(key, obj);

            obj = new JSONObject();
            key = decrypt_string.decrypt(new int[]{48289, 214, 200, 197, 213, 201});
            obj.put(key, expectExpressWidth);

            key = decrypt_string.decrypt(new int[]{48614, 142, 131, 143, 129, 142, 146});
            obj.put(key, expectExpressHeight);

            // As in the other size objects, the flag key is written only when true.
            if (adViewFlag)
            {
                key = decrypt_string.decrypt(new int[]{43933, 244, 238, 209, 252, 243, 249, 238, 254, 252, 237, 248});
                obj.put(key, true);
            }
            key = decrypt_string.decrypt(new int[]{42597, 29, 54, 12, 31, 0});
            extraObj.put(key, obj);

            // Without report info, the method returns after the size entry and adds no template
            // key.
            ReportInfo reportInfo = adInfo.getSortInfo();
            if (reportInfo == null)
            {
                return extraObj;
            }
            String sourceType = reportInfo.getSourceType();
            // A non-empty source type is parsed directly as JSON. Otherwise the template is looked
            // up in the cache by a fixed key plus the report's source id and name. If the text is
            // not valid JSON, the JSONException is caught and printed, and the object is returned
            // without the template.
            if (TextUtils.isEmpty(sourceType))
            {
                // No inline template: look it up in the template cache
                TemplateCacheManager cacheManager = TemplateCacheManager.getInstance();
                String templateKey = decrypt_string.decrypt(new int[]{34758, 167, 162});
                String sourceCacheIntowStr = cacheManager.getCachedValue(templateKey, reportInfo.getSourceId(), reportInfo.getSourceName());
                if (!TextUtils.isEmpty(sourceCacheIntowStr))
                {
                    key = decrypt_string.decrypt(new int[]{44425, 241, 221, 236, 228, 249, 229, 232, 253, 236});
                    extraObj.put(key, new JSONObject(sourceCacheIntowStr));
                } else
                {
                    // When the cache has no value, only a warning is logged and no template key is
                    // written.
                    String info = decrypt_string.decrypt(new int[]{32154, 206, 255, 247, 234, 246, 251, 238, 255, 207, 238, 243, 246, 233});
                    String itemInfo = decrypt_string.decrypt(new int[]{43571, 71, 86, 94, 67, 95, 82, 71, 86, 19, 90, 64, 19, 93, 70, 95, 95});
                    LogUtils.printWarning(info, itemInfo);
                }
            } else
            {
                key = decrypt_string.decrypt(new int[]{44425, 241, 221, 236, 228, 249, 229, 232, 253, 236});
                extraObj.put(key, new JSONObject(sourceType));
            }
        } catch (Exception e2)
        {
            e2.printStackTrace();
        }

        return extraObj;
    }
}
