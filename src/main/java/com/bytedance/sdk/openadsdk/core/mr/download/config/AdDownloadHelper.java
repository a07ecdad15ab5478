/*
 * Fills in the download library's builders for an ad-driven app download: the download model, the
 * controller, the event labels and the click-listener map entry. The two public model factories
 * pick a download URL, app name and package name from the ad, then both go through
 * buildDownloadModel. That method adds the ad id, icon, notification flags, a serialised
 * AdDownloadParams extra, per-ad download settings, a storage path and a deep link.
 * withExtraEventObject copies an event config with an extra object attached, and tryOpenDeepLink
 * starts a VIEW-style activity for a URL.
 */
package com.bytedance.sdk.openadsdk.core.mr.download.config;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.privacy.config.PermissionState;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.ad.DownloadSettings;
import com.bytedance.sdk.openadsdk.core.device.AdUtils;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdStats;
import com.bytedance.sdk.openadsdk.core.settings.SdkConfig;
import com.bytedance.sdk.openadsdk.monitor.ErrorReporter;
import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载必须的参数提供帮助类
 */
public final class AdDownloadHelper {

    public static AdDownloadModel.Builder createDownloadModel(
            String downloadUrl, String url, AdInfo myAdInfo, JSONObject viewHierarchy
    ) {
        // An empty builder is returned when there is no ad or no download URL, so the caller still
        // gets a usable builder without any app fields.
        if (myAdInfo == null) return new AdDownloadModel.Builder();
        if (TextUtils.isEmpty(downloadUrl)) {
            return new AdDownloadModel.Builder();
        }

        // The package name comes from getShowClose first; the owner info's package name is used
        // only when that is empty and owner info exists.
        String packageName = myAdInfo.getShowClose();

        //app信息
        String appName = decrypt_string.decrypt(new int[]{633});
        if (TextUtils.isEmpty(packageName) && myAdInfo.getOwnerInfo() != null) {
            packageName = myAdInfo.getOwnerInfo().getPackageName();
        }

        return buildDownloadModel(url, myAdInfo, viewHierarchy, downloadUrl, appName, packageName);
    }

    public static AdDownloadModel.Builder createAdDownloadModel(
            String url, AdInfo myAdInfo, JSONObject viewHierarchy
    ) {
        // Unlike createDownloadModel, the download URL comes from the ad's render info, not from a
        // caller argument.
        if (myAdInfo == null) return new AdDownloadModel.Builder();

        //下载地址
        String downloadUrl = decrypt_string.decrypt(new int[]{10935});

        //app信息
        String appName;
        String packageName;

        // With render info, its version, path and host become the download URL, app name and
        // package name; without it, all three take the same fixed default string.
        AdStats adStats = myAdInfo.getAdRenderInfo();
        if (adStats != null) {
            downloadUrl = adStats.getVersion();
            appName = adStats.getPath();
            packageName = adStats.getHost();
        } else {
            // 没有渲染信息时三个值都取默认值
            appName = downloadUrl;
            packageName = appName;
        }
        return buildDownloadModel(url, myAdInfo, viewHierarchy, downloadUrl, appName, packageName);
    }

    private static AdDownloadModel.Builder buildDownloadModel(String url, AdInfo adInfo, JSONObject viewHierarchy, String downloadUrl, String appName, String packageName) {
        // Settings keys are built once per call; the toast key is written only in toast mode
        // further down.
        final String toastKey = decrypt_string.decrypt(new int[]{6380, 136, 131, 155, 130, 128, 131, 141, 136, 179, 159, 152, 141, 158, 152, 179, 152, 131, 141, 159, 152, 179, 152, 137, 148, 152});
        final int DOWNLOAD_STYLE_NATIVE = 1;
        final String styleKey = decrypt_string.decrypt(new int[]{52726, 152, 153, 130, 159, 144, 159, 149, 151, 130, 159, 153, 152, 169, 153, 134, 130, 169, 196});

        AdDownloadModel.Builder builder;
        JSONObject mJSONObject = new JSONObject();
        try {
            // The params are serialised into the model's extra object, so url, view hierarchy and
            // ad data reach the download side as JSON; if this throws, the extra object may stay
            // empty or partly filled.
            AdDownloadParams adDownloadParams = AdDownloadParams.create()
                    .setUrl(url)
                    .setExtra(viewHierarchy)
                    .setAdInfo(adInfo);
            mJSONObject.put(decrypt_string.decrypt(new int[]{60338, 221, 194, 215, 220, 237, 211, 214, 237, 193, 214, 217, 237, 214, 221, 197, 220, 222, 221, 211, 214, 237, 215, 202, 198, 192, 211}), adDownloadParams.toJson());
        } catch (Exception e) {
            // ignore
        }

        // The ad key is turned into a Double and truncated to a long, so 12.9 becomes 12. This
        // chain is outside any try, so a key that cannot be converted throws out of the method.
        // Notification and auto-install are always opposite: showing notifications turns
        // auto-install without notification off.
        builder = new AdDownloadModel.Builder()
                .setAdId(Double.valueOf(adInfo.getAdKey()).longValue())
                .setAppIcon(adInfo.getClickUrlItem() == null ? null : adInfo.getClickUrlItem().getUrl())
                .setIsShowNotification(AdConfigManager.getInstance().isShowNotification())
                .setAutoInstallWithoutNotification(!AdConfigManager.getInstance().isShowNotification())
                .setLogExtra(adInfo.getRawJsonString())
                .setExtra(mJSONObject)
                .setDistinctDir(true)
                .setIsAd(true)
                .setFileUriProvider(new IDownloadFileUriProvider() {
                    @Override
                    public Uri getUriForFile(String savedDir, String savedFileName) {
                        return ErrorReporter.buildUri(savedDir, savedFileName);
                    }
                });

        final String countKey = decrypt_string.decrypt(new int[]{48580, 167, 165, 170, 167, 161, 168, 155, 180, 165, 177, 183, 161, 155, 171, 180, 176, 173, 169, 173, 183, 161, 155, 183, 179, 173, 176, 167, 172
        });
        final String countKey1 = decrypt_string.decrypt(new int[]{5779, 240, 242, 253, 240, 246, 255, 204, 227, 242, 230, 224, 246, 204, 252, 227, 231, 250, 254, 250, 224, 246, 204, 228, 250, 245, 250, 204, 225, 246, 231, 242, 250, 253, 204, 224, 228, 250, 231, 240, 251
        });
        final String countKey2 = decrypt_string.decrypt(new int[]{19845, 230, 228, 235, 230, 224, 233, 218, 245, 228, 240, 246, 224, 218, 234, 245, 241, 236, 232, 236, 246, 224, 218, 228, 245, 238, 218, 247, 224, 241, 228, 236, 235, 218, 246, 242, 236, 241, 230, 237
        });
        final String countKey3 = decrypt_string.decrypt(new int[]{63861, 22, 20, 27, 22, 16, 25, 42, 5, 20, 0, 6, 16, 42, 26, 5, 1, 28, 24, 28, 6, 16, 42, 17, 26, 2, 27, 25, 26, 20, 17, 42, 5, 16, 7, 22, 16, 27, 1, 42, 7, 16, 1, 20, 28, 27, 42, 6, 2, 28, 1, 22, 29
        });
        final String countKey4 = decrypt_string.decrypt(new int[]{55005, 174, 181, 178, 170, 130, 173, 188, 168, 174, 184, 130, 190, 178, 179, 169, 180, 179, 168, 184, 130, 169, 178, 188, 174, 169
        });
        final String typeKey = decrypt_string.decrypt(new int[]{46850, 107, 113, 93, 119, 113, 103, 93, 109, 96, 111, 93, 97, 109, 108, 116, 103, 112, 118
        });

        try {
            int ttDownloadSetting = 0;
            JSONObject secondDownSetting = new JSONObject();
            JSONObject ttDownloadObject = DownloadSettings.get();
            // Only a style of exactly 1 is passed on; 0, 2 or a missing value all give 0.
            int tempStyle = ttDownloadObject.optInt(styleKey, 0);
            if (tempStyle == DOWNLOAD_STYLE_NATIVE) {
                ttDownloadSetting = DOWNLOAD_STYLE_NATIVE;
            }

            // One per-ad value goes under up to five keys. In simplified mode only the last key
            // gets it. When it equals 1, the builder also shows a toast, and the toast text comes
            // from the global settings or falls back to a fixed default.
            int clickDownLoadDialog = SdkConfig.errorCountOf(adInfo);
            if (!SdkConstants.isSimplifiedMode()) {
                secondDownSetting.put(countKey, clickDownLoadDialog);
                secondDownSetting.put(countKey1, clickDownLoadDialog);
                secondDownSetting.put(countKey2, clickDownLoadDialog);
                secondDownSetting.put(countKey3, clickDownLoadDialog);
            }
            secondDownSetting.put(countKey4, clickDownLoadDialog);
            final int SHOW_TOAST_TYPE = 1;
            if (clickDownLoadDialog == SHOW_TOAST_TYPE) {
                builder.setIsShowToast(true);
                String defaultValue = decrypt_string.decrypt(new int[]{55527, 99605, 100327, 98604, 104172, 87962, 75755, 100714, 111558, 108638, 100636, 101128, 114277, 100539, 113393, 101169, 111983, 86786, 104172, 87962, 103964, 100934, 125157});
                secondDownSetting.put(toastKey, ttDownloadObject.optString(toastKey, defaultValue));
            }
            secondDownSetting.put(styleKey, ttDownloadSetting);
            secondDownSetting.put(typeKey, SdkConfig.concurrencyOf(adInfo));
            // The settings object is attached only if every put succeeded; a JSONException skips
            // it, although setIsShowToast may already have been applied.
            builder.setDownloadSettings(secondDownSetting);
        } catch (
                JSONException ignored) {
        }

        // This sets a first file path. The permission check below may call setFilePath again with
        // the Downloads directory, and that call comes later.
        setDownloadDir(builder);

        // Empty strings are skipped so the builder keeps its own defaults instead of blank values.
        if (!TextUtils.isEmpty(downloadUrl)) {
            builder.setDownloadUrl(downloadUrl);
        }
        if (!TextUtils.isEmpty(appName)) {
            builder.setAppName(appName);
        }
        if (!TextUtils.isEmpty(packageName)) {
            builder.setPackageName(packageName);
        }

        // A separate download process is requested only when multi-process support is on.
        if (MultiProcessHelper.isSupportMultiProcess()) {
            builder.setNeedIndependentProcess(true);
        }

        PermissionState config = AdConfigManager.getInstance().getPermissionState();

        // With no permission state, or a restricted download path, the path from setDownloadDir
        // stays. Errors from getDownloadDir, such as a null context, are swallowed.
        if (config != null && !config.isDownloadPathRestricted()) {
            try {
                builder.setFilePath(getDownloadDir());
            } catch (Throwable ignored) {

            }
        }

        // The web URL depends on the tracker code. Code 2 with no web fallback sets no web URL.
        // Code 1 uses the tracker's title. Any other code, or no tracker at all, uses the ad's
        // video id.
        DeepLink deepLink = new DeepLink();
        if (adInfo.getDownloadTracker() != null) {
            // Here the ad key is parsed as a double and truncated, the same as for the ad id
            // above.
            deepLink.setId(Double.valueOf(adInfo.getAdKey()).longValue());
            deepLink.setOpenUrl(adInfo.getDownloadTracker().getFullUrl());
            deepLink.setWebTitle(adInfo.getCtaText());

            if (adInfo.getDownloadTracker().getCode() == 2 && !AdInfo.canFallbackToWeb(adInfo)) {
                deepLink.setWebUrl(null);
            } else {
                if (adInfo.getDownloadTracker().getCode() == 1) {
                    deepLink.setWebUrl(adInfo.getDownloadTracker().getTitle());
                } else {
                    deepLink.setWebUrl(adInfo.getVideoId());
                }
            }
        } else {
            deepLink.setWebUrl(adInfo.getVideoId());
        }

        builder.setDeepLink(deepLink);

        return builder;
    }

    public static AdDownloadController.Builder createDownloadController(AdInfo adInfo) {
        // The ad's sample rate becomes the link mode. A non-empty video URL forces download mode
        // 2, whatever the configured priority. A null ad is accepted here and only skips the video
        // and close-info checks.
        int sampleRate = SdkConfig.sampleRateOf(adInfo);
        int priority = SdkConfig.priorityOf(adInfo);
        if (adInfo != null && !TextUtils.isEmpty(adInfo.getVideoUrl())) {
            priority = 2;
        }

        AdDownloadController.Builder builder = new AdDownloadController.Builder()
                .setLinkMode(sampleRate)
                .setDownloadMode(priority)
                .setIsEnableBackDialog(true)
                .setIsAddToDownloadManage(false);

        // The AH and AM flags are set only when the ad has close info; otherwise the builder
        // defaults remain.
        if (adInfo != null && adInfo.getCloseInfo() != null) {
            builder.setEnableAH(adInfo.getCloseInfo().isEnableAH());
            builder.setEnableAM(adInfo.getCloseInfo().isEnableAM());
        }
        return builder;
    }

    public static AdDownloadEventConfig.Builder createEventConfig(String tag) {
        // The same tag is used for button and item clicks. The five action labels are fixed
        // strings. Click events are on and V3 events are off.
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(tag)
                .setClickItemTag(tag)
                .setClickStartLabel(decrypt_string.decrypt(new int[]{44714, 201, 198, 195, 201, 193, 245, 217, 222, 203, 216, 222}))
                .setClickContinueLabel(decrypt_string.decrypt(new int[]{17946, 121, 118, 115, 121, 113, 69, 121, 117, 116, 110, 115, 116, 111, 127}))
                .setClickPauseLabel(decrypt_string.decrypt(new int[]{43671, 244, 251, 254, 244, 252, 200, 231, 246, 226, 228, 242}))
                .setStorageDenyLabel(decrypt_string.decrypt(new int[]{32499, 151, 156, 132, 157, 159, 156, 146, 151, 172, 149, 146, 154, 159, 150, 151}))
                .setClickInstallLabel(decrypt_string.decrypt(new int[]{19646, 221, 210, 215, 221, 213, 225, 215, 208, 205, 202, 223, 210, 210}))
                .setIsEnableClickEvent(true)
                .setIsEnableV3Event(false);
    }

    /**
     * Every field of the given config is copied into a new one, and only the extra event object is
     * added. If either argument is null, the original config is returned unchanged, and that
     * config may itself be null.
     */
    public static DownloadEventConfig withExtraEventObject(DownloadEventConfig eventConfig, JSONObject extraEventObject) {
        if (eventConfig != null && extraEventObject != null) {
            return new AdDownloadEventConfig.Builder()
                    .setClickButtonTag(eventConfig.getClickButtonTag())
                    .setClickItemTag(eventConfig.getClickItemTag())
                    .setClickStartLabel(eventConfig.getClickStartLabel())
                    .setClickContinueLabel(eventConfig.getClickContinueLabel())
                    .setClickPauseLabel(eventConfig.getClickPauseLabel())
                    .setStorageDenyLabel(eventConfig.getStorageDenyLabel())
                    .setClickInstallLabel(eventConfig.getClickInstallLabel())
                    .setIsEnableClickEvent(eventConfig.isEnableClickEvent())
                    .setIsEnableV3Event(eventConfig.isEnableV3Event())
                    .setExtraEventObject(extraEventObject)
                    .build();
        }
        return eventConfig;
    }

    /**
     * The app's external Downloads directory is created if it is missing. The method returns null
     * when external storage gives no directory or the directory still does not exist after mkdirs.
     * There is no null check on the context, so a missing context throws here.
     */
    public static String getDownloadDir() {
        Context context = AppContext.getContext();
        File fileOne = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (fileOne != null) {
            if (!fileOne.exists()) {
                fileOne.mkdirs();
            }
            if (fileOne.exists()) {
                return fileOne.getAbsolutePath();
            }
        }
        return null;
    }

    public static void putClickListener(Map<String, Object> extraMap, IDownloadButtonClickListener dlButtonClickListener) {
        // Nothing is stored when the SDK version code is below 4400 or either argument is null.
        if (SdkConstants.SDK_VERSION_CODE >= 4400) {
            if (null == extraMap || null == dlButtonClickListener) {
                return;
            }
            Object objKey = decrypt_string.decrypt(new int[]{6601, 173, 166, 190, 167, 165, 166, 168, 173, 139, 188, 189, 189, 166, 167, 138, 165, 160, 170, 162, 133, 160, 186, 189, 172, 167, 172, 187
            });
            // An existing listener under the key is never replaced; only the first one put stays.
            if (null == extraMap.get(objKey)) {
                extraMap.put((String) objKey, dlButtonClickListener);
            }
        }
    }

    /**
     * Returns without changes on a null builder, a null context or an unavailable external
     * directory. Otherwise the path is taken from getPath, not getAbsolutePath, and the directory
     * is not created.
     */
    public static void setDownloadDir(AdDownloadModel.Builder builder) {
        if (builder == null) {
            return;
        }
        Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        File fileOne = context.getExternalFilesDir(decrypt_string.decrypt(new int[]{60563, 215, 252, 228, 253, 255, 252, 242, 247, 188, 195, 242, 253, 244, 252, 255, 250, 253
        }));
        if (fileOne == null) {
            return;
        }
        builder.setFilePath(fileOne.getPath());
    }

    public static boolean tryOpenDeepLink(Context context, String url, AdInfo adInfo, String tag, boolean isDialog) {
        if (context == null) {
            return false;
        }
        try {
            // This AdUtils call runs before the intent is built, so it happens even when parsing
            // or starting the activity fails afterwards.
            AdUtils.tryOpenDeepLink(isDialog, false, adInfo, tag);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{401, 240, 255, 245, 227, 254, 248, 245, 191, 248, 255, 229, 244, 255, 229, 191, 240, 242, 229, 248, 254, 255, 191, 199, 216, 212, 198
            }));
            intent.setData(uri);
            // The new-task flag is needed because the context may not be an Activity; Android
            // requires it when an activity is started from any other context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(decrypt_string.decrypt(new int[]{47514, 245, 234, 255, 244, 197, 239, 232, 246
            }), url);
            context.startActivity(intent);
            return true;
        } catch (Throwable ignored) {
            // Any failure, including Uri.parse on a null URL or no activity to handle the intent,
            // returns false. True means only that startActivity did not throw.
            return false;
        }
    }
}
