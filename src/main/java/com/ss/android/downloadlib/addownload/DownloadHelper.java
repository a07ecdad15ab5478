/*
 * Static helpers that start an ad-linked download and read fields out of a model's JSON strings.
 * startDownload first runs checkExistingDownload, whose result becomes the notify style and which
 * may rewrite the request's save path and settings. It then submits the task to
 * GlobalDownloaderHolder, registers an AdDownloadInfo2 under the returned id, and runs
 * tryInstallOrOpen over a configured rule list, showing a start toast only if no install was
 * scheduled. The other helpers parse log-extra or extra JSON and test model types or status codes,
 * returning null or false instead of throwing on empty or malformed JSON.
 */
package com.ss.android.downloadlib.addownload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.callback.DownloadInterceptor;
import com.ss.android.downloadlib.impl.MediaScanHandler;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadRecord;
import com.ss.android.socialbase.appdownloader.DownloadRequest;
import com.ss.android.socialbase.appdownloader.InstallHelper;
import com.ss.android.socialbase.appdownloader.environment.DownloadRuleChecker;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadHelper {

    /**
     * Returns null when the log extra is empty or not valid JSON; otherwise optString supplies its
     * default when the key is absent.
     */
    public static String getLogExtraTag(DownloadModel downloadModel) {
        try {
            String logExtra = downloadModel.getLogExtra();
            if (TextUtils.isEmpty(logExtra)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(logExtra);

            return jsonObject.optString(decrypt_string.decrypt(new int[]{57730, 225, 238, 235, 225, 233, 235, 230}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isAdWithListener(DownloadModel model, IDownloadButtonClickListener listener) {
        return model.isAd() && listener != null;
    }

    public static boolean isValidAdModel(DownloadModel model) {
        // All three must hold: the model is an ad, is an AdDownloadModel and has model type 1.
        return model.isAd() && model instanceof AdDownloadModel && model.getModelType() == 1;
    }

    public static String getLogExtraSource(DownloadModel downloadModel) {
        String logExtra = downloadModel.getLogExtra();

        try {
            if (TextUtils.isEmpty(logExtra)) {
                return null;
            } else {
                JSONObject jsonObject = new JSONObject(logExtra);
                return jsonObject.optString(decrypt_string.decrypt(new int[]{19085, 228, 227, 249, 232, 227, 249, 210, 232, 245, 249, 255, 236}));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isModelType2(DownloadModel model) {
        // Null-safe, unlike isAdWithListener and isValidAdModel, which call methods on the model
        // directly.
        return model != null && model.getModelType() == 2;
    }

    public static String getExtraLogValue(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        try {
            String extra = downloadInfo.getExtra();
            if (TextUtils.isEmpty(extra)) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(extra);
            // The explicit null fallback makes an absent key return null here; any exception
            // during parsing also gives null.
            return jsonObject.optString(decrypt_string.decrypt(new int[]{14201, 23, 22, 13, 16, 31, 16, 26, 24, 13, 16, 22, 23, 38, 19, 12, 20, 9, 38, 12, 11, 21}), null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 without starting anything when the request is null, has no package name, or has no
     * context. Otherwise it returns the id from GlobalDownloaderHolder.
     */
    public static int startDownload(@NonNull AdRequest adModel, boolean isForeground, DownloadRequest request) {
        if (request != null && !TextUtils.isEmpty(request.getPackageName())) {
            if (request.getContext() == null) {
                return 0;
            } else {
                int checkStarDownloadResult;
                try {
                    // Any Throwable from the check is reported and treated as style 4, so the
                    // download still starts.
                    checkStarDownloadResult = checkExistingDownload(request, request.getPackageName());
                } catch (Throwable t) {
                    DownloadGlobals.getExceptionHandler().handleException(t, decrypt_string.decrypt(new int[]{20420, 182, 161, 160, 173, 182, 161, 167, 176, 151, 165, 178, 161, 148, 165, 176, 172, 141, 162, 148, 171, 183, 183, 173, 166, 168, 161}));
                    checkStarDownloadResult = 4;
                }
                // The check result doubles as the notify style; only 0, where an existing install
                // path was applied, also adds a MediaScanHandler listener.
                request.setNotifyStyle(checkStarDownloadResult);
                if (checkStarDownloadResult == 0) {
                    request.addListener(new MediaScanHandler());
                }
                // The interceptor is added only when breakpoint resume is disabled on the request.
                if (!request.getEnableBreakpoint()) {
                    request.setInterceptor(new DownloadInterceptor());
                }
                // The returned id keys both the AdDownloadInfo2 and the per-id settings that
                // createAdDownloadModel reads, so the model can only be built after the task is
                // added.
                int downloadId = GlobalDownloaderHolder.getInstance().addDownloadTask(request);
                AdDownloadInfo2 adDownloadModel = createAdDownloadModel(adModel, downloadId);
                AdDownloadManager.getInstance().addModel(adDownloadModel);
                adDownloadModel.setIndex(downloadId);
                adDownloadModel.setLastDuration(System.currentTimeMillis());
                adDownloadModel.setMaxSpeed(0L);
                // Built from the request's extra JSON, which checkExistingDownload may have
                // replaced with an existing download's settings.
                DownloadSettings downloadSettings = DownloadSettings.forJson(request.getExtraJson());
                // A toast appears only when no rule scheduled an install and the model allows
                // toasts; the text falls back from the model's start toast to a settings string to
                // a built-in one chosen by isForeground.
                if (!tryInstallOrOpen(request, downloadSettings, downloadId) && adModel.model.isShowToast()) {
                    String toast = adModel.model.getStartToast();
                    if (TextUtils.isEmpty(toast)) {
                        toast = downloadSettings.getString(decrypt_string.decrypt(new int[]{1303, 115, 120, 96, 121, 123, 120, 118, 115, 72, 100, 99, 118, 101, 99, 72, 99, 120, 118, 100, 99, 72, 99, 114, 111, 99}));
                    }
                    if (TextUtils.isEmpty(toast)) {
                        toast = isForeground ? decrypt_string.decrypt(new int[]{10081, 96915, 96353, 97962, 92522, 108572, 120941, 95374, 94281, 67, 83312, 86501, 67, 112301, 82052, 86122, 89280, 86887}) : decrypt_string.decrypt(new int[]{4911, 85725, 85039, 84708, 89380, 105554});
                    }
                    DownloadGlobals.getDownloadSettings().showToast(2, request.getContext(), adModel.model, toast, null, 0);
                }

                return downloadId;
            }
        } else {
            return 0;
        }
    }

    private static AdDownloadInfo2 createAdDownloadModel(AdRequest adModel, int downloadId) {
        AdDownloadInfo2 model = new AdDownloadInfo2(adModel.model, adModel.eventConfig, adModel.controller, downloadId);
        DownloadSettings settings = DownloadSettings.forId(downloadId);
        // The setting defaults to 1, so the lookup runs only when it is above 1. getPackageInfo
        // throws for a package that is not installed; that is caught and leaves the flag unset, so
        // it is set true only for an installed package.
        if (settings.getInt(decrypt_string.decrypt(new int[]{38148, 96, 107, 115, 106, 104, 107, 101, 96, 91, 97, 114, 97, 106, 112, 91, 107, 116, 112}), 1) > 1) {
            try {
                String packageName = adModel.model.getPackageName();
                if (!TextUtils.isEmpty(packageName)) {
                    model.setAutoDownload(DownloadGlobals.getContext().getPackageManager().getPackageInfo(packageName, 0) != null);
                }
            } catch (Throwable e) {
            }
        }

        return model;
    }

    /**
     * 安装或打开
     */
    private static boolean tryInstallOrOpen(DownloadRequest downloadModel, DownloadSettings downloadSettings, int downloadId) {
        JSONArray ruleActionList = downloadSettings.getJsonArray(decrypt_string.decrypt(new int[]{19276, 45, 36, 19, 60, 32, 45, 34, 63}));
        // No rules means no install is scheduled and the caller may show its toast.
        if (ruleActionList == null || ruleActionList.length() == 0) {
            return false;
        }
        int len = ruleActionList.length();
        JSONObject matchedRule = null;
        ruleLoop:
        for (int i = 0; i < len; i++) {
            JSONObject ruleAction = ruleActionList.optJSONObject(i);
            if (ruleAction == null) {
                continue;
            }
            // An action matching none of the names below leaves the loop moving to the next rule.
            String action = ruleAction.optString(decrypt_string.decrypt(new int[]{50473, 93, 80, 89, 76}));
            String deferredAction = decrypt_string.decrypt(new int[]{15770, 234, 246, 251, 244, 197, 249});
            // The deferred action is kept even when the rule check fails
            if (!deferredAction.equals(action) && !DownloadRuleChecker.isRuleAllowed(ruleAction)) {
                continue;
            }

            if (action.equals(decrypt_string.decrypt(new int[]{4859, 139, 151, 154, 149, 164, 154}))
                    || action.equals(decrypt_string.decrypt(new int[]{7010, 18, 14, 3, 12, 61, 0}))
                    || action.equals(decrypt_string.decrypt(new int[]{12325, 85, 73, 68, 75, 122, 64}))
                    || action.equals(decrypt_string.decrypt(new int[]{21308, 76, 80, 93, 82, 99, 90}))) {
                // For these four actions the loop stops at the first rule whose install result has
                // code 0; a non-zero code moves on to the next rule.
                if (InstallHelper.buildInstallResult(ruleAction, downloadSettings).code == 0) {
                    break ruleLoop;
                }
            } else if (action.equals(deferredAction)) {
                // A later deferred rule overwrites an earlier one, so the last one seen before the
                // loop ends or stops wins.
                matchedRule = ruleAction;
            } else if (action.equals(decrypt_string.decrypt(new int[]{33848, 72, 84, 89, 86, 103, 92}))
                    || action.equals(decrypt_string.decrypt(new int[]{40151, 167, 187, 182, 185, 136, 191}))) {
                // These two actions stop the loop at once; if no deferred rule was seen before
                // that, the method returns false.
                break ruleLoop;
            } else if (action.equals(decrypt_string.decrypt(new int[]{44802, 114, 110, 99, 108, 93, 101}))) {
                if (InstallHelper.checkInstallConfig(ruleAction, downloadSettings).code == 0) {
                    break ruleLoop;
                }
            }
        }
        // optInt gives 0 when the flag is missing, so only a flag of exactly 1 schedules the
        // install, and its result becomes the return value that suppresses the toast.
        if (matchedRule != null && matchedRule.optInt(decrypt_string.decrypt(new int[]{3737, 234, 241, 246, 238, 198, 236, 247, 242, 247, 246, 238, 247, 198, 234, 246, 236, 235, 250, 252, 198, 246, 247, 198, 234, 237, 248, 235, 237, 236, 233})) == 1) {
            return InstallHelper.scheduleInstall(DownloadManager.getAppContext(), null, matchedRule, downloadId, new DownloadRecord());
        }
        return false;
    }

    /**
     * Status 0 or 1 counts as startable and 1 or 2 as pausable, so status 1 satisfies both.
     */
    public static boolean isStartableStatus(int status) {
        return 0 == status || 1 == status;
    }

    public static boolean isPausableStatus(int status) {
        return 2 == status || 1 == status;
    }

    /**
     * Returns -1 without a filter config or its name field; 0 when an existing download has a
     * redirected save path, copying its path and settings onto the request; 8 for an existing
     * download without redirection; 9 when none exists and the resolved name does not match;
     * otherwise checkInstallState's result, applying the computed path only when that is 0.
     */
    private static int checkExistingDownload(DownloadRequest downloadModel, String packageName) {
        DownloadSettings downloadSettings = DownloadSettings.forJson(downloadModel.getExtraJson());
        JSONObject filterPath = downloadSettings.getJsonObject(decrypt_string.decrypt(new int[]{16850, 182, 189, 165, 188, 190, 189, 179, 182, 141, 182, 187, 160}));
        if (filterPath == null || TextUtils.isEmpty(filterPath.optString(decrypt_string.decrypt(new int[]{15185, 53, 56, 35, 14, 63, 48, 60, 52})))) {
            return -1;
        }
        String finalTitle = downloadModel.getTitle();
        String finalName = downloadModel.getAppId();
        if (TextUtils.isEmpty(finalName)) {
            finalName = AppInstallHelper.getFileName(packageName, finalTitle, downloadModel.getTag(), true);
        }

        // Keeps the last 255 characters, so a 300-character name loses its first 45.
        if (finalName.length() > 255) {
            finalName = finalName.substring(finalName.length() - 255);
        }
        // The title is preferred over the computed name for the file name.
        String saveFileName = TextUtils.isEmpty(finalTitle) ? finalName : finalTitle;
        String filterResultPath = downloadModel.getSavePath();
        if (TextUtils.isEmpty(filterResultPath)) {
            filterResultPath = AppInstallHelper.getDeviceId();
        }

        String savePathForExist = filterResultPath + File.separator + AppInstallHelper.formatFileNameSuffix(saveFileName, downloadSettings);
        GlobalDownloaderHolder appDownloadManager =  GlobalDownloaderHolder.getInstance();
        DownloadInfo downloadInfo = appDownloadManager.findDownloadInfo(downloadModel.getContext(), packageName);
        int result;
        if (downloadInfo != null && downloadInfo.isSavePathRedirected()) {
            result = 0;
            downloadModel.setSavePath(downloadInfo.getSavePath());

            try {
                // If the stored settings fail to parse, the request keeps its own extra JSON.
                downloadModel.setExtraJson(new JSONObject(downloadInfo.getDownloadSettingString()));
            } catch (Throwable ignored) {
            }
        } else {
            if (downloadInfo == null) {
                // The resolved file name is compared case-insensitively.
                if (decrypt_string.decrypt(new int[]{29521, 48, 33, 33, 61, 56, 50, 48, 37, 56, 62, 63, 126, 39, 63, 53, 127, 48, 63, 53, 35, 62, 56, 53, 127, 33, 48, 50, 58, 48, 54, 52, 124, 48, 35, 50, 57, 56, 39, 52}).equalsIgnoreCase(appDownloadManager.resolveFileName(finalName, downloadModel.getTag()))) {
                    result = InstallHelper.checkInstallState(downloadSettings);
                    if (result == 0) {
                        downloadModel.setSavePath(savePathForExist);
                    }

                    return result;
                } else {
                    result = 9;
                }
            } else {
                result = 8;
            }
        }

        return result;
    }

}
