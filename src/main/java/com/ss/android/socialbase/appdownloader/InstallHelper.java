package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.util.SettingsDecoder;
import com.ss.android.socialbase.appdownloader.environment.DownloadRuleChecker;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.appdownloader.intent.BaseIntentProvider;
import com.ss.android.socialbase.appdownloader.intent.DefaultIntent;
import com.ss.android.socialbase.appdownloader.intent.InstallerFactory;
import com.ss.android.socialbase.appdownloader.intent.UnknownSourcesInstaller;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.thread.MainThreadHandler;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tries the configured install strategies, reports outcomes as monitor events, and when install
 * permission is missing, sends the user to settings and resumes the install after they return.
 */
public class InstallHelper {
    private static final String TAG = "yp";
    private static ResultCallback sResultCallback;
    private static InstallStateListener sInstallListener;

    /**
     * Needs API 26. This entry does no version check, so callers must guard the SDK level.
     */
    public static boolean canInstallUnknownSources(Context context) {
        return canRequestInstall(context);
    }

    /**
     * A null context or any error counts as allowed, so a permission that cannot be read never
     * blocks the install.
     */
    @RequiresApi(api = 26)
    private static boolean canRequestInstall(Context context) {
        if (context == null) {
            return true;
        }
        try {
            return context.getPackageManager().canRequestPackageInstalls();
        } catch (Throwable throwable) {
            return true;
        }
    }

    public static boolean checkUnknownSources(Context context) {
        return isUnknownSourcesAllowed(context);
    }

    private static boolean isUnknownSourcesAllowed(Context context) {
        if (context == null) {
            return true;
        }
        try {
            // A missing setting reads as 1 and any value above 0 counts as allowed.
            return Settings.Secure.getInt(context.getContentResolver(),
                    decrypt_string.decrypt(new int[]{17612, 165, 162, 191, 184, 173, 160, 160, 147, 162, 163, 162, 147, 161, 173, 190, 167, 169, 184, 147, 173, 188, 188, 191}), 1) > 0;
        } catch (Throwable throwable) {
            return true;
        }
    }

    /**
     * The config must be non-null. The reported value is 1 only when the flag is exactly 1; a
     * missing key reads as 0 and reports 2.
     */
    public static void sendInstallResult(int downloadId, JSONObject config) {
        boolean enabled = config.optInt(decrypt_string.decrypt(new int[]{43060, 71, 92, 91, 67, 107, 65, 90, 95, 90, 91, 67, 90, 107, 71, 91, 65, 70, 87, 81, 107, 91, 90, 107, 71, 64, 85, 70, 64, 65, 68})) == 1;
        JSONObject report = new JSONObject();
        try {
            report.put(decrypt_string.decrypt(new int[]{38474, 57, 41, 47, 36, 47}), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager.getMonitorListener().onMonitor(downloadId, decrypt_string.decrypt(new int[]{56956, 27, 9, 21, 24, 25, 35, 29, 9, 8, 20, 35, 19, 12, 25, 18, 35, 15, 25, 8, 8, 21, 18, 27}), report);
    }

    public static InstallStateListener setInstallListener(InstallStateListener callback) {
        sInstallListener = callback;
        return callback;
    }

    /**
     * Each boolean is reported as 1 for true and 2 for false.
     */
    public static void sendStatus(int downloadId, boolean noIntent, boolean allowed) {
        reportUnknownSource(downloadId, noIntent, allowed);
    }

    private static void sendUnknownSourceResult(int downloadId, JSONObject config) {
        boolean enabled = config.optInt(decrypt_string.decrypt(new int[]{25175, 36, 63, 56, 32, 8, 34, 57, 60, 57, 56, 32, 57, 8, 36, 56, 34, 37, 52, 50, 8, 56, 57, 8, 36, 35, 54, 37, 35, 34, 39})) == 1;
        JSONObject report = new JSONObject();
        try {
            report.put(decrypt_string.decrypt(new int[]{7039, 12, 28, 26, 17, 26}), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager.getMonitorListener().onMonitor(downloadId, decrypt_string.decrypt(new int[]{53119, 24, 10, 22, 27, 26, 32, 30, 10, 11, 23, 32, 27, 22, 30, 19, 16, 24, 32, 12, 23, 16, 8}), report);
    }

    /**
     * Status codes: 0 started, 1 start failed, 6 marker could not be created, 3 no provider
     * resolves. A null context or config, or an empty save path, returns false without touching
     * the status.
     */
    private static boolean tryInstallFromApk(Context context, @NonNull DownloadInfo downloadInfo, JSONObject config, @NonNull DownloadRecord installResult) {
        if (context == null || config == null) {
            return false;
        }
        String savePath = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            return false;
        }
        // md5 holds the action name used to build the provider.
        installResult.source = decrypt_string.decrypt(new int[]{30883, 192, 214, 208, 215, 204, 206});
        BaseIntentProvider provider = InstallerFactory.createInstaller(context, installResult.source, config, downloadInfo);
        if (provider != null && provider.canResolve()) {
            Intent installIntent = provider.buildIntent();
            if (installIntent == null) {
                return false;
            }
            File file = new File(savePath);
            if (createMarkerFile(file, downloadInfo, config)) {
                if (startActivityChecked(context, installIntent)) {
                    installResult.code = 0;
                    return true;
                } else {
                    installResult.code = 1;
                    return false;
                }
            }
            installResult.code = 6;
            return false;
        }
        installResult.code = 3;
        return false;
    }

    public static boolean startInstallActivity(Context context, Intent intent) {
        return startActivityChecked(context, intent);
    }

    /**
     * The first allowed rule that installs wins. Returns false when the array is missing or no
     * rule succeeds.
     */
    public static boolean tryInstall(Context context, DownloadInfo downloadInfo, Intent intent, boolean force) {
        JSONArray jsonArray = DownloadSettings.forId(downloadInfo.getId()).getJsonArray(decrypt_string.decrypt(new int[]{45599, 126, 119, 64, 111, 115, 126, 113, 108}));
        boolean result = false;
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (DownloadRuleChecker.isRuleAllowed(item) && tryInstallWithConfig(context, downloadInfo, intent, item, force)) {
                    return true;
                }
            }
            return false;
        }
        return result;
    }

    /**
     * The callback gets the record whether or not installing worked; the record is saved to the
     * temp cache only on success. A null config, null info or empty type returns false without any
     * callback.
     */
    private static boolean tryInstallWithConfig(Context context, DownloadInfo downloadInfo, Intent intent, JSONObject config, boolean force) {
        boolean installed = false;
        if (config == null || downloadInfo == null) {
            return false;
        }
        DownloadRecord downloadRecord = new DownloadRecord();
        String type = config.optString(decrypt_string.decrypt(new int[]{13949, 9, 4, 13, 24}));
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        DownloadSettings settings = DownloadSettings.forInfo(downloadInfo);
        downloadRecord.name = type;
        int typeIndex = -1;
        // The hashCode cases are the compiled form of a string switch. The equals check guards
        // against hash collisions. A type that matches nothing leaves typeIndex at -1 and falls to
        // default.
        switch (type.hashCode()) {
            case -985763637:
                if (type.equals(decrypt_string.decrypt(new int[]{42271, 111, 115, 126, 113, 64, 126}))) {
                    typeIndex = 0;
                    break;
                }
                break;
            case -985763636:
                if (type.equals(decrypt_string.decrypt(new int[]{15825, 161, 189, 176, 191, 142, 179}))) {
                    typeIndex = 1;
                    break;
                }
                break;
            case -985763635:
                if (type.equals(decrypt_string.decrypt(new int[]{47483, 11, 23, 26, 21, 36, 24}))) {
                    typeIndex = 2;
                    break;
                }
                break;
            case -985763634:
                if (type.equals(decrypt_string.decrypt(new int[]{30626, 210, 206, 195, 204, 253, 198}))) {
                    typeIndex = 3;
                    break;
                }
                break;
            case -985763633:
                if (type.equals(decrypt_string.decrypt(new int[]{53213, 173, 177, 188, 179, 130, 184}))) {
                    typeIndex = 4;
                    break;
                }
                break;
            case -985763632:
                if (type.equals(decrypt_string.decrypt(new int[]{46697, 25, 5, 8, 7, 54, 15}))) {
                    typeIndex = 5;
                    break;
                }
                break;
            case -985763631:
                if (type.equals(decrypt_string.decrypt(new int[]{41470, 142, 146, 159, 144, 161, 153}))) {
                    typeIndex = 6;
                    break;
                }
                break;
            case -985763630:
                if (type.equals(decrypt_string.decrypt(new int[]{61726, 110, 114, 127, 112, 65, 118}))) {
                    typeIndex = 7;
                    break;
                }
                break;
        }
        DownloadRecord checkResult;
        switch (typeIndex) {
            case 0:
            case 4:
                // Types 0 and 4 need a redirected save path; otherwise the status takes the stored
                // error code, default -1. With a redirect they continue as type 5.
                if (!downloadInfo.isSavePathRedirected()) {
                    downloadRecord.code = downloadInfo.getAntiHijackErrorCode(-1);
                    break;
                }
                // a redirected save path continues like type 5
            case 5:
                checkResult = buildInstallResult(config, settings);
                if (checkResult.code != 0) {
                    downloadRecord = checkResult;
                    break;
                }
                // Type 5 also needs a stored value under this DB key; otherwise the status takes
                // the stored error code, default 10.
                if (type.equals(decrypt_string.decrypt(new int[]{46697, 25, 5, 8, 7, 54, 15})) && TextUtils.isEmpty(downloadInfo.getDBJsonString(decrypt_string.decrypt(new int[]{50, 84, 91, 94, 87, 109, 81, 93, 92, 70, 87, 92, 70, 109, 71, 64, 91})))) {
                    downloadRecord.code = downloadInfo.getAntiHijackErrorCode(10);
                    break;
                }
                installed = tryInstallFromApkList(context, downloadInfo, config, downloadRecord);
                break;
            case 1:
                checkResult = buildInstallResult(config, settings);
                if (checkResult.code != 0) {
                    downloadRecord = checkResult;
                    break;
                }
                if (!downloadInfo.isSavePathRedirected()) {
                    downloadRecord.code = downloadInfo.getAntiHijackErrorCode(-1);
                    break;
                }
                installed = tryInstallFromApk(context, downloadInfo, config, downloadRecord);
                break;
            case 2:
                // && binds tighter than ||. The type is skipped, with the status unchanged, when
                // the SDK is below 26 and the ROM check fails, when the flag is not 1 and the call
                // is not forced, or when the second flag is 1.
                if (Build.VERSION.SDK_INT < 26 && !RomUtils.isCheckerReportedRom()
                        || config.optInt(decrypt_string.decrypt(new int[]{5511, 226, 233, 230, 229, 235, 226, 216, 225, 232, 245, 216, 230, 235, 235}), 0) != 1 && !force
                        || config.optInt(decrypt_string.decrypt(new int[]{41552, 35, 56, 63, 39, 15, 37, 62, 59, 62, 63, 39, 62, 15, 35, 63, 37, 34, 51, 53, 15, 63, 62, 15, 35, 36, 49, 34, 36, 37, 32})) == 1) {
                    break;
                }
                installed = scheduleInstall(context, intent, config, downloadInfo.getId(), downloadRecord);
                break;
            case 3:
                // The package name is overwritten with the fixed string that matched this case.
                downloadRecord.name = decrypt_string.decrypt(new int[]{30626, 210, 206, 195, 204, 253, 198});
                // Status 2 means the ROM check failed; 4 means the start threw, with the message
                // in filePath.
                if (!RomUtils.isFiveLetterRom()) {
                    downloadRecord.code = 2;
                    break;
                } else {
                    try {
                        AppInstallHelper.startIntent(context, intent);
                        downloadRecord.code = 0;
                        installed = true;
                        break;
                    } catch (Throwable t) {
                        downloadRecord.code = 4;
                        downloadRecord.detail = t.toString();
                        break;
                    }
                }
            case 6:
                checkResult = checkInstallConfig(config, settings);
                if (checkResult.code != 0) {
                    downloadRecord = checkResult;
                    break;
                }
                // This call always returns true, so type 6 counts as installed once its config
                // check passes.
                installed = tryInstallFromPackage(context, downloadInfo, config, downloadRecord, settings);
                break;
            case 7: {
                String configKey = SettingsDecoder.decode(settings.getString(decrypt_string.decrypt(new int[]{49509, 7, 13})), settings.getString(decrypt_string.decrypt(new int[]{22937, 234})));
                checkResult = buildInstallResultWithKey(config, configKey, context, settings);
                if (checkResult.code != 0) {
                    downloadRecord = checkResult;
                    break;
                }
                String packageName = context.getPackageName();
                if (!DownloadRuleChecker.injectContextField(DownloadSettings.getGlobalJson(), context, configKey)) {
                    // Status 11 means the field could not be set, so nothing was started.
                    downloadRecord.code = 11;
                    break;
                } else {
                    try {
                        AppInstallHelper.startIntent(context, intent);
                        downloadRecord.code = 0;
                        installed = true;
                    } catch (Throwable t) {
                        downloadRecord.code = 1;
                        downloadRecord.detail = t.toString();
                    } finally {
                        // restore the real package name
                        DownloadRuleChecker.injectContextField(DownloadSettings.getGlobalJson(), context, packageName);
                    }
                    break;
                }
            }
            default:
                break;
        }
        if (installed) {
            downloadInfo.getTempCacheData().put(decrypt_string.decrypt(new int[]{42586, 59, 50, 5, 59, 46, 46, 63, 55, 42, 46}), downloadRecord.toJsonString());
        }
        if (sResultCallback != null) {
            downloadInfo.getTempCacheData().put(decrypt_string.decrypt(new int[]{48358, 143, 136, 146, 131, 136, 146}), intent);
            sResultCallback.onResult(downloadInfo, downloadRecord);
        }
        return installed;
    }

    /**
     * A null config returns the fresh record untouched. Otherwise one fixed action decides the
     * outcome: 0 if it can install, else digit 3 is appended.
     */
    public static DownloadRecord checkInstallConfig(JSONObject config, DownloadSettings settings) {
        DownloadRecord downloadRecord = new DownloadRecord();
        if (config == null) {
            return downloadRecord;
        }
        downloadRecord.name = config.optString(decrypt_string.decrypt(new int[]{19809, 21, 24, 17, 4}));
        downloadRecord.type = decrypt_string.decrypt(new int[]{63260, 106, 126, 117});
        if (InstallerFactory.canInstall(DownloadManager.getAppContext(), downloadRecord.type, config, settings)) {
            downloadRecord.code = 0;
        } else {
            appendResultCode(downloadRecord, 3);
        }
        return downloadRecord;
    }

    public static void sendStatusReport(int downloadId, JSONObject config) {
        boolean enabled = config.optInt(decrypt_string.decrypt(new int[]{38436, 87, 76, 75, 83, 123, 81, 74, 79, 74, 75, 83, 74, 123, 87, 75, 81, 86, 71, 65, 123, 75, 74, 123, 87, 80, 69, 86, 80, 81, 84})) == 1;
        JSONObject report = new JSONObject();
        try {
            report.put(decrypt_string.decrypt(new int[]{21179, 200, 216, 222, 213, 222}), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager.getMonitorListener().onMonitor(downloadId, decrypt_string.decrypt(new int[]{38216, 47, 61, 33, 44, 45, 23, 41, 61, 60, 32, 23, 44, 33, 41, 36, 39, 47, 23, 43, 41, 38, 43, 45, 36}), report);
    }

    private static void reportUnknownSource(int downloadId, boolean noIntent, boolean allowed) {
        JSONObject report = new JSONObject();
        try {
            report.put(decrypt_string.decrypt(new int[]{38924, 127, 111, 105, 98, 105}), noIntent ? 1 : 2);
            report.put(decrypt_string.decrypt(new int[]{26256, 226, 245, 227, 229, 252, 228, 207, 243, 255, 244, 245}), allowed ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager.getMonitorListener().onMonitor(downloadId, decrypt_string.decrypt(new int[]{29586, 245, 231, 251, 246, 247, 205, 243, 231, 230, 250, 205, 224, 247, 225, 231, 254, 230}), report);
    }

    private static boolean startActivityChecked(Context context, Intent intent) {
        return startActivityWithFlag(context, intent, true);
    }

    /**
     * Always returns true, even when nothing launched. Status becomes 0 only on a successful
     * start. A thrown error adds digit 1 and records the message; a start that just returns false
     * leaves the status as it was and an empty message.
     */
    private static boolean tryInstallFromPackage(Context context, @NonNull DownloadInfo downloadInfo, JSONObject config, @NonNull DownloadRecord downloadRecord, DownloadSettings settings) {
        downloadRecord.name = config.optString(decrypt_string.decrypt(new int[]{44358, 50, 63, 54, 35}));
        Intent installIntent = InstallerFactory.createInstaller(context, decrypt_string.decrypt(new int[]{5649, 103, 115, 120}), config, downloadInfo).buildIntent();
        StringBuilder sb = new StringBuilder();
        boolean started = false;
        try {
            started = startActivityChecked(context, installIntent);
        } catch (Throwable t) {
            sb.append(downloadRecord.name).append(decrypt_string.decrypt(new int[]{21625, 89, 10, 13, 24, 11, 13, 56, 26, 13, 16, 15, 16, 13, 0, 89, 31, 24, 16, 21, 28, 29, 89, 67, 89})).append(getErrorMessage(t));
            appendResultCode(downloadRecord, 1);
        }
        boolean handled = true;
        if (!started) {
            downloadRecord.detail = sb.toString();
        } else {
            downloadRecord.code = 0;
        }
        return handled;
    }

    /**
     * Tries each action in list order and stops at the first that launches. Every non-launching
     * action adds a note and a separator to the failure text, and may add a digit to the status,
     * e.g. 3 or 6. On success the status is reset to 0 and md5 holds the action used.
     */
    private static boolean tryInstallFromApkList(Context context, DownloadInfo downloadInfo, JSONObject config, DownloadRecord installResult) {
        if (context == null || config == null) {
            return false;
        }
        String actionList = config.optString(decrypt_string.decrypt(new int[]{8015, 43, 42, 57, 38, 44, 42, 16, 63, 35, 46, 33, 60}));
        installResult.type = actionList;
        if (TextUtils.isEmpty(actionList)) {
            return false;
        }
        String[] actions = actionList.split(decrypt_string.decrypt(new int[]{13176, 84}));
        String savePath = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(savePath)) {
            return false;
        }
        File file = new File(savePath);
        StringBuilder sb = new StringBuilder();
        String usedAction = null;
        boolean success = false;
        for (String action : actions) {
            BaseIntentProvider provider = InstallerFactory.createInstaller(context, action, config, downloadInfo);
            if (provider != null) {
                Intent installIntent = provider.buildIntent();
                if (installIntent == null) {
                    appendResultCode(installResult, 3);
                    sb.append(action).append(decrypt_string.decrypt(new int[]{34161, 81, 3, 20, 2, 30, 29, 7, 20, 48, 18, 5, 24, 7, 24, 5, 8, 81, 23, 16, 24, 29, 20, 21, 80, 81}));
                } else if (!createMarkerFile(file, downloadInfo, config)) {
                    appendResultCode(installResult, 6);
                    sb.append(action).append(decrypt_string.decrypt(new int[]{56105, 9, 74, 91, 76, 72, 93, 76, 109, 76, 90, 74, 111, 64, 69, 76, 9, 79, 72, 64, 69, 76, 77, 8, 9}));
                } else {
                    try {
                        // Flag false lets start errors throw, so the catch can record the message
                        // for this action.
                        startActivityWithFlag(context, installIntent, false);
                        success = true;
                        usedAction = action;
                        break;
                    } catch (Throwable t) {
                        sb.append(action).append(decrypt_string.decrypt(new int[]{7563, 171, 248, 255, 234, 249, 255, 202, 232, 255, 226, 253, 226, 255, 242, 171, 237, 234, 226, 231, 238, 239, 171, 177, 171})).append(getErrorMessage(t));
                        appendResultCode(installResult, 1);
                    }
                }
            }
            // Reached for every action that did not launch, including those with no provider.
            sb.append(decrypt_string.decrypt(new int[]{56994, 130, 130}));
        }
        if (!success) {
            installResult.detail = sb.toString();
        } else {
            installResult.source = usedAction;
            installResult.code = 0;
        }
        return success;
    }

    /**
     * Returns 5 when the config object or its field is empty, and 4 when the global flag is off.
     * Otherwise it returns 0 at the first allowed rule that can install, or the status of the last
     * rule checked, or -1 when none was checked.
     */
    public static int checkInstallState(@NonNull DownloadSettings downloadSettings) {
        JSONObject jsonObject = downloadSettings.getJsonObject(decrypt_string.decrypt(new int[]{16543, 251, 240, 232, 241, 243, 240, 254, 251, 192, 251, 246, 237}));
        if (jsonObject == null || TextUtils.isEmpty(jsonObject.optString(decrypt_string.decrypt(new int[]{25603, 103, 106, 113, 92, 109, 98, 110, 102})))) {
            return 5;
        }
        if (!DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{28028, 27, 25, 8, 35, 24, 19, 11, 18, 16, 19, 29, 24, 35, 21, 18, 26, 19, 35, 30, 5, 35, 16, 21, 15, 8}))) {
            return 4;
        }
        JSONArray jsonArray = downloadSettings.getJsonArray(decrypt_string.decrypt(new int[]{60407, 150, 159, 168, 135, 155, 150, 153, 132}));
        int status = -1;
        if (jsonArray != null) {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (DownloadRuleChecker.isRuleAllowed(item)) {
                    String type = item.optString(decrypt_string.decrypt(new int[]{24518, 178, 191, 182, 163}));
                    if (decrypt_string.decrypt(new int[]{62236, 108, 112, 125, 114, 67, 125}).equals(type) || decrypt_string.decrypt(new int[]{32779, 123, 103, 106, 101, 84, 105}).equals(type) || decrypt_string.decrypt(new int[]{56737, 209, 205, 192, 207, 254, 196}).equals(type) || decrypt_string.decrypt(new int[]{46754, 210, 206, 195, 204, 253, 196}).equals(type)) {
                        status = buildInstallResult(item, downloadSettings).code;
                        if (status == 0) {
                            return 0;
                        }
                    } else if (decrypt_string.decrypt(new int[]{13571, 115, 111, 98, 109, 92, 103}).equalsIgnoreCase(type) || decrypt_string.decrypt(new int[]{3016, 184, 164, 169, 166, 151, 160}).equalsIgnoreCase(type)) {
                        return 0;
                    } else {
                        if (decrypt_string.decrypt(new int[]{62545, 33, 61, 48, 63, 14, 54}).equalsIgnoreCase(type)) {
                            status = checkInstallConfig(item, downloadSettings).code;
                            if (status == 0) {
                                return 0;
                            }
                        }
                    }
                }
            }
        }
        return status;
    }

    /**
     * One type checks a single fixed action; the others split the action list and stop at the
     * first installable one. Each failing action adds digit 3, so three failures starting from -1
     * give 333. A null config or empty list returns the record with its status untouched.
     */
    @NonNull
    public static DownloadRecord buildInstallResult(JSONObject config, DownloadSettings settings) {
        DownloadRecord downloadRecord = new DownloadRecord();
        if (config == null) {
            return downloadRecord;
        }
        downloadRecord.name = config.optString(decrypt_string.decrypt(new int[]{65121, 21, 24, 17, 4}));
        if (decrypt_string.decrypt(new int[]{51484, 108, 112, 125, 114, 67, 126}).equals(downloadRecord.name)) {
            downloadRecord.type = decrypt_string.decrypt(new int[]{30358, 245, 227, 229, 226, 249, 251});
            if (InstallerFactory.canInstall(DownloadManager.getAppContext(), downloadRecord.type, config, settings)) {
                downloadRecord.code = 0;
            } else {
                appendResultCode(downloadRecord, 3);
            }
        } else {
            downloadRecord.type = config.optString(decrypt_string.decrypt(new int[]{36241, 245, 244, 231, 248, 242, 244, 206, 225, 253, 240, 255, 226}));
            if (TextUtils.isEmpty(downloadRecord.type)) {
                return downloadRecord;
            }
            String[] actions = downloadRecord.type.split(decrypt_string.decrypt(new int[]{20322, 78}));
            int length = actions.length;
            int i = 0;
            while (i < length) {
                String action = actions[i];
                if (InstallerFactory.canInstall(DownloadManager.getAppContext(), action, config, settings)) {
                    downloadRecord.code = 0;
                    break;
                }
                appendResultCode(downloadRecord, 3);
                i++;
            }
        }
        return downloadRecord;
    }

    /**
     * Only acts when config is non-null and the ROM check passes; otherwise the fresh record is
     * returned untouched. A settings value of 1 gives 0; already allowed gives 2; otherwise 0 if
     * the config item is found, else 9.
     */
    public static DownloadRecord buildInstallResultWithKey(JSONObject config, String configKey, Context context, DownloadSettings settings) {
        DownloadRecord downloadRecord = new DownloadRecord();
        if (config != null && RomUtils.isCheckerReportedRom()) {
            downloadRecord.name = config.optString(decrypt_string.decrypt(new int[]{24718, 250, 247, 254, 235}));
            if (settings.getInt(decrypt_string.decrypt(new int[]{2976, 194, 201}), 0) == 1) {
                downloadRecord.code = 0;
                return downloadRecord;
            } else if (isInstallAllowed(context)) {
                downloadRecord.code = 2;
            } else {
                if (PackageUtils.getAppInfo(configKey) != null) {
                    downloadRecord.code = 0;
                } else {
                    downloadRecord.code = 9;
                }
            }
        }
        return downloadRecord;
    }

    // Appends a result digit to the existing status code.
    private static void appendResultCode(DownloadRecord installResult, int code) {
        // A status of -1 means no code yet, so the first code replaces it; later codes shift left
        // one decimal place. For example, codes 3 then 6 give 3 and then 36. A status of 0 also
        // becomes just the new code. After about nine digits the int wraps around.
        int status = installResult.code;
        if (status != -1) {
            installResult.code = (status * 10) + code;
        } else {
            installResult.code = code;
        }
    }

    /**
     * Returns false only for a null file or an IOException. No configured name, or a marker that
     * already exists, still counts as success. The marker is created inside the save path, treated
     * as a directory, and is deleted on exit only when this call created it.
     */
    private static boolean createMarkerFile(File file, DownloadInfo downloadInfo, @NonNull JSONObject config) {
        if (file == null) {
            return false;
        }
        String path = file.getPath();
        JSONObject markerConfig = DownloadSettings.forId(downloadInfo.getId()).getJsonObject(decrypt_string.decrypt(new int[]{18909, 185, 178, 170, 179, 177, 178, 188, 185, 130, 185, 180, 175}));
        File markerFile = null;
        String fileName = markerConfig != null ? markerConfig.optString(decrypt_string.decrypt(new int[]{17647, 134, 129, 156, 176, 139, 138, 156, 140})) : null;
        if (!TextUtils.isEmpty(fileName)) {
            markerFile = new File(path + File.separator + fileName);
        }
        try {
            if (markerFile != null && markerFile.createNewFile()) {
                markerFile.deleteOnExit();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean scheduleInstall(Context context, @Nullable Intent intent, JSONObject config, int downloadId, @Nullable DownloadRecord downloadRecord) {
        if (context == null || config == null) {
            return false;
        }
        long minIntervalMinutes = config.optLong(decrypt_string.decrypt(new int[]{6221, 39, 56, 32, 61, 18, 36, 35, 57, 40, 63, 59, 44, 33}), 0L);
        if (minIntervalMinutes <= 0) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(decrypt_string.decrypt(new int[]{43983, 188, 191, 144, 174, 167, 144, 172, 160, 161, 169, 166, 168}), 0);
        String lastTimeKey = decrypt_string.decrypt(new int[]{33272, 148, 153, 139, 140, 167, 146, 141, 149, 136, 167, 141, 150, 147, 150, 151, 143, 150, 167, 139, 151, 141, 138, 155, 157, 167, 140, 145, 149, 157});
        // Whole minutes since the last attempt, rounded down. For example, with an interval of 30
        // and a last attempt 29 min 59 s ago, 29 < 30 and this returns false. A missing timestamp
        // reads as 0, so the first call passes.
        if ((System.currentTimeMillis() - sharedPreferences.getLong(lastTimeKey, 0L)) / 60000 < minIntervalMinutes) {
            return false;
        }
        if (isInstallAllowed(context)) {
            return false;
        }
        // The timestamp is saved before anything is launched, so a failed launch still uses up the
        // interval.
        sharedPreferences.edit().putLong(lastTimeKey, System.currentTimeMillis()).apply();
        if (config.optInt(decrypt_string.decrypt(new int[]{56535, 164, 191, 184, 160, 136, 162, 185, 188, 185, 184, 160, 185, 136, 164, 184, 162, 165, 180, 178, 136, 179, 190, 182, 187, 184, 176}), 0) == 1) {
            Intent jumpIntent = new Intent(context, JumpUnknownSourceActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. It is required because the context need
            // not be an Activity.
            jumpIntent.addFlags(268435456);
            jumpIntent.putExtra(decrypt_string.decrypt(new int[]{50482, 91, 92, 70, 87, 92, 70}), intent);
            jumpIntent.putExtra(decrypt_string.decrypt(new int[]{33470, 221, 209, 208, 216, 215, 217}), config.toString());
            jumpIntent.putExtra(decrypt_string.decrypt(new int[]{10948, 173, 160}), downloadId);
            try {
                // With flag false a failed start throws instead of returning false, so failures
                // land in the catch below.
                if (startActivityWithFlag(context, jumpIntent, false)) {
                    sendUnknownSourceResult(downloadId, config);
                }
                return true;
            } catch (Throwable t) {
                if (downloadRecord != null) {
                    downloadRecord.code = 1;
                    downloadRecord.detail = decrypt_string.decrypt(new int[]{10491, 143, 137, 130, 168, 147, 148, 140, 174, 149, 144, 149, 148, 140, 149, 168, 148, 142, 137, 152, 158, 191, 146, 154, 151, 148, 156}) + getErrorMessage(t);
                }
                return false;
            }
        } else if (tryInstallWithTimer(context, intent, downloadId, config)) {
            sendInstallResult(downloadId, config);
        }
        return true;
    }

    public static boolean tryInstallWithTimer(Context context, @Nullable Intent nextIntent, int downloadId, JSONObject config) {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            if (RomUtils.isCheckerReportedRom() && sdkInt < Build.VERSION_CODES.O) {
                if (isUnknownSourcesAllowed(context)) {
                    return false;
                }
                DefaultIntent defaultIntent = new DefaultIntent(context);
                if (!defaultIntent.canResolve()) {
                    return false;
                }
                // The listener is registered before the settings screen opens, so the move to the
                // background that this launch causes is seen.
                startDelayedInstall(context, nextIntent, downloadId, config, new ContextCheck() {
                    @Override
                    public boolean isAllowed(@NonNull Context context) {
                        return InstallHelper.checkUnknownSources(context);
                    }
                });
                return startActivityChecked(context, defaultIntent.buildIntent());
            } else if (sdkInt >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                if (canRequestInstall(context)) {
                    return false;
                }
                UnknownSourcesInstaller unknownSourcesInstaller = new UnknownSourcesInstaller(context);
                if (!unknownSourcesInstaller.canResolve()) {
                    return false;
                }
                startDelayedInstall(context, nextIntent, downloadId, config, new ContextCheck() {
                    @Override
                    public boolean isAllowed(@NonNull Context context) {
                        return InstallHelper.canInstallUnknownSources(context);
                    }
                });
                return startActivityChecked(context, unknownSourcesInstaller.buildIntent());
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Reports allowed for a null context, for any error, and for a device or target SDK below O.
     * Only the remaining cases run a real check.
     */
    public static boolean isInstallAllowed(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            if (context != null) {
                return ((RomUtils.isCheckerReportedRom() && sdkInt < Build.VERSION_CODES.O) ? isUnknownSourcesAllowed(context)
                        : (sdkInt < Build.VERSION_CODES.O || context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O)
                                ? true : canRequestInstall(context));
            }
        } catch (Throwable throwable) {
        }
        return true;
    }

    /**
     * State 1 is set when a poll is submitted and 2 when the flow finishes; it is shared by all
     * handlers.
     */
    public static boolean isTaskRunning() {
        return InstallTimeoutHandler.sState == 1;
    }

    public static void sendMonitorReport(int downloadId, JSONObject config) {
        boolean enabled = config.optInt(decrypt_string.decrypt(new int[]{13752, 203, 208, 215, 207, 231, 205, 214, 211, 214, 215, 207, 214, 231, 203, 215, 205, 202, 219, 221, 231, 215, 214, 231, 203, 204, 217, 202, 204, 205, 200})) == 1;
        JSONObject report = new JSONObject();
        try {
            report.put(decrypt_string.decrypt(new int[]{48261, 246, 230, 224, 235, 224}), enabled ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager.getMonitorListener().onMonitor(downloadId, decrypt_string.decrypt(new int[]{11794, 117, 103, 123, 118, 119, 77, 115, 103, 102, 122, 77, 118, 123, 115, 126, 125, 117, 77, 113, 125, 124, 116, 123, 96, 127}), report);
    }

    /**
     * Only one listener is active at a time; a previous one is unregistered before it is replaced.
     */
    private static void startDelayedInstall(Context context, Intent intent, int downloadId, JSONObject bundle,
            ContextCheck permissionCheck) {
        if (sInstallListener != null) {
            ForegroundMonitor.getInstance().unregisterListener(sInstallListener);
            sInstallListener = null;
        }
        sInstallListener = new InstallStateListener(context, intent, downloadId, bundle, permissionCheck);
        ForegroundMonitor.getInstance().registerListener(sInstallListener);
    }

    /**
     * With flag true a failed start returns false; with flag false the exception reaches the
     * caller. Both paths add the same extra to the caller's intent.
     */
    public static boolean startActivityWithFlag(Context context, Intent intent,
            boolean flag) {
        if (context == null || intent == null) {
            return false;
        }
        if (!flag) {
            intent.putExtra(decrypt_string.decrypt(new int[]{52920, 203, 204, 217, 202, 204, 231, 215, 214, 212, 193, 231, 222, 215, 202, 231, 217, 214, 220, 202, 215, 209, 220}), true);
            context.startActivity(intent);
            return true;
        }
        try {
            intent.putExtra(decrypt_string.decrypt(new int[]{52920, 203, 204, 217, 202, 204, 231, 215, 214, 212, 193, 231, 222, 215, 202, 231, 217, 214, 220, 202, 215, 209, 220}), true);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Messages over 800 chars are cut to 500. For example, 900 chars gives 500 and 700 chars stays
     * 700.
     */
    public static String getErrorMessage(Throwable throwable) {
        String message = throwable.toString();
        return message.length() > 800 ? message.substring(0, 500) : message;
    }

    public static void setResultCallback(ResultCallback drResultCallback) {
        sResultCallback = drResultCallback;
    }

    public interface ContextCheck {

        boolean isAllowed(@NonNull Context context);
    }


    public interface ResultCallback {

        void onResult(DownloadInfo downloadInfo, DownloadRecord installResult);
    }

    public static class InstallStateListener implements ForegroundMonitor.ForegroundListener {

        private JSONObject config;

        private final InstallTimeoutHandler timeoutHandler;
        private final int delayMs;

        public InstallStateListener(Context context, Intent intent, int downloadId,
                JSONObject config, final ContextCheck permissionCheck) {
            this.config = config;
            // Poll interval in ms, default 1000. Polling runs only when this is in 1..10000.
            this.delayMs = config.optInt(decrypt_string.decrypt(new int[]{36604, 141, 137, 153, 142, 133, 163, 149, 146, 136, 153, 142, 138, 157, 144}), 1000);
            this.timeoutHandler = new InstallTimeoutHandler(context, intent, downloadId, permissionCheck,
                    delayMs);
        }

        @Override
        public void onBackground() {
            // Timeout in seconds, default 20. A forced finish is scheduled only for values 1 to
            // 59; for example, 20 gives a 20000 ms delay. Other values leave finishing to the
            // return to the foreground.
            int timeout = config.optInt(decrypt_string.decrypt(new int[]{43618, 22, 11, 15, 7, 61, 13, 23, 22, 61, 17, 7, 1, 13, 12, 6}), 20);
            Message message = Message.obtain();
            message.what = 1;
            InstallTimeoutHandler.getHandler(timeoutHandler).sendMessage(message);
            if (timeout > 0 && timeout < 60) {
                Message message2 = Message.obtain();
                message2.what = 2;
                InstallTimeoutHandler.getHandler(timeoutHandler).sendMessageDelayed(message2, timeout * 1000);
            }
        }

        @Override
        public void onForeground() {
            // Returning to the foreground finishes the flow unless the install already ran. The
            // listener then removes itself and clears the static reference, so it fires once.
            if (!InstallTimeoutHandler.isInstalled(timeoutHandler)) {
                Message message = Message.obtain();
                message.what = 2;
                InstallTimeoutHandler.getHandler(timeoutHandler).sendMessage(message);
            }
            ForegroundMonitor.getInstance().unregisterListener(this);
            setInstallListener(null);
        }
    }

    public static class InstallTimeoutHandler implements MainThreadHandler.MessageCallback {

        public static int sState;
        private final Context context;
        private final Intent intent;
        /**
         * Static, so it holds the id passed to the most recently constructed handler, whichever
         * instance handles the message.
         */
        private static int sDownloadId;
        private final ContextCheck callback;
        private final Handler handler;
        private final long delayMillis;
        private Future<Boolean> pendingTask;
        private boolean installed = false;

        public InstallTimeoutHandler(Context context, Intent intent, int downloadId,
                ContextCheck permissionCheck, long delayMillis) {
            this.context = context;
            this.intent = intent;
            sDownloadId = downloadId;
            this.callback = permissionCheck;
            this.handler = new MainThreadHandler(Looper.getMainLooper(), this);
            this.delayMillis = delayMillis;
        }

        @Override
        public void handleMessage(Message message) {
            // Message 1 starts one permission poll; message 2 ends the flow. A poll that finds
            // permission missing posts 1 again after the delay, so polling repeats until
            // permission is granted or a 2 arrives from the timeout or the return to the
            // foreground.
            if (message != null) {
                if (message.what == 1) {
                    if (delayMillis > 0 && delayMillis <= 10000) {
                        sState = 1;
                        pendingTask = DownloadManager.getCpuThreadExecutor().submit(
                                new PermissionCheckTask(handler, context, callback, delayMillis));
                    }
                } else if (message.what == 2) {
                    sState = 2;
                    // Drops queued 1 and 2 messages so no further poll or duplicate finish runs.
                    // The installed flag then keeps the install to at most once per handler.
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    if (pendingTask != null) {
                        pendingTask.cancel(true);
                    }
                    // On Q and later, only the main process launches the install.
                    if (!installed && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                            || ForegroundMonitor.getInstance().isMainProcess())) {
                        if (intent != null) {
                            InstallHelper.startInstallActivity(
                                    context, intent);
                        } else {
                            DownloadInfo downloadInfo = Downloader.getInstance(
                                            context)
                                    .getDownloadInfo(sDownloadId);
                            // Without an intent, falls back to installing the finished download by
                            // id.
                            if (downloadInfo != null && downloadInfo.isDownloadOverStatus()) {
                                AppInstallHelper.installIfExists(
                                        context, sDownloadId, false);
                            }
                        }
                        installed = true;
                    }
                    // The report is sent every time message 2 is handled, even when the install
                    // ran earlier. The first flag is 1 when no intent was given.
                    InstallHelper.sendStatus(sDownloadId,
                            intent == null, InstallHelper.isInstallAllowed(context));
                }
            }
        }

        public static boolean isInstalled(InstallTimeoutHandler handler2) {
            return handler2.installed;
        }


        public static Handler getHandler(InstallTimeoutHandler handler2) {
            return handler2.handler;
        }
    }

    public static class PermissionCheckTask implements Callable<Boolean> {

        private final Context context;
        private final ContextCheck check;
        private final Handler handler;
        private final long delayMillis;

        public PermissionCheckTask(Handler handler, Context context, ContextCheck permissionCheck, long delayMillis) {
            this.context = context;
            this.check = permissionCheck;
            this.handler = handler;
            this.delayMillis = delayMillis;
        }

        /**
         * Runs one check on the executor. If the check passes it posts 2 at once; otherwise it
         * posts 1 after delayMillis, which submits the next task. Any exception ends the loop
         * silently. The return value is always false.
         */
        @Override
        public Boolean call() throws Exception {
            try {
                // Same delay range as the handler uses: 1 to 10000 ms.
                if (check != null && delayMillis > 0 && delayMillis <= 10000) {
                    Context ctx = context;
                    boolean allowed = ctx != null ? check.isAllowed(ctx) : false;
                    Message message = Message.obtain();
                    if (allowed) {
                        message.what = 2;
                        handler.sendMessage(message);
                    } else {
                        message.what = 1;
                        handler.sendMessageDelayed(message, delayMillis);
                    }
                }
            } catch (Throwable t) {
                // Ignore
            }
            return false;
        }
    }
}
