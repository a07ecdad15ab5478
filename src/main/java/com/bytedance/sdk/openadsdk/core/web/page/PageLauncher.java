/*
 * Opens an ad's landing page when an ad action is handled. handle picks a target activity class
 * from the playable flag, the ad material and the fromNative flag. openPage then either starts
 * that activity with the params map copied into string extras or, for source type 2, opens the
 * string from material.getVideoId() through an implicit intent. For some video ads,
 * resolveActivityClass computes a progress percentage and compares it with material.getLastCode()
 * to choose the scrolling video page. The params map is shared state: resolveActivityClass,
 * getVideoInfo and fillParams all write into it before openPage reads it.
 */
package com.bytedance.sdk.openadsdk.core.web.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ConnectionUtils;
import com.bytedance.sdk.component.utils.IntentLauncher;
import com.bytedance.sdk.openadsdk.adapter.model.web.WebPageModel;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.ad.action.handler.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.AdHelper;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PageLauncher implements AdActionHandler {
    private final Context context;
    private final AdInfo material;
    private final int adType;
    private final String codeId;
    private Object model;
    /**
     * If empty when fillParams runs, it is replaced by material.getVideoId() and stays replaced.
     */
    private String webUrl;
    private Map<String, Object> params;
    private boolean fromNative = false;
    private boolean playable = false;
    /**
     * Integer.MIN_VALUE means not yet computed; only resolveActivityClass sets it.
     */
    private int progress = Integer.MIN_VALUE;
    private boolean paramsEnabled = false;
    private boolean videoPage;

    public PageLauncher(
            final AdInfo adInfo,
            final Context context,
            final String codeId,
            final int adType) {
        this.material = adInfo;
        this.context = context;
        this.codeId = codeId;
        this.adType = adType;
    }

    public void setVideoPage(boolean videoPage) {
        this.videoPage = videoPage;
    }

    public void setFromNative(boolean fromNative) {
        this.fromNative = fromNative;
    }

    public void setParamsEnabled(boolean paramsEnabled) {
        this.paramsEnabled = paramsEnabled;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    /**
     * Ignores both outcomes, so openPage returns true whether or not the activity starts.
     */
    class SilentLaunchCallback implements IntentLauncher.LaunchCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(Throwable t) {
        }
    }

    /**
     * Does nothing unless paramsEnabled is set and material exists. Null values, such as a missing
     * title, are stored but later skipped by openPage, and the boxed adType and boolean become
     * strings there.
     */
    private void fillParams() {
        if (!paramsEnabled) {
            return;
        }
        if (material == null) {
            return;
        }
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        if (TextUtils.isEmpty(webUrl)) {
            webUrl = material.getVideoId();
        }

        params.put(decrypt_string.decrypt(new int[]{
                61065, 252, 251, 229
        }), webUrl);

        params.put(decrypt_string.decrypt(new int[]{
                278, 113, 115, 117, 125, 121, 73, 127, 114
        }), material.getTitleRaw());

        params.put(decrypt_string.decrypt(new int[]{
                23367, 48, 34, 37, 24, 51, 46, 51, 43, 34
        }), material.getCtaText());

        params.put(decrypt_string.decrypt(new int[]{
                18348, 223, 200, 199, 243, 218, 201, 222, 223, 197, 195, 194
        }), SdkConstants.sdkCode);

        params.put(decrypt_string.decrypt(new int[]{
                5714, 51, 54, 59, 54
        }), material.getAdKey());

        params.put(decrypt_string.decrypt(new int[]{
                3141, 41, 42, 34, 26, 32, 61, 49, 55, 36
        }), material.getRawJsonString());

        String clickUrl = null;
        // Stays null when the material has no click URL item, so that extra is left out of the
        // intent.
        if (material.getClickUrlItem() != null) {
            clickUrl = material.getClickUrlItem().getUrl();
        }
        params.put(decrypt_string.decrypt(new int[]{
                59365, 140, 134, 138, 139, 186, 144, 151, 137
        }), clickUrl);

        params.put(decrypt_string.decrypt(new int[]{
                24202, 239, 252, 239, 228, 254, 213, 254, 235, 237
        }), codeId);

        params.put(decrypt_string.decrypt(new int[]{
                26097, 130, 158, 132, 131, 146, 148
        }), adType);

        params.put(decrypt_string.decrypt(new int[]{
                39610, 211, 201, 229, 213, 207, 206, 223, 200, 229, 217, 214, 211, 217, 209
        }), true);
        AdUtils.putAdExtraMap(this.params, material);
    }

    /**
     * Puts into params without a null check, so resolveActivityClass creates the map first.
     * Returns null for a non-video ad or a null model. For a NativeExpressModel, its
     * getConfigState overwrites the same key and is returned; if that is null, null is returned
     * while the map keeps the ConfigSource entry.
     */
    private ConfigState getVideoInfo() {
        if (!AdInfo.isVideoAd(material)) {
            return null;
        }
        ConfigState pageModulesState = null;

        if (model == null) {
            return null;
        }
        if (model instanceof ConfigState.ConfigSource) {
            pageModulesState = ((ConfigState.ConfigSource) (model)).getConfig();
        }

        String key = decrypt_string.decrypt(new int[]{
                50870, 219, 195, 218, 194, 223, 233, 198, 196, 217, 213, 211, 197, 197, 233, 210, 215, 194, 215
        });
        if (pageModulesState != null) {
            params.put(key, pageModulesState.toJson().toString());
        }

        if (!(model instanceof NativeExpressModel)) {
            return pageModulesState;
        }
        NativeExpressModel ec = (NativeExpressModel) model;
        ConfigState modulesState = ec.getConfigState();
        if (modulesState != null) {
            params.put(key, modulesState.toJson().toString());
        }
        return modulesState;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Checks run in order and the first match wins; only the last step can lead to a video page.
     * Because fromNative is cleared here, a second call without setFromNative(true) stops at the
     * fromNative check with TTWebPageActivity.
     */
    public Class<?> getTargetActivity() {
        boolean native4Web = fromNative;
        fromNative = false;
        if (playable) {
            return TTPlayableWebPageActivity.class;
        }
        if (AdHelper.isNativePage(material)) {
            return TTNativePageActivity.class;
        }
        if (this.model instanceof WebPageModel) {
            return TTWebPageActivity.class;
        }
        if (!AdInfo.isVideoAd(material)) {
            return TTWebPageActivity.class;
        }
        if (!native4Web) {
            return TTWebPageActivity.class;
        }
        boolean hasResult = isVideoReady(this.model);
        if (hasResult) {
            return TTWebPageActivity.class;
        }
        boolean special = AdUtils.isSpecialType(material);
        if (!special) {
            return TTWebPageActivity.class;
        }
        return resolveActivityClass(TTVideoWebPageActivity.class);
    }

    /**
     * False for null, for an object that is not a ConfigSource, or when isReady throws.
     */
    public static boolean isVideoReady(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ConfigState.ConfigSource)) {
            return false;
        }
        try {
            ConfigState.ConfigSource cs = (ConfigState.ConfigSource) obj;
            return cs.isReady();
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * Source type 2 skips cls and params and opens material.getVideoId(), not webUrl. Otherwise
     * the result is true once startActivity has been called; launch failures only reach
     * SilentLaunchCallback.
     */
    public boolean openPage(final Class cls) {
        // Source type 2 opens the URL directly instead of an in-app page
        if (material.getSourceType() == 2) {
            return openScheme(material.getVideoId());
        }

        Intent intent = new Intent(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(decrypt_string.decrypt(new int[]{
                17849, 208, 202, 230, 214, 204, 205, 220, 203, 230, 218, 213, 208, 218, 210
        }), true);
        // Runs after getTargetActivity, so entries put by resolveActivityClass sit in the same map
        // as these.
        fillParams();
        // With paramsEnabled false and no map from setParams or resolveActivityClass, params is
        // still null here; an empty map makes the loop send nothing.
        if (params == null) {
            params = new HashMap<>();
        }

        Set<Map.Entry<String, Object>> set = params.entrySet();
        for (Map.Entry<String, Object> entry : set) {
            Object val = entry.getValue();
            if (val == null) {
                continue;
            }
            // Every value is sent as a string: an adType of 5 arrives as "5" and a flag as "true".
            // Null values are skipped, so no extra is set for them.
            intent.putExtra(entry.getKey(), val.toString());
        }

        IntentLauncher.startActivity(context, intent, new SilentLaunchCallback());
        return true;
    }

    public void setWebUrl(final String url) {
        this.webUrl = url;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Returns false when ConnectionUtils rejects the URL or Uri.parse throws. Otherwise it returns
     * true as soon as the launch is requested, with no callback to learn the outcome.
     */
    private boolean openScheme(final String webUrl) {
        if (!ConnectionUtils.isValidUrl(webUrl)) {
            return false;
        }

        Intent intent = new Intent(decrypt_string.decrypt(new int[]{
                63509, 116, 123, 113, 103, 122, 124, 113, 59, 124, 123, 97, 112, 123, 97, 59, 116, 118, 97, 124, 122, 123, 59, 67, 92, 80, 66
        }));
        try {
            Uri uri = Uri.parse(webUrl);
            intent.setData(uri);
        } catch (Exception e) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentLauncher.startActivity(context, intent, null);
        return true;
    }

    @Override
    public boolean handle(final Map<String, Object> params) {
        if (material == null) {
            return false;
        }

        final Class cls = getTargetActivity();
        return openPage(cls);
    }

    private Class resolveActivityClass(final Class cls) {
        if (params == null) {
            params = new HashMap<>();
        }
        ConfigState videoInfo = getVideoInfo();
        if (videoInfo != null) {
            params.put(decrypt_string.decrypt(new int[]{
                    41147, 205, 210, 223, 222, 212, 228, 210, 200, 228, 218, 206, 207, 212, 228, 203, 215, 218, 194
            }), videoInfo.reported);
        }
        if (!TTVideoWebPageActivity.class.equals(cls)) {
            return cls;
        }
        // With neither config nor the videoPage flag, the plain video page is used and progress
        // keeps its old value.
        if (videoInfo == null && !videoPage) {
            return cls;
        }
        try {
            double pr = 100;
            ConfigState pageModulesState = videoInfo;
            if (videoInfo != null) {
                // This is floating-point division: expireTime 30 and duration 60 give 30 / 60 *
                // 100 = 50. A zero duration gives a non-finite value, which the int cast turns
                // into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
                pr = (float) pageModulesState.expireTime / pageModulesState.duration * 100.0F;
            } else {
                // Without config, a new ConfigState with expireTime 100 and active set is
                // serialized into params, and pr stays at 100.
                pageModulesState = new ConfigState();
                pageModulesState.expireTime = 100;
                pageModulesState.active = true;
                pageModulesState.reported = AdUtils.isPermissionGranted(material);
                params.put(decrypt_string.decrypt(new int[]{
                        51826, 31, 7, 30, 6, 27, 45, 2, 0, 29, 17, 23, 1, 1, 45, 22, 19, 6, 19
                }), pageModulesState.toJson().toString());
            }

            progress = (int) pr;
            // A lastCode of 0 always picks the scroll page. With lastCode 40, a progress of 50
            // picks it only if isPermissionGranted is true; a progress of 30, or a negative
            // lastCode, keeps cls.
            if (material.getLastCode() == 0) {
                return TTVideoScrollWebPageActivity.class;
            }
            if (material.getLastCode() > 0 && progress > material.getLastCode()) {
                boolean reward = AdUtils.isPermissionGranted(material);
                if (!reward) {
                    return cls;
                }
                return TTVideoScrollWebPageActivity.class;
            }
        } catch (Throwable th) {
        }
        return cls;
    }
}
