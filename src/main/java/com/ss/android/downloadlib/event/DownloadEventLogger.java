/*
 * Builds analytics events for ad-driven app downloads and hands them to a host callback. The
 * public entry points look up the download's AdRequest or AdDownloadInfo2 through
 * AdDownloadManager. They gather click, status, error or install details into a JSONObject and
 * funnel it into sendLabeledEventWithExtra or straight into dispatchEvent. dispatchEvent drops
 * null or invalid infos, merges the caller's JSON with the device and model fields from
 * buildEventJson, and packs everything into a DownloadModel2. dispatchAdEvent then delivers that
 * model only when DownloadGlobals holds a callback. Conditions tested here, such as notification
 * permission or network availability, are written as 1 for true and 2 for false.
 */
package com.ss.android.downloadlib.event;

import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadModel2;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.DownloadExtraHelper;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadJsonHelper;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionHelper;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so every method works only from AdDownloadManager lookups, the objects
 * passed in and DownloadGlobals.
 */
public class DownloadEventLogger {

    /**
     * Returns the one instance created when InstanceHolder is initialized.
     */
    public static DownloadEventLogger getInstance() {
        return DownloadEventLogger.InstanceHolder.getInstance();
    }

    /**
     * Forwards clickType unchanged as the trigger of logActionEvent, with no DownloadInfo. For
     * trigger 5 the info-dependent fields are therefore left out by that method's null check.
     */
    public void sendClickEvent(long downloadId, int clickType) {
        logActionEvent(downloadId, clickType, null);
    }

    /**
     * The nested class is initialized on first use, and the JVM makes class initialization
     * thread-safe, so the instance is created once without explicit locking.
     */
    public static class InstanceHolder {
        private static DownloadEventLogger instance = new DownloadEventLogger();

        public static DownloadEventLogger getInstance() {
            return instance;
        }
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private DownloadEventLogger() {

    }

    /**
     * Sends a click event for the request registered under downloadId and may cache that request's
     * log extra afterwards.
     */
    public void logClick(long downloadId, int clickType) {
        AdRequest curRequest = AdDownloadManager.getInstance().getRequest(downloadId);
        // For an invalid request it only writes a log line: no event is sent and nothing is
        // cached.
        if (curRequest.isInvalid()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{56128, 51, 37, 46, 36, 3, 44, 41, 35,
                    43, 5, 54, 37, 46, 52, 96, 13, 47, 36, 37, 44, 2, 47, 56, 96, 46, 47, 52, 22, 33, 44, 41, 36}));
            return;
        }
        // Returns silently when the request's event config turns click events off.
        if (!curRequest.eventConfig.isEnableClickEvent()) {
            return;
        }
        String clickTag;
        // A clickType of 1 selects the item tag; every other value, including 0 or negative
        // values, selects the button tag.
        if (clickType == 1) {
            clickTag = curRequest.eventConfig.getClickItemTag();
        } else {
            clickTag = curRequest.eventConfig.getClickButtonTag();
        }
        String defaultRefer = decrypt_string.decrypt(new int[]{33682, 241, 254, 251, 241, 249});
        // firstNonEmpty prefers the config's click label and falls back to defaultRefer. For
        // example, an empty click label makes refer equal defaultRefer, which enables the cache
        // step at the end.
        String refer = AdEventUtils.firstNonEmpty(new String[]{curRequest.eventConfig.getClickLabel(),
                defaultRefer});
        JSONObject jsonObject = new JSONObject();
        try {
            // If any put throws, the catch only prints the trace, so the fields written before it
            // stay and the event is still sent.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{44699, 255, 244, 236, 245, 247, 244, 250, 255, 196,
                    248, 247, 242, 248, 240, 196, 239, 226, 235, 254}), clickType);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{6347, 187, 174, 185, 166, 162, 184, 184, 162, 164,
                            165, 148, 165, 164, 191, 162, 173, 162, 168, 170, 191, 162, 164, 165}),
                    NotificationPermissionHelper.areNotificationsEnabled2() ? 1 : 2);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{17028, 234, 225, 240, 243, 235, 246, 239, 219, 229,
                            242, 229, 237, 232, 229, 230, 232, 225}),
                    DownloadUtils.isNetworkAvailable(DownloadGlobals.getContext()) ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendLabeledEventWithExtra(clickTag, refer, jsonObject, curRequest);

        // The check compares strings, so a config label whose text equals the default counts the
        // same as an empty one. In both cases the model's log extra is stored in EventCache under
        // downloadId, but only when the request has a model.
        if (defaultRefer.equals(refer) && curRequest.model != null) {
            EventCache.getInstance().saveEntry(downloadId, curRequest.model.getLogExtra());
        }
    }

    /**
     * Reports a failed download for an info that AdDownloadManager can match to a record, then
     * saves that record.
     */
    public void logDownloadError(DownloadInfo downloadInfo, BaseException e) {
        if (downloadInfo == null) {
            return;
        }
        // findModelByInfo maps the downloader's DownloadInfo to the ad-side record; a miss is only
        // logged and no event is sent.
        AdDownloadInfo2 modelInfo = AdDownloadManager.getInstance().findModelByInfo(downloadInfo);
        if (modelInfo == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{23175, 244, 226, 233, 227, 195, 232,
                    240, 233, 235, 232, 230, 227, 193, 230, 238, 235, 226, 227, 194, 241, 226, 233, 243, 167, 233, 230,
                    243, 238, 241, 226, 202, 232, 227, 226, 235, 167, 233, 242, 235, 235}));
            return;
        }
        // Nothing is reported or saved while the record's started flag is set.
        if (modelInfo.started.get()) {
            return;
        }
        JSONObject extraJson = new JSONObject();
        try {
            DownloadJsonHelper.fillDownloadInfo(downloadInfo, extraJson);
            DownloadExtraHelper.fillBaseExtra(extraJson, downloadInfo);
            // A null exception still produces the event, just without code and message. When an
            // exception is present, its code and message are also stored on the record, so the
            // saved copy carries them.
            if (e != null) {
                extraJson.putOpt(decrypt_string.decrypt(new int[]{11347, 53, 50, 58, 63, 12, 32, 39, 50, 39, 38, 32}),
                        e.getErrorCode());
                extraJson.putOpt(decrypt_string.decrypt(new int[]{46654, 88, 95, 87, 82, 97, 83, 77, 89}),
                        e.getErrorMessage());
                modelInfo.setErrorCode(e.getErrorCode());
                modelInfo.setErrorMessage(e.getErrorMessage());
            }
            // The count is incremented before it is read below, so the written value includes this
            // call's increment, and saveRecord later persists it.
            modelInfo.incrementClickCount();
            extraJson.put(decrypt_string.decrypt(new int[]{59663, 107, 96, 120, 97, 99, 96, 110, 107, 80, 105, 110,
                    102, 99, 106, 107, 80, 123, 102, 98, 106, 124}), modelInfo.getClickCount());
            // The progress ratio is written only when totalBytes is positive; for example, 50 of
            // 200 bytes gives 0.25. With a zero total, the double division would yield NaN or
            // Infinity, which JSONObject.put rejects.
            if (downloadInfo.getTotalBytes() > 0) {
                extraJson.put(decrypt_string.decrypt(new int[]{40061, 25, 18, 10, 19, 17, 18, 28, 25, 34, 13, 24, 15,
                        30, 24, 19, 9}), (double) downloadInfo.getCurBytes() / downloadInfo.getTotalBytes());
            }
            extraJson.put(decrypt_string.decrypt(new int[]{27114, 130, 139, 153, 181, 153, 143, 132, 142, 181, 142,
                    133, 157, 132, 134, 133, 139, 142, 181, 140, 139, 131, 134, 143, 142, 181, 140, 131, 132, 139,
                    134, 134, 147}), modelInfo.finished.get() ? 1 : 2);

            DownloadJsonHelper.fillAdInfo(modelInfo, extraJson);

            // The ternary is inverted but keeps the usual mapping: allowed gives 1, not allowed
            // gives 2.
            extraJson.put(decrypt_string.decrypt(new int[]{34604, 69, 95, 115, 89, 92, 72, 77, 88, 73, 115, 72, 67,
                    91, 66, 64, 67, 77, 72}), !modelInfo.isResumeAllowed() ? 2 : 1);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Uses the record's own event tag with a fixed label, and passes the record itself as the
        // AdDownloadInfo.
        sendLabeledEventWithExtra(modelInfo.getEventTag(),
                decrypt_string.decrypt(new int[]{7666, 150, 157, 133, 156, 158, 157, 147, 150, 173, 148, 147, 155,
                        158, 151, 150}), extraJson, modelInfo);
        // Saved after sending, so the stored record carries the incremented count and any error
        // fields set above.
        DownloadRecordStore.getInstance().saveRecord(modelInfo);
    }

    /**
     * Turns a user action trigger from 1 to 5 into an event, where a non-empty label from the
     * event config wins over the built-in fallback for that trigger.
     */
    public void logActionEvent(long downloadId, int trigger, DownloadInfo downloadInfo) {
        AdRequest modelInfo = AdDownloadManager.getInstance().getRequest(downloadId);
        // An invalid request is only logged and the action is not reported.
        if (modelInfo.isInvalid()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{60809, 250, 236, 231, 237, 204, 255,
                    236, 231, 253, 169, 196, 230, 237, 236, 229, 203, 230, 241, 169, 231, 230, 253, 223, 232, 229,
                    224, 237}));
            return;
        }
        String eventTag;
        JSONObject extraJson = new JSONObject();
        // The origin is put before the switch, so it is present for every trigger, including
        // unknown ones.
        Integer origin = modelInfo.getOrigin();
        AdEventUtils.safePut(extraJson, decrypt_string.decrypt(new int[]{35758, 202, 193, 217, 192, 194, 193, 207,
                202, 241, 221, 205, 203, 192, 203}), origin);
        // Each case pairs a config label getter with a fallback. Cases 2 to 5 also add a different
        // set of download details through DownloadJsonHelper or DownloadExtraHelper.
        switch (trigger) {
            case 1:
                eventTag = AdEventUtils.firstNonEmpty(new String[]{modelInfo.eventConfig.getStorageDenyLabel(),
                        decrypt_string.decrypt(new int[]{63280, 67, 68, 95, 66, 81, 87, 85, 111, 84, 85, 94, 73})});
                break;
            case 2:
                eventTag = AdEventUtils.firstNonEmpty(new String[]{modelInfo.eventConfig.getClickStartLabel(),
                        decrypt_string.decrypt(new int[]{42363, 24, 23, 18, 24, 16, 36, 8, 15, 26, 9, 15})});
                DownloadJsonHelper.fillFullInfo(downloadInfo, extraJson);
                break;
            case 3:
                eventTag = AdEventUtils.firstNonEmpty(new String[]{modelInfo.eventConfig.getClickPauseLabel(),
                        decrypt_string.decrypt(new int[]{27236, 7, 8, 13, 7, 15, 59, 20, 5, 17, 23, 1})});
                DownloadJsonHelper.fillStatusInfo(downloadInfo, extraJson);
                break;
            case 4:
                eventTag = AdEventUtils.firstNonEmpty(new String[]{modelInfo.eventConfig.getClickContinueLabel(),
                        decrypt_string.decrypt(new int[]{31589, 6, 9, 12, 6, 14, 58, 6, 10, 11, 17, 12, 11, 16, 0})});
                DownloadJsonHelper.fillDownloadInfo(downloadInfo, extraJson);
                break;
            case 5:
                // Any Throwable from the network or install fields is swallowed, so the install
                // event is still sent, possibly without those fields.
                try {
                    if (downloadInfo != null) {
                        DownloadJsonHelper.fillNetworkInfo(extraJson, downloadInfo.getId());
                        DownloadExtraHelper.fillInstallExtra(extraJson, downloadInfo);
                    }
                } catch (Throwable ignored) {
                }
                eventTag = AdEventUtils.firstNonEmpty(new String[]{modelInfo.eventConfig.getClickInstallLabel(),
                        decrypt_string.decrypt(new int[]{38099, 176, 191, 186, 176, 184, 140, 186, 189, 160, 167,
                                178, 191, 191})});
                break;
            // An unknown trigger leaves eventTag null, and the event is still dispatched with a
            // null label.
            default:
                eventTag = null;
                break;
        }
        // The tag argument is null, so dispatchEvent takes the request's own event tag or the
        // default. Funnel type 1 becomes the version code, unlike the 2 produced by the labeled
        // helpers.
        dispatchEvent(null, eventTag, extraJson, 0,
                1, modelInfo);
    }

    /**
     * Sends with no tag and no extra JSON, leaving the tag choice to the fallback in
     * dispatchEvent.
     */
    public void sendEvent(String refer, AdDownloadInfo adDownloadInfo) {
        sendLabeledEvent(null, refer, adDownloadInfo);
    }

    public void sendEventWithExtra(String refer, JSONObject params, AdDownloadInfo adDownloadInfo) {
        sendLabeledEventWithExtra(null, refer, params, adDownloadInfo);
    }

    /**
     * funnelType reaches the version code; a value of 0 or less becomes 2 there, while 3 stays 3.
     */
    public void sendTypedEvent(String eventType, int funnelType, AdRequest adModel) {
        this.dispatchEvent(null, eventType, null, 0, funnelType, adModel);
    }

    /**
     * Reports a quick-app open for a request; it returns early when the request is invalid or its
     * model has no quick-app model.
     */
    public void logQuickApp(final long downloadId, boolean isRealClick, int clickTrigger) {
        AdRequest modelInfo = AdDownloadManager.getInstance().getRequest(downloadId);
        if (modelInfo.isInvalid()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{60233, 58, 44, 39, 45, 24, 60, 32, 42,
                    34, 8, 57, 57, 12, 63, 44, 39, 61, 105, 4, 38, 45, 44, 37, 11, 38, 49, 105, 39, 38, 61, 31, 40, 37,
                    32, 45}));
            return;
        }
        if (modelInfo.model.getQuickAppModel() == null) {
            return;
        }
        DownloadModel model = modelInfo.model;
        // Only AdDownloadModel instances get funnel type 3; other model types are left unchanged.
        if (model instanceof AdDownloadModel) {
            ((AdDownloadModel) model).setFunnelType(3);
        }

        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt(decrypt_string.decrypt(new int[]{11918, 234, 225, 249, 224, 226, 225, 239, 234, 209, 237,
                    226, 231, 237, 229, 209, 250, 247, 254, 235}), clickTrigger);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // isRealClick only chooses between two fixed labels; both events carry the same trigger
        // JSON.
        if (isRealClick) {
            sendEventWithExtra(decrypt_string.decrypt(new int[]{12902, 2, 3, 3, 22, 10, 15, 8, 13, 57, 23, 19, 15, 5,
                    13, 7, 22, 22, 57, 21, 19, 5, 5, 3, 21, 21}), extJson, modelInfo);
        } else {
            sendEventWithExtra(decrypt_string.decrypt(new int[]{44456, 204, 205, 205, 216, 196, 193, 198, 195, 247,
                    217, 221, 193, 203, 195, 201, 216, 216, 247, 206, 201, 193, 196, 205, 204}), extJson, modelInfo);
        }
    }

    /**
     * Reports a failure for downloadId without checking the request first; dispatchEvent logs and
     * drops an invalid one.
     */
    public void logDownloadFailure(long downloadId, BaseException baseException) {
        AdRequest requestInfo = AdDownloadManager.getInstance().getRequest(downloadId);
        JSONObject jsonObject = new JSONObject();
        try {
            // A constant 0 is always written, while the error code and message are added only for
            // a non-null exception.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{41594, 30, 21, 13, 20, 22, 21, 27, 30, 37, 14, 19, 23,
                    31}), 0);
            if (baseException != null) {
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{64138, 236, 235, 227, 230, 213, 249, 254, 235, 254,
                        255, 249}), baseException.getErrorCode());
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{25137, 87, 80, 88, 93, 110, 92, 66, 86}),
                        baseException.getErrorMessage());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEventWithExtra(decrypt_string.decrypt(new int[]{17951, 123, 112, 104, 113, 115, 112, 126, 123, 64, 121,
                126, 118, 115, 122, 123}), jsonObject, requestInfo);
    }

    /**
     * Stamps the record's update time with the current wall-clock milliseconds, sends the download
     * details and saves the record. Any Throwable is printed and swallowed, so a failure while
     * filling or sending also skips saveRecord.
     */
    public void logDownloadInfo(DownloadInfo dInfo) {
        AdDownloadInfo2 modelInfo = AdDownloadManager.getInstance().findModelByInfo(dInfo);
        if (modelInfo == null) {
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            DownloadJsonHelper.fillDownloadInfo(dInfo, extra);
            modelInfo.setUpdateTime(System.currentTimeMillis());
            String tag = modelInfo.getEventTag();
            String label = decrypt_string.decrypt(new int[]{54386, 22, 29, 5, 28, 30, 29, 19, 22, 45, 0, 23, 1, 7, 31,
                    23});
            sendLabeledEventWithExtra(tag, label, extra, modelInfo);
            DownloadRecordStore.getInstance().saveRecord(modelInfo);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sends the caller's JSON with the record's own tag and a fixed label; adInfo is dereferenced
     * directly, hence the non-null contract.
     */
    public void sendRecordEvent(JSONObject extra, @NonNull AdDownloadInfo2 adInfo) {
        String tag = adInfo.getEventTag();
        String label = decrypt_string.decrypt(new int[]{52910, 199, 192, 221, 218, 207, 194, 194, 241, 200, 199, 192,
                199, 221, 198});
        sendLabeledEventWithExtra(tag, label, extra, adInfo);
    }

    /**
     * Applies the same guards as logDownloadError, but it neither increments the click count nor
     * saves the record.
     */
    public void logDownloadStatus(DownloadInfo dInfo, BaseException e) {
        if (dInfo == null) {
            return;
        }
        AdDownloadInfo2 modelInfo = AdDownloadManager.getInstance().findModelByInfo(dInfo);
        if (modelInfo == null) {
            return;
        }
        if (modelInfo.started.get()) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            DownloadExtraHelper.fillBaseExtra(extra, dInfo);

            extra.putOpt(decrypt_string.decrypt(new int[]{6101, 179, 180, 188, 185, 138, 166, 161, 180, 161, 160,
                    166}), modelInfo.getStatus());
            extra.putOpt(decrypt_string.decrypt(new int[]{27930, 124, 123, 115, 118, 69, 119, 105, 125}),
                    modelInfo.getLastStatus());
            extra.put(decrypt_string.decrypt(new int[]{30875, 255, 244, 236, 245, 247, 244, 250, 255, 196, 253, 250,
                    242, 247, 254, 255, 196, 239, 242, 246, 254, 232}), modelInfo.getClickCount());

            // The same positive-total guard as in logDownloadError keeps the ratio finite, so
            // JSONObject accepts it.
            if (dInfo.getTotalBytes() > 0) {
                extra.put(decrypt_string.decrypt(new int[]{25835, 143, 132, 156, 133, 135, 132, 138, 143, 180, 155,
                        142, 153, 136, 142, 133, 159}), (double) dInfo.getCurBytes() / dInfo.getTotalBytes());
            }
            extra.put(decrypt_string.decrypt(new int[]{35194, 30, 21, 13, 20, 22, 21, 27, 30, 37, 9, 14, 27, 14, 15,
                    9}), dInfo.getRealStatus());
            long duration;
            long curTime = System.currentTimeMillis();
            // Durations in milliseconds are computed only for a positive stored timestamp; for
            // example, a last status at 1000 with now at 4000 gives 3000. With a stored 0, the
            // difference would equal the whole current epoch time, so the key is skipped.
            if (modelInfo.getLastStatusTime() > 0) {
                duration = curTime - modelInfo.getLastStatusTime();
                extra.put(decrypt_string.decrypt(new int[]{33361, 37, 56, 60, 52, 14, 55, 35, 62, 60, 14, 34, 37, 48,
                        35, 37, 14, 53, 62, 38, 63, 61, 62, 48, 53}), duration);
            }

            if (modelInfo.getStartTime() > 0) {
                duration = curTime - modelInfo.getStartTime();
                extra.put(decrypt_string.decrypt(new int[]{7501, 57, 36, 32, 40, 18, 43, 63, 34, 32, 18, 41, 34, 58,
                        35, 33, 34, 44, 41, 18, 63, 40, 62, 56, 32, 40}), duration);
            }

            extra.put(decrypt_string.decrypt(new int[]{35140, 45, 55, 27, 49, 52, 32, 37, 48, 33, 27, 32, 43, 51, 42,
                    40, 43, 37, 32}), modelInfo.isResumeAllowed() ? 1 : 2);
            extra.put(decrypt_string.decrypt(new int[]{10064, 51, 49, 62, 15, 35, 56, 63, 39, 15, 62, 63, 36, 57, 54,
                    57, 51, 49, 36, 57, 63, 62}), NotificationPermissionHelper.areNotificationsEnabled2() ? 1 : 2);

            extra.put(decrypt_string.decrypt(new int[]{4068, 140, 133, 151, 187, 151, 129, 138, 128, 187, 128, 139,
                    147, 138, 136, 139, 133, 128, 187, 130, 133, 141, 136, 129, 128, 187, 130, 141, 138, 133, 136, 136,
                    157}), modelInfo.finished.get() ? 1 : 2);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        sendLabeledEventWithExtra(modelInfo.getEventTag(),
                decrypt_string.decrypt(new int[]{9712, 148, 159, 135, 158, 156, 159, 145, 148, 175, 147, 145, 158,
                        147, 149, 156}),
                extra, modelInfo);
    }

    /**
     * Same as sendEventWithJson with no extra JSON.
     */
    public void sendSimpleEvent(String refer, AdDownloadInfo adDownloadInfo) {
        sendEventWithJson(refer, null, adDownloadInfo);
    }

    /**
     * Prefers the tracked AdDownloadInfo2 for the id and falls back to the request, dropping an
     * invalid request after logging it.
     */
    public void sendEventById(String refer, JSONObject extraJSON, long downloadId) {
        AdDownloadInfo2 info = AdDownloadManager.getInstance().findModelById(downloadId);
        if (info != null) {
            sendEventWithJson(refer, extraJSON, info);
            return;
        }
        AdRequest modelInfo = AdDownloadManager.getInstance().getRequest(downloadId);
        if (modelInfo.isInvalid()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{7279, 28, 10, 1, 11, 58, 1, 6, 27, 22,
                    42, 25, 10, 1, 27, 79, 34, 0, 11, 10, 3, 45, 0, 23, 79, 1, 0, 27, 57, 14, 3, 6, 11}));
            return;
        }
        sendEventWithJson(refer, extraJSON, modelInfo);
    }

    /**
     * Places refer into a new object under a fixed key, merges it with extra and sends the result
     * with a fixed tag and label, so refer travels as payload data rather than as the label.
     */
    public void sendEventWithJson(String refer, JSONObject extra, AdDownloadInfo adDownloadInfo) {
        JSONObject output = new JSONObject();
        AdEventUtils.safePut(output, decrypt_string.decrypt(new int[]{19870, 235, 240, 247, 234, 231, 193, 242, 255,
                252, 251, 242}), refer);
        // The value returned by mergeInto replaces extra and is what gets sent.
        extra = AdEventUtils.mergeInto(extra, output);
        sendLabeledEventWithExtra(decrypt_string.decrypt(new int[]{57988, 225, 233, 230, 225, 224, 225, 224, 219, 229,
                        224}),
                decrypt_string.decrypt(new int[]{57997, 249, 249, 233, 226, 250, 227, 225, 226, 236, 233, 232, 255,
                        210, 248, 227, 228, 249, 244}), extra, adDownloadInfo);
    }

    /**
     * Wraps the model's id, the model, the config and the controller in a new AdRequest and sends
     * the event through it.
     */
    public void sendModelEvent(String refer, @NonNull DownloadModel model,
                               @NonNull DownloadEventConfig eventConfig,
                               @NonNull DownloadController downloadController) {
        AdDownloadInfo adDownloadInfo = new AdRequest(model.getId(), model, eventConfig, downloadController);
        sendEvent(refer, adDownloadInfo);
    }

    /**
     * Works like sendEventById without extra JSON or an invalid check; an invalid request is
     * dropped later by dispatchEvent.
     */
    public void sendEventForId(String refer, long id) {
        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().findModelById(id);
        if (adDownloadInfo != null) {
            sendEvent(refer, adDownloadInfo);
        } else {
            AdDownloadInfo adRequest = AdDownloadManager.getInstance().getRequest(id);
            sendEvent(refer, adRequest);
        }
    }

    public void sendLabeledEvent(String tag, String label, AdDownloadInfo adDownloadInfo) {
        sendLabeledEventWithExtra(tag, label, null, adDownloadInfo);
    }

    /**
     * Passes funnel type 0, which dispatchEvent turns into version code 2.
     */
    public void sendLabeledEventWithExtra(String tag, String label,
                                          JSONObject extra, AdDownloadInfo adDownloadInfo) {
        dispatchEvent(tag, label, extra, 0, 0, adDownloadInfo);
    }

    /**
     * Central path for every event in this class: it validates the info, builds a DownloadModel2
     * and hands it to dispatchAdEvent.
     */
    private void dispatchEvent(String newTag, String newLabel, JSONObject extjs, long newId, int funnelType, AdDownloadInfo adDownloadInfo) {
        // A null info is logged and dropped.
        if (adDownloadInfo == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{62011, 84, 85, 126, 77, 94, 85, 79, 27,
                    95, 90, 79, 90, 27, 85, 78, 87, 87}));
            return;
        }
        // An invalid AdRequest is logged and dropped; other AdDownloadInfo types skip this check.
        if (adDownloadInfo instanceof AdRequest && ((AdRequest) adDownloadInfo).isInvalid()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{3299, 140, 141, 166, 149, 134, 141,
                    151, 195, 174, 140, 135, 134, 143, 161, 140, 155, 195, 141, 140, 151, 181, 130, 143, 138, 135}));
            return;
        }
        try {
            DownloadModel2.DownloadModelBuilder builder = new DownloadModel2.DownloadModelBuilder();
            // the first non-empty of the given tag, the info's own tag and the default one
            String packageName = AdEventUtils.firstNonEmpty(new String[]{newTag, adDownloadInfo.getEventTag(),
                    decrypt_string.decrypt(new int[]{19406, 171, 163, 172, 171, 170, 171, 170, 145, 175, 170})});
            // Every call in this class passes newId 0, so the model id comes from getExtraValue.
            // The extra JSON merges buildEventJson's fields with extjs, which several callers pass
            // as null, and funnelType becomes the version code when positive, else 2.
            DownloadModel2 downloadModel = builder.setPackageName(packageName)
                    .setLabel(newLabel)
                    .setAdEnabled(adDownloadInfo.isAd())
                    .setAdId(adDownloadInfo.getAdId())
                    .setLogExtra(adDownloadInfo.getLogExtra())
                    .setModelId(newId > 0 ? newId : adDownloadInfo.getExtraValue())
                    .setEventSource(adDownloadInfo.getRefer())
                    .setEventJson(adDownloadInfo.getDownloadParams())
                    .setExtraJson(AdEventUtils.mergeAll(new JSONObject[]{buildEventJson(adDownloadInfo), extjs}))
                    .setTags(adDownloadInfo.getClickTrackUrls())
                    .setPayload(adDownloadInfo.getExtraObject())
                    .setVersionCode(funnelType > 0 ? funnelType : 2)
                    .setEventSettings(adDownloadInfo.getDownloadSettings())
                    .build();
            dispatchAdEvent(downloadModel);
        } catch (Exception e) {
            // Any exception while building or dispatching is logged with the exception and not
            // rethrown, so callers never see the failure.
            DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{65171, 252, 253, 214, 229,
                    246, 253, 231}));
        }
    }

    /**
     * Collects the fields shared by every event: the info's two extra objects, then device, ROM
     * and model fields.
     */
    private JSONObject buildEventJson(AdDownloadInfo adDownloadInfo) {
        JSONObject json = new JSONObject();
        try {
            // The two sources are merged first, so a same-named key is overwritten by the putOpt
            // calls below. putOpt skips null values, so a null getter result leaves its key out.
            AdEventUtils.mergeInto(adDownloadInfo.getExtra(), json);
            AdEventUtils.mergeInto(adDownloadInfo.getEventExtra(), json);
            json.putOpt(decrypt_string.decrypt(new int[]{57854, 154, 145, 137, 144, 146, 145, 159, 154, 161, 139, 140,
                    146}), adDownloadInfo.getExtraValue());
            json.putOpt(decrypt_string.decrypt(new int[]{26818, 178, 163, 161, 169, 163, 165, 167, 157, 172, 163, 175,
                    167}), adDownloadInfo.isEnableV3Event());
            json.putOpt(decrypt_string.decrypt(new int[]{22016, 97, 110, 100, 114, 111, 105, 100, 95, 105, 110, 116}),
                    Build.VERSION.SDK_INT);
            json.putOpt(decrypt_string.decrypt(new int[]{3998, 236, 241, 243, 193, 240, 255, 243, 251}),
                    RomUtils.getRomName());
            json.putOpt(decrypt_string.decrypt(new int[]{32996, 150, 139, 137, 187, 146, 129, 150, 151, 141, 139,
                    138}), RomUtils.getRomVersion());
            json.putOpt(decrypt_string.decrypt(new int[]{38658, 118, 118, 102, 109, 117, 108, 110, 109, 99, 102, 103,
                    112}), 1);
            json.putOpt(decrypt_string.decrypt(new int[]{55452, 250, 233, 242, 242, 249, 240, 195, 232, 229, 236,
                    249}), adDownloadInfo.getModelType());
            // The model type is always written above; only type 2 also gets the SDK info.
            if (adDownloadInfo.getModelType() == 2) {
                DownloadJsonHelper.addSdkInfo(json, adDownloadInfo);
            }
            // Device info is added only when RomUtils reports a MIUI ROM.
            if (RomUtils.isMiuiRom()) {
                DownloadJsonHelper.fillDeviceInfo(json);
            }
        } catch (Exception e) {
            DownloadGlobals.getExceptionHandler().handleException(e, decrypt_string.decrypt(new int[]{62434, 133, 135, 150, 160,
                    131, 145, 135, 168, 145, 141, 140}));
        }
        return json;
    }

    /**
     * Without a registered callback the event is discarded silently; otherwise isExpandExtra
     * chooses which callback method receives it.
     */
    private void dispatchAdEvent(DownloadModel2 downloadModel) {
        if (DownloadGlobals.getDownloadCallback() == null) {
            return;
        }
        if (downloadModel.isExpandExtra()) {
            DownloadGlobals.getDownloadCallback().onNewFormatEvent(downloadModel);
        } else {
            DownloadGlobals.getDownloadCallback().onEvent(downloadModel);
        }
    }
}
