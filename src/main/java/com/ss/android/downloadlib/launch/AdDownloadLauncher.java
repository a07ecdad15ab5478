/*
 * Opens an installed app for an ad download and reports each outcome as analytics events. It first
 * tries a deep-link URL, and falls back to the package name when that attempt returns result type
 * 2. openApp serves a live AdRequest, while openAppForRecord, openAppForRecordWithUrl and
 * tryOpenAppForRecord serve stored AdDownloadInfo2 records; each builds a log-extra JSON, sends a
 * start event and switches on the ActionResult type into the shared success and failure reporters.
 * Those reporters write keys into the JSON object they are given, so one object gathers label,
 * code and model type for the events that follow. handlePackageCheck and reportDownloadStatus
 * handle package-check results (types 5 to 7), and handleCheckSuccess notifies listeners, either
 * directly or after a DownloadMonitor check, then saves a reused or new record and passes it to
 * AdDownloadHandler.
 */
package com.ss.android.downloadlib.launch;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadHandler;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.AppInstallChecker;
import com.ss.android.downloadlib.ads.DownloadJsonHelper;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadHelper;
import com.ss.android.downloadlib.addownload.model.ActionResult;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.downloadlib.event.EventCache;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class AdDownloadLauncher {

    /**
     * Tag passed to AdLogger.logDebug by handleCheckSuccess.
     */
    private static final String TAG = "p";

    /**
     * Returns true only when the final result type is 1 (URL open reported as success) or 3
     * (package open reported as success); every other type returns false. When the model has no
     * deep link, openUrl stays null and openByUrl is called with null, so whether the package
     * fallback runs depends on the type that call returns.
     */
    public static boolean openApp(@NonNull final AdRequest request) {
        DeepLink deepLink = request.model.getDeepLink();
        String openUrl = deepLink == null ? null : deepLink.getOpenUrl();

        // This single logExtra object is handed to every reporter below, so the label, model type
        // and code keys they add all end up in the same object.
        JSONObject logExtra = DownloadJsonHelper.addAppInfo(new JSONObject(), request);
        AdEventUtils.putSafely(logExtra, decrypt_string.decrypt(new int[]{50393,184,169,169,181,176,183,178,134,170,182,172,171,186,188}), decrypt_string.decrypt(new int[]{63549,94,81,84,94,86,98,95,68,98,78,89,86}));
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{14186,11,26,26,6,3,4,1,53,9,6,3,9,1}), logExtra, request);

        ActionResult result = AppInstallChecker.openByUrl(openUrl, request);

        // When the deep link cannot be used, fall back to opening by package name
        String urlOpenLabel = decrypt_string.decrypt(new int[]{41143,213,206,232,194,197,219});
        // Type 2 from the URL attempt switches to opening by package name. The URL failure event
        // is sent only when a non-empty URL was actually tried, so a model without a deep link
        // goes to the package attempt without a failure event.
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                onUrlOpenFailure(urlOpenLabel, result, logExtra, request);
            }
            result = AppInstallChecker.openByPackage(DownloadGlobals.getContext(), request.model.getPackageName(), request);
        }

        // needEvent is true when AdDownloadManager holds no stored record for this id, and it is
        // read after the open attempt. A click with action 0 is logged here only when that is true
        // and a global extra setting equals exactly 1. Only AdDownloadModel instances get funnel
        // type 4.
        final boolean needEvent = hasNoRecord(request.id);
        boolean clickLogged = false;
        if (needEvent && DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{62979,111,106,109,104,92,98,103,92,96,111,106,96,104,92,102,117,102,109,119})) == 1) {
            if (request.model instanceof AdDownloadModel) {
                ((AdDownloadModel) request.model).setFunnelType(4);
            }
            DownloadEventLogger.getInstance().logClick(request.id, 0);
            // Marks the click as logged so the conditional logClick after the switch cannot log it
            // a second time.
            clickLogged = true;
        }

        boolean ret = false;
        String packageOpenLabel = decrypt_string.decrypt(new int[]{31460,134,157,187,148,133,135,143,133,131,129});
        // After the fallback, result may come from openByPackage. Types 1 and 3 report success and
        // set ret, type 4 reports a package failure, and any other type, including a 2 returned by
        // the package attempt, is only logged as an error.
        switch (result.getType()) {
            case 1:
                onUrlOpenSuccess(urlOpenLabel, logExtra, request);
                ret = true;
                break;
            case 3:
                onPackageOpenSuccess(packageOpenLabel, logExtra, request);
                ret = true;
                break;
            case 4:
                onPackageOpenFailure(packageOpenLabel, result, logExtra, request);
                break;
            default:
                DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{55401,40,25,25,37,0,7,2,42,5,0,10,2,73,13,12,15,8,28,5,29}));
                break;
        }

        // Log the click here when it was not already logged above
        if (ret && !clickLogged && (EventCache.getInstance().isSettingOneEnabled() && !EventCache.getInstance().hasEntry(request.id, request.model.getLogExtra())
                || EventCache.getInstance().isSettingTwoEnabled())) {
            // Reached only on success when no click was logged above. Because && binds tighter
            // than ||, the condition reads (setting one on AND no cache entry for this id and log
            // extra) OR setting two on. For example, with setting one on and an existing entry,
            // the click is still logged if setting two is on; with both settings off, nothing is
            // logged.
            DownloadEventLogger.getInstance().logClick(request.id, 2);
        }

        return ret;
    }

    /**
     * A null record returns at once, without any event. The record's deep-link URL is used only
     * when a downloader setting equals 1; otherwise openByUrl receives null and the outcome rests
     * on the type it returns for that.
     */
    public static void openAppForRecord(AdDownloadInfo2 pInfo) {
        if (pInfo == null) {
            return;
        }
        String openUrl = null;
        if (DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{50203,122,107,107,68,119,114,117,112,68,116,107,111})) == 1) {
            openUrl = pInfo.getDeepLinkOpenUrl();
        }
        JSONObject logExtra = DownloadJsonHelper.addAppInfo(new JSONObject(), pInfo);
        AdEventUtils.putSafely(logExtra, decrypt_string.decrypt(new int[]{48893,156,141,141,145,148,147,150,162,142,146,136,143,158,152}), decrypt_string.decrypt(new int[]{33369,61,48,56,53,54,62,6,58,53,48,58,50,6,59,32,6,42,61,50}));
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{44708,197,212,212,200,205,202,207,251,199,200,205,199,207}), logExtra, pInfo);

        ActionResult result = AppInstallChecker.openByUrl(openUrl, pInfo);

        String urlOpenLabel = decrypt_string.decrypt(new int[]{1052,120,117,125,112,115,123,67,126,101,67,105,110,112});
        // Same fallback rule as openApp: the URL failure event needs a non-empty URL, and the
        // package attempt replaces result.
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                onUrlOpenFailure(urlOpenLabel, result, logExtra, pInfo);
            }
            result = AppInstallChecker.openByPackage(DownloadGlobals.getContext(), pInfo.getPackageName(), pInfo);
        }

        String packageOpenLabel = decrypt_string.decrypt(new int[]{16855,179,190,182,187,184,176,136,181,174,136,167,182,180,188,182,176,178});
        // Dispatches the same way as openApp, but returns nothing and logs no click, so callers
        // get no success signal.
        switch (result.getType()) {
            case 1:
                onUrlOpenSuccess(urlOpenLabel, logExtra, pInfo);
                break;
            case 3:
                onPackageOpenSuccess(packageOpenLabel, logExtra, pInfo);
                break;
            case 4:
                onPackageOpenFailure(packageOpenLabel, result, logExtra, pInfo);
                break;
            default:
                DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{21831,6,55,55,11,46,41,44,4,43,46,36,44,3,46,38,43,40,32,103,35,34,33,38,50,43,51}));
                break;
        }
    }

    /**
     * Writes the label and model type into clickExtra, which is the caller's object, and sends one
     * success event. Listeners are notified only when the label equals one of four fixed values;
     * any other label produces the event alone.
     */
    public static void onUrlOpenSuccess(String label, @NonNull JSONObject clickExtra, @NonNull AdDownloadInfo downloadInfo) {
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{14667,42,59,59,39,34,37,32,20,56,36,62,57,40,46}), label);
        Integer modelType = downloadInfo.getModelType();
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{20998,98,105,113,104,106,105,103,98,89,117,101,99,104,99}), modelType);
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{47070,186,187,187,174,178,183,176,181,129,171,172,178,129,177,174,187,176}), clickExtra, downloadInfo);

        // Only these labels notify the listeners
        if (label.equals(decrypt_string.decrypt(new int[]{30812,61,41,40,51,3,62,37,3,41,46,48}))
                || label.equals(decrypt_string.decrypt(new int[]{53013,119,108,74,96,103,121}))
                || label.equals(decrypt_string.decrypt(new int[]{21618,28,29,6,27,20,11,45,16,11,45,7,0,30}))
                || label.equals(decrypt_string.decrypt(new int[]{25311,187,182,190,179,176,184,128,189,166,128,170,173,179}))) {
            // Bit 0 of a global extra integer chooses the path. If it is set, a flag is added to
            // clickExtra and a DownloadMonitor check is scheduled, and its callback later sends
            // one of two events. If it is clear, the event listener is told immediately, with the
            // label. For example, a value of 5 (binary 101) takes the monitor path and a value of
            // 4 takes the immediate path.
            if ((DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{30215,100,111,98,100,108,88,102,119,119,107,110,105,108,88,106,104,99,98})) & 1) != 0) {
                AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{12287,156,151,154,156,148,160,158,143,143,147,150,145,148,160,141,154,140,138,147,139,160,157,134,160,140,155,148}), 1);
                // The callback runs after this method returns and holds references to clickExtra
                // and downloadInfo, so its event carries whatever the shared JSON holds at that
                // time. Only a successful check reaches the dialog listener, with action 0.
                DownloadMonitor.getInstance().scheduleDefaultCheck(new DownloadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        DownloadEventLogger.getInstance().sendEventWithExtra(
                                success ? decrypt_string.decrypt(new int[]{38613,177,176,176,165,185,188,187,190,138,166,160,182,182,176,166,166}) : decrypt_string.decrypt(new int[]{17504,4,5,5,16,12,9,14,11,63,6,1,9,12,5,4}), clickExtra, downloadInfo);
                        if (success) {
                            DownloadGlobals.getDialogListener().handle(DownloadGlobals.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getDownloadEventConfig(),
                                    downloadInfo.getPackageName(), 0);
                        }
                    }
                });
            } else {
                DownloadGlobals.getEventListener().onActionWithExtra(DownloadGlobals.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getDownloadEventConfig(), downloadInfo.getPackageName(), label);
            }
        }
    }

    public static void openAppForRecordWithUrl(@NonNull AdDownloadInfo2 downloadInfo) {
        String openUrl = downloadInfo.getDeepLinkOpenUrl();

        JSONObject logExtra = DownloadJsonHelper.addAppInfo(new JSONObject(), downloadInfo);
        AdEventUtils.putSafely(logExtra, decrypt_string.decrypt(new int[]{15443,50,35,35,63,58,61,56,12,32,60,38,33,48,54}), decrypt_string.decrypt(new int[]{17832,198,199,220,193,206,209,247,203,196,193,203,195,247,202,209,247,219,204,195}));
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{31568,49,32,32,60,57,62,59,15,51,60,57,51,59}), logExtra, downloadInfo);

        ActionResult result = AppInstallChecker.openByUrl(openUrl, downloadInfo);

        String urlOpenLabel = decrypt_string.decrypt(new int[]{26806,216,217,194,223,208,207,233,212,207,233,195,196,218});
        // An empty URL still reaches openByUrl; the failure event is skipped for it, but the
        // package attempt runs whenever the returned type is 2.
        if (result.getType() == 2) {
            if (!TextUtils.isEmpty(openUrl)) {
                onUrlOpenFailure(urlOpenLabel, result, logExtra, downloadInfo);
            }
            result = AppInstallChecker.openByPackage(DownloadGlobals.getContext(), downloadInfo.getPackageName(), downloadInfo);
        }

        String packageOpenLabel = decrypt_string.decrypt(new int[]{15357,147,146,137,148,155,132,162,159,132,162,141,156,158,150,156,154,152});
        switch (result.getType()) {
            case 1:
                onUrlOpenSuccess(urlOpenLabel, logExtra, downloadInfo);
                break;
            case 3:
                onPackageOpenSuccess(packageOpenLabel, logExtra, downloadInfo);
                break;
            case 4:
                onPackageOpenFailure(packageOpenLabel, result, logExtra, downloadInfo);
                break;
            default:
                DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{64755,178,131,131,191,154,157,152,176,159,154,144,152,189,156,135,154,149,154,144,146,135,154,156,157,211,151,150,149,146,134,159,135}));
                break;
        }
    }

    /**
     * Adds the label, the result code and the model type to clickExtra, then sends a single
     * failure event. It never notifies listeners.
     */
    public static void onUrlOpenFailure(String label, @NonNull ActionResult actionResult, @NonNull JSONObject clickExtra, @NonNull final AdDownloadInfo downloadInfo) {
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{37908,117,100,100,120,125,122,127,75,103,123,97,102,119,113}), label);
        Integer code = actionResult.getCode();
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{20092,25,14,14,19,14,35,31,19,24,25}), code);
        Integer modelType = downloadInfo.getModelType();
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{36403,87,92,68,93,95,92,82,87,108,64,80,86,93,86}), modelType);
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{44254,186,187,187,174,178,183,176,181,129,171,172,178,129,177,174,187,176,129,184,191,183,178}), clickExtra, downloadInfo);
    }

    /**
     * Returns false with no side effects when DownloadHelper does not treat the record's link mode
     * as pausable, or when the deep link and fallback are both empty. Otherwise it opens the app
     * and returns true only for result types 1 and 3.
     */
    public static boolean tryOpenAppForRecord(String fallback, @NonNull final AdDownloadInfo2 downloadInfo) {
        if (!DownloadHelper.isPausableStatus(downloadInfo.getLinkMode())) {
            return false;
        }
        if (TextUtils.isEmpty(downloadInfo.getDeepLinkOpenUrl()) && TextUtils.isEmpty(fallback)) {
            return false;
        }
        // The notification is cancelled before the open attempt, so it is gone even when opening
        // fails.
        DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getIndex());

        final JSONObject downloadExtra = new JSONObject();
        DownloadJsonHelper.addAppInfo(downloadExtra, downloadInfo);
        AdEventUtils.putSafely(downloadExtra, decrypt_string.decrypt(new int[]{55250,179,162,162,190,187,188,185,141,161,189,167,160,177,183}), decrypt_string.decrypt(new int[]{27087,174,186,187,160,144,172,163,166,172,164}));
        DownloadEventLogger.getInstance().sendSimpleEvent(decrypt_string.decrypt(new int[]{1715,210,195,195,223,218,221,216,236,208,223,218,208,216}), downloadInfo);
        // openByUrlOrPackage makes both attempts in one call, so the switch can see type 2
        // directly and report it as a URL failure. An unlisted type returns false without logging
        // an error.
        ActionResult result = AppInstallChecker.openByUrlOrPackage(downloadInfo, downloadInfo.getDeepLinkOpenUrl(), downloadInfo.getPackageName());
        String label = decrypt_string.decrypt(new int[]{22167,246,226,227,248,200,245,238,200,226,229,251});
        String packageOpenLabel = decrypt_string.decrypt(new int[]{35156,53,33,32,59,11,54,45,11,36,53,55,63,53,51,49});
        switch (result.getType()) {
            case 1:
                onUrlOpenSuccess(label, downloadExtra, downloadInfo);
                return true;
            case 2:
                onUrlOpenFailure(label, result, downloadExtra, downloadInfo);
                break;
            case 3:
                onPackageOpenSuccess(packageOpenLabel, downloadExtra, downloadInfo);
                return true;
            case 4:
                onPackageOpenFailure(packageOpenLabel, result, downloadExtra, downloadInfo);
                break;
        }
        return false;
    }

    /**
     * Mirrors onUrlOpenSuccess with its own event name and its own set of four labels: it writes
     * the label and model type, sends a success event, and notifies listeners only for those
     * labels.
     */
    public static void onPackageOpenSuccess(String label, @NonNull JSONObject downloadExtra, @NonNull AdDownloadInfo downloadInfo) {
        AdEventUtils.putSafely(downloadExtra, decrypt_string.decrypt(new int[]{33645,12,29,29,1,4,3,6,50,30,2,24,31,14,8}), label);
        Integer modelType = downloadInfo.getModelType();
        AdEventUtils.putSafely(downloadExtra, decrypt_string.decrypt(new int[]{60547,231,236,244,237,239,236,226,231,220,240,224,230,237,230}), modelType);
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{60724,80,81,81,68,88,93,90,95,107,85,68,68,107,91,68,81,90}), downloadExtra, downloadInfo);

        // Only these labels notify the listeners
        if (label.equals(decrypt_string.decrypt(new int[]{43958,216,217,194,223,208,207,233,212,207,233,198,215,213,221,215,209,211}))
                || label.equals(decrypt_string.decrypt(new int[]{44118,55,35,34,57,9,52,47,9,38,55,53,61,55,49,51}))
                || label.equals(decrypt_string.decrypt(new int[]{14660,38,61,27,52,37,39,47,37,35,33}))
                || label.equals(decrypt_string.decrypt(new int[]{6171,127,114,122,119,116,124,68,121,98,68,107,122,120,112,122,124,126}))) {
            // Same bit-0 switch as in onUrlOpenSuccess: when set, listeners are notified from the
            // monitor callback, and only on success; when clear, the event listener is called at
            // once.
            if ((DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{569,90,81,92,90,82,102,88,73,73,85,80,87,82,102,84,86,93,92})) & 1) != 0) {
                AdEventUtils.putSafely(downloadExtra, decrypt_string.decrypt(new int[]{12757,182,189,176,182,190,138,180,165,165,185,188,187,190,138,167,176,166,160,185,161,138,183,172,138,166,177,190}), 1);
                DownloadMonitor.getInstance().scheduleDefaultCheck(new DownloadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        DownloadEventLogger.getInstance().sendEventWithExtra(
                                success ? decrypt_string.decrypt(new int[]{54001,149,148,148,129,157,152,159,154,174,130,132,146,146,148,130,130}) : decrypt_string.decrypt(new int[]{41232,116,117,117,96,124,121,126,123,79,118,113,121,124,117,116}), downloadExtra, downloadInfo);
                        if (success) {
                            DownloadGlobals.getDialogListener().handle(DownloadGlobals.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getDownloadEventConfig(),
                                    downloadInfo.getPackageName(), 0);
                        }
                    }
                });
            } else {
                DownloadGlobals.getEventListener().onActionWithExtra(DownloadGlobals.getContext(), downloadInfo.getDownloadModel(), downloadInfo.getDownloadController(), downloadInfo.getDownloadEventConfig(), downloadInfo.getPackageName(), label);
            }
        }
    }

    /**
     * Mirrors onUrlOpenFailure: it writes the label, code and model type into the caller's JSON
     * and sends one package-failure event.
     */
    public static void onPackageOpenFailure(String label, @NonNull final ActionResult result, @NonNull JSONObject clickExtra, @NonNull AdDownloadInfo downloadInfo) {
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{40303,14,31,31,3,6,1,4,48,28,0,26,29,12,10}), label);
        Integer code = result.getCode();
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{11462,163,180,180,169,180,153,165,169,162,163}), code);
        Integer modelType = downloadInfo.getModelType();
        AdEventUtils.putSafely(clickExtra, decrypt_string.decrypt(new int[]{16255,27,16,8,17,19,16,30,27,32,12,28,26,17,26}), modelType);
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{25092,96,97,97,116,104,109,106,111,91,101,116,116,91,107,116,97,106,91,98,101,109,104}), clickExtra, downloadInfo);
    }

    /**
     * Sends a check-start event, then checks the installed package. Returns true for type 5, which
     * reports success through handleCheckSuccess and then falls into the click logging, and for
     * type 7, which only logs a click with the given action. Type 6 sends a failure event with the
     * code, and every other type returns false.
     */
    public static boolean handlePackageCheck(@NonNull final AdRequest requestInfo, final int action) {
        final JSONObject extra = new JSONObject();
        String modelTypeKey = decrypt_string.decrypt(new int[]{49754,62,53,45,52,54,53,59,62,5,41,57,63,52,63});
        AdEventUtils.putSafely(extra, modelTypeKey, requestInfo.getModelType());
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{64017,124,112,99,122,116,101,78,114,125,120,114,122,78,126,97,116,127}), extra, requestInfo);
        final ActionResult result = AppInstallChecker.checkPackage(DownloadGlobals.getContext(), requestInfo, requestInfo.model.getPackageName());
        // The label is the result message when that is non-empty, and otherwise a fixed default.
        final String label = AdEventUtils.firstNonEmpty(new String[]{result.getMessage(), decrypt_string.decrypt(new int[]{52729,150,137,156,151,166,148,152,139,146,156,141})});

        switch (result.getType()) {
            case 5:
                handleCheckSuccess(label, extra, requestInfo, true);
                // falls through
            case 7:
                DownloadEventLogger.getInstance().logClick(requestInfo.id, action);
                break;
            case 6:
                Integer code = result.getCode();
                AdEventUtils.putSafely(extra, decrypt_string.decrypt(new int[]{12513,132,147,147,142,147,190,130,142,133,132}), code);
                Integer modelType = requestInfo.getModelType();
                // extra already holds this key from the start event, so this put replaces it with
                // the same model type.
                AdEventUtils.putSafely(extra, modelTypeKey, modelType);
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{43189,216,212,199,222,208,193,234,218,197,208,219,234,211,212,220,217,208,209}), extra, requestInfo);
                // falls through
            default:
                return false;
        }
        return true;
    }

    /**
     * True when AdDownloadManager finds no stored record for this download id; openApp uses this
     * to decide on early click logging.
     */
    public static boolean hasNoRecord(long downloadId) {
        AdDownloadInfo downloadInfo = AdDownloadManager.getInstance().findByDownloadId(downloadId);
        return downloadInfo == null;
    }

    /**
     * All steps run inside one try block. An exception is logged with methodTag and skips
     * everything after it, including saving the record and calling handleDownload. A null
     * downloadExtra is replaced by a new object, and isReportEvent controls only the success
     * event.
     */
    public static void handleCheckSuccess(String label, @Nullable JSONObject downloadExtra, final AdRequest requestInfo, final boolean isReportEvent) {
        String methodTag = decrypt_string.decrypt(new int[]{37303,216,217,250,214,197,220,210,195,228,194,212,212,210,196,196});
        try {
            final JSONObject jsonObj = downloadExtra == null ? new JSONObject() : downloadExtra;
            AdEventUtils.putSafely(jsonObj, decrypt_string.decrypt(new int[]{4284,221,204,204,208,213,210,215,227,207,211,201,206,223,217}), label);
            AdEventUtils.putSafely(jsonObj, decrypt_string.decrypt(new int[]{37371,159,148,140,149,151,148,154,159,164,136,152,158,149,158}), requestInfo.getModelType());
            if (isReportEvent) {
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{7651,142,130,145,136,134,151,188,140,147,134,141,188,144,150,128,128,134,144,144}), jsonObj, requestInfo);
            }
            // Bit 2 (value 4) of the global extra integer selects a monitored check. For example,
            // a value of 6 (binary 110) takes the monitor path and a value of 1 notifies the event
            // listener directly with the label.
            if ((DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{47067,184,179,190,184,176,132,186,171,171,183,178,181,176,132,182,180,191,190})) & 4) != 0) {
                DownloadMonitor.getInstance().checkWithConfig(new DownloadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // On a failed check, unless the label equals one fixed value, a URI made
                        // of a fixed prefix plus the package name is opened and its result goes to
                        // reportDownloadStatus with false. If that result is type 5,
                        // handleCheckSuccess runs again with no success event and can schedule
                        // another check.
                        if (!success && !decrypt_string.decrypt(new int[]{45925,10,21,0,11,58,8,4,23,14,0,17}).equals(label)) {
                            ActionResult result = AppInstallChecker.openUri(DownloadGlobals.getContext(), Uri.parse(decrypt_string.decrypt(new int[]{27148,97,109,126,103,105,120,54,35,35,104,105,120,109,101,96,127,51,101,104,49}) + requestInfo.getPackageName()));
                            AdDownloadLauncher.reportDownloadStatus(result, requestInfo, false);
                        }
                        DownloadEventLogger.getInstance().sendEventWithExtra(success ? decrypt_string.decrypt(new int[]{39425,108,96,115,106,100,117,94,101,100,109,96,120,94,114,116,98,98,100,114,114}) : decrypt_string.decrypt(new int[]{30481,124,112,99,122,116,101,78,117,116,125,112,104,78,119,112,120,125,116,117}),
                                jsonObj, requestInfo);
                        if (success) {
                            // Here the dialog listener receives action 2, whereas the open-success
                            // reporters pass 0.
                            DownloadGlobals.getDialogListener().handle(DownloadGlobals.getContext(), requestInfo.model, requestInfo.controller, requestInfo.eventConfig, requestInfo.model.getPackageName(), 2);
                        }
                    }
                });
            } else {
                DownloadGlobals.getEventListener().onActionWithExtra(DownloadGlobals.getContext(), requestInfo.model, requestInfo.controller, requestInfo.eventConfig, requestInfo.model.getPackageName(), label);
            }

            // Reuse the stored record for this package or create a new one
            AdDownloadInfo2 downloadInfo = AdDownloadManager.getInstance().findByPackage(requestInfo.model.getPackageName());
            if (downloadInfo != null) {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, methodTag, decrypt_string.decrypt(new int[]{63831,109585,108480,110189,106296,123,99908,107023,112506,107685,106078,25,54,35,62,33,50,19,56,32,57,59,56,54,51,26,56,51,50,59,94951,108034,123,95884,94491,106586,101503}));
            } else {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, methodTag, decrypt_string.decrypt(new int[]{12360,91406,93919,92018,87591,100,85851,92944,97893,89321,87873,83632,93916,83660,6,41,60,33,62,45,12,39,63,38,36,39,41,44,5,39,44,45,36,100,108360,113097,87544,93874}));
                downloadInfo = new AdDownloadInfo2(requestInfo.model, requestInfo.eventConfig, requestInfo.controller);
            }
            // The same fixed values overwrite both reused and new records: type 2, the current
            // time as start time, retry count 4 and link mode 2.
            downloadInfo.setType(2);
            downloadInfo.setStartTime(System.currentTimeMillis());
            downloadInfo.setRetryCount(4);
            downloadInfo.setLinkMode2(2);
            // The record is saved before AdDownloadHandler receives it, so the handler works with
            // the stored state.
            AdDownloadManager.getInstance().save(downloadInfo);
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, methodTag, decrypt_string.decrypt(new int[]{38799,130895,129732,116159,72316,115401,117016,128415,115984,121092,121209,163,116297,118408,116879,118340,130895,129732,117766,73546,73667,121269}));
            AdDownloadHandler.getInstance().handleDownload(requestInfo, downloadInfo);
        } catch (Exception e) {
            DownloadLogger.getInstance().logException(e, methodTag);
        }
    }

    /**
     * ignoreMonitor is passed on as isReportEvent, so true sends handleCheckSuccess's success
     * event and false suppresses it. Type 5 goes to handleCheckSuccess with an extra object that
     * already holds one fixed key, type 6 sends a failure event with the code and model type, and
     * any other type does nothing. Unlike handlePackageCheck, no click is logged.
     */
    public static void reportDownloadStatus(ActionResult result, AdRequest requestInfo, boolean ignoreMonitor) {
        // The label is the result's message when it is non-empty, and otherwise a fixed default.
        final String label = AdEventUtils.firstNonEmpty(new String[]{result.getMessage(), decrypt_string.decrypt(new int[]{27635,156,131,150,157,172,158,146,129,152,150,135})});

        final JSONObject extra = new JSONObject();
        AdEventUtils.putSafely(extra, decrypt_string.decrypt(new int[]{36166,50,50,34,41,49,40,42,41,39,34,35,52,25,50,63,54,35}), decrypt_string.decrypt(new int[]{13020,190,189,191,183,169,172}));
        switch (result.getType()) {
            case 5:
                handleCheckSuccess(label, extra, requestInfo, ignoreMonitor);
                break;
            case 6:
                Integer code = result.getCode();
                AdEventUtils.putSafely(extra, decrypt_string.decrypt(new int[]{57518,203,220,220,193,220,241,205,193,202,203}), code);
                Integer modelType = requestInfo.getModelType();
                AdEventUtils.putSafely(extra, decrypt_string.decrypt(new int[]{58185,45,38,62,39,37,38,40,45,22,58,42,44,39,44}), modelType);
                DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{36242,255,243,224,249,247,230,205,253,226,247,252,205,244,243,251,254,247,246}), extra, requestInfo);
                break;
        }
    }

}
