/*
 * Holds the state of one ad download in a single mutable record that implements AdDownloadInfo:
 * its identity and display data, event settings, controller flags, counters and timing. A record
 * comes either from a DownloadModel, DownloadEventConfig and DownloadController, whose values are
 * copied at construction, or from a JSONObject through fromJson, which reads back the shape
 * toJsonObject writes. The interface getters for model, controller and event config go through a
 * new Builder on each call, filled from the stored fields, so setter changes show up in the next
 * result. Both JSON methods get their keys from decrypt_string and pass any exception to the
 * handler from DownloadGlobals instead of throwing.
 */
package com.ss.android.downloadad.api.info;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.downloadad.api.constant.AdBaseConstants;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadGlobals;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Only the two synchronized increment methods and the three AtomicBoolean flags coordinate
 * threads; every other field is a plain field read and written without locking.
 */
public class AdDownloadInfo2 implements AdDownloadInfo {

    /**
     * Taken from DownloadModel.getId in the constructor, exposed through getAdId and passed as
     * setAdId when the model is rebuilt.
     */
    private long adId;
    private long extraValue;
    private String logExtra;
    private String packageName;
    private JSONObject extra;
    /**
     * Defaults to true, and fromJson also falls back to true when the stored flag is missing, so a
     * record counts as an ad unless a source says otherwise.
     */
    private boolean ad = true;
    private int linkMode;
    private int modelType;
    private String appName;
    private String appIcon;
    private String mimeType;
    private String deepLinkOpenUrl;
    private String webUrl;
    /**
     * Set only when the source model is an AdDownloadModel or when restored from JSON; otherwise
     * it stays null and is passed as null to the rebuilt model.
     */
    private String taskKey;
    /**
     * No constructor sets it; only setTotalSize and fromJson assign it. It is kept apart from
     * totalBytes, which is persisted under its own key.
     */
    private long totalSize;

    //ad event config
    private String clickButtonTag;
    private String refer;
    private boolean enableV3Event;

    //download model
    private String downloadUrl;
    private int versionCode;
    private String versionName;

    private int downloadMode;

    private int retryCount;
    private String eventTag;

    /**
     * Stored exactly as given, with no range check, and persisted and restored as an int.
     */
    private int progress;

    /**
     * Rebuilds a controller from six stored settings: back dialog, link mode, download mode,
     * compliance dialog and the two enableA flags. enableNewActivity and autoDownloadOnCardShow
     * are held on this record but are not passed to the builder.
     */
    public AdDownloadController createDownloadController() {
        return new AdDownloadController.Builder()
                .setIsEnableBackDialog(this.enableBackDialog)
                .setLinkMode(this.linkMode)
                .setDownloadMode(this.downloadMode)
                .setEnableShowComplianceDialog(this.enableComplianceDialog)
                .setEnableAH(this.enableAh)
                .setEnableAM(this.enableAm)
                .build();
    }

    /**
     * Rebuilds the event config from the click tag, refer and V3 flag. getDownloadEventConfig
     * calls this each time, so a change made through setRefer2 or setClickButtonTag2 appears in
     * the next result.
     */
    public AdDownloadEventConfig createAdDownloadEventConfig() {
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(this.clickButtonTag)
                .setRefer(this.refer)
                .setIsEnableV3Event(this.enableV3Event)
                .build();
    }

    /**
     * Assembles a model from the stored identity and display fields and wraps the open URL and web
     * URL in a new DeepLink whose third argument is null. Traced round trip: a source model with
     * no deep link leaves both URLs null, and this method still builds a DeepLink(null, null,
     * null) rather than leaving the deep link out.
     */
    public AdDownloadModel createAdDownloadModel() {
        return new AdDownloadModel.Builder()
                .setAdId(this.adId)
                .setExtraValue(this.extraValue)
                .setLogExtra(this.logExtra)
                .setPackageName(this.packageName)
                .setExtra(this.extra)
                .setIsAd(this.ad)
                .setVersionCode(this.versionCode)
                .setVersionName(this.versionName)
                .setDownloadUrl(this.downloadUrl)
                .setModelType(this.modelType)
                .setMimeType(this.mimeType)
                .setAppName(this.appName)
                .setAppIcon(appIcon)
                .setTaskKey(this.taskKey)
                .setDeepLink(new DeepLink(this.deepLinkOpenUrl, this.webUrl, null))
                .build();
    }

    /**
     * Used only by fromJson. A restored record therefore starts from the field initializers before
     * any JSON value is applied: ad and the enable flags true, type and funnelType 1,
     * lastModifiedTime -1, times and counters 0.
     */
    private AdDownloadInfo2() {

    }

    /**
     * Delegates with index 0.
     */
    public AdDownloadInfo2(DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController) {
        this(downloadModel, eventConfig, downloadController, 0);
    }

    /**
     * Snapshots all three inputs. Each is dereferenced without a null check, so all three must be
     * non-null; only a missing deep link on the model is tolerated.
     */
    public AdDownloadInfo2(DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, int index) {
        this.adId = downloadModel.getId();
        this.extraValue = downloadModel.getExtraValue();
        this.logExtra = downloadModel.getLogExtra();
        this.packageName = downloadModel.getPackageName();
        this.extra = downloadModel.getExtra();
        this.ad = downloadModel.isAd();
        this.versionCode = downloadModel.getVersionCode();
        this.versionName = downloadModel.getVersionName();
        this.downloadUrl = downloadModel.getDownloadUrl();
        // Without this guard a model that has no deep link would throw here. In that case the open
        // URL and web URL fields stay null.
        if (downloadModel.getDeepLink() != null) {
            this.deepLinkOpenUrl = downloadModel.getDeepLink().getOpenUrl();
            this.webUrl = downloadModel.getDeepLink().getWebUrl();
        }
        this.modelType = downloadModel.getModelType();
        this.appName = downloadModel.getName();
        this.appIcon = downloadModel.getAppIcon();
        this.mimeType = downloadModel.getMimeType();
        this.clickButtonTag = eventConfig.getClickButtonTag();
        this.refer = eventConfig.getRefer();
        this.enableV3Event = eventConfig.isEnableV3Event();

        this.enableBackDialog = downloadController.isEnableBackDialog();
        this.linkMode = downloadController.getLinkMode();
        this.downloadMode = downloadController.getDownloadMode();
        this.enableComplianceDialog = downloadController.enableShowComplianceDialog();
        this.autoDownloadOnCardShow = downloadController.isAutoDownloadOnCardShow();
        this.enableNewActivity = downloadController.enableNewActivity();
        this.enableAh = downloadController.enableAH();
        this.enableAm = downloadController.enableAM();
        // The index is whatever the caller passes, 0 through the three-argument constructor. It is
        // persisted, and restored with optInt.
        this.index = index;
        // Start and end are set to the same instant, so until setEndTime is called the recorded
        // span is zero.
        this.startTime = System.currentTimeMillis();
        this.endTime = this.startTime;
        this.patchApply = downloadModel.shouldDownloadWithPatchApply();

        // Only the ad-specific model subtype carries a task key, so a plain DownloadModel leaves
        // taskKey null.
        if (downloadModel instanceof AdDownloadModel) {
            this.taskKey = ((AdDownloadModel) downloadModel).getTaskKey();
        }
    }

    private boolean installed;
    private long totalBytes;
    private String appLink;
    private int index;
    /**
     * Defaults to 1, but fromJson overwrites it with optInt, which yields 0 for an absent key. A
     * restored record whose JSON lacks the key therefore has type 0, not 1.
     */
    private int type = 1;
    private int stage;
    private boolean autoDownload = false;
    private boolean patchApply = false;
    private boolean notify;
    private boolean silent;
    private boolean retry;
    /**
     * Transient and never written by toJsonObject, so a dismissal does not survive a JSON round
     * trip.
     */
    private transient boolean dismissed;
    private boolean shouldShow;
    private boolean wifiOnly;
    private boolean paused;
    /**
     * Changed through setClickCount or the synchronized incrementClickCount, and restored by
     * fromJson with an explicit default of 0.
     */
    private int clickCount = 0;
    private int pauseCount = 0;
    private long maxSpeed;
    private boolean resumeAllowed;
    private boolean landingPage;
    private long lastDuration;
    /**
     * Starts at -1, and the JSON methods neither write nor read it. A restored record therefore
     * also reports -1 until setLastModifiedTime is called.
     */
    private long lastModifiedTime = -1;
    private long updateTime;
    private long startTime;
    private long endTime;
    private long lastInstallTime;
    /**
     * The annotation marks the field as taking AdBaseConstants.FunnelType values. Its default of 1
     * is also the fallback fromJson uses when the key is absent.
     */
    @AdBaseConstants.FunnelType
    private int funnelType = 1;
    /**
     * True both for constructed records that do not override it and for restored records whose
     * JSON lacks the key, because fromJson reads it with a default of true.
     */
    private boolean enableComplianceDialog = true;
    /**
     * enableNewActivity, enableAutoOpen, enableAh and enableAm are written to JSON as 1 or 0 and
     * read back with optInt defaulting to 1, compared against 1. A missing key therefore reads as
     * enabled, while any stored number other than 1 reads as disabled.
     */
    private boolean enableNewActivity = true;
    private boolean enableAutoOpen = true;
    private boolean autoDownloadOnCardShow;
    /**
     * These two flags are public as well as settable. createDownloadController reads them each
     * time it runs, so a direct field write affects the next rebuilt controller.
     */
    public boolean enableAh = true;
    public boolean enableAm = true;


    /**
     * AtomicBoolean lets any thread read, set or compareAndSet these flags without locking.
     * toJsonObject snapshots each one with get, and fromJson restores each one with set on the
     * final field instead of replacing it.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final AtomicBoolean canceled = new AtomicBoolean(false);

    /**
     * hidden, errorCode, errorMessage, status and lastStatus are never written by toJsonObject, so
     * after a JSON round trip they hold their defaults.
     */
    private boolean hidden;
    private int errorCode;
    private String errorMessage;
    private int status;
    private int lastStatus;
    /**
     * Defaults to false, unlike the compliance dialog flag. fromJson uses optBoolean with no
     * default, so a missing key also gives false.
     */
    private boolean enableBackDialog = false;


    public String getAppLink() {
        return appLink;
    }

    public void setEnableComplianceDialog(boolean enableComplianceDialog) {
        this.enableComplianceDialog = enableComplianceDialog;
    }

    @Override
    public boolean isEnableNewActivity() {
        return enableNewActivity;
    }

    public void setEnableNewActivity(boolean enableNewActivity) {
        this.enableNewActivity = enableNewActivity;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getEventTag() {
        return eventTag;
    }

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setAutoDownloadOnCardShow(boolean autoDownloadOnCardShow) {
        this.autoDownloadOnCardShow = autoDownloadOnCardShow;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    // No caller records a status pair on these records, so both read 0.
    public int getStatus() {
        return status;
    }

    public int getLastStatus() {
        return lastStatus;
    }

    public int getModelType() {
        return modelType;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isAutoDownloadOnCardShow() {
        return autoDownloadOnCardShow;
    }

    public boolean isShouldShow() {
        return shouldShow;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public void setEnableAutoOpen(boolean enableAutoOpen) {
        this.enableAutoOpen = enableAutoOpen;
    }

    public boolean isPatchApply() {
        return patchApply;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    public void setResumeAllowed(boolean resumeAllowed) {
        this.resumeAllowed = resumeAllowed;
    }

    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    public void setEnableBackDialog(boolean enableBackDialog) {
        this.enableBackDialog = enableBackDialog;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getStage() {
        return stage;
    }

    /**
     * Synchronized on this instance, so concurrent calls each add exactly one. setClickCount and
     * getClickCount do not take the lock.
     */
    public synchronized void incrementClickCount() {
        this.clickCount++;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setPauseCount(int pauseCount) {
        this.pauseCount = pauseCount;
    }

    /**
     * Locks the same monitor as incrementClickCount, so click and pause increments are serialized
     * against each other as well.
     */
    public synchronized void incrementPauseCount() {
        this.pauseCount++;
    }

    public long getMaxSpeed() {
        return maxSpeed;
    }

    public boolean isResumeAllowed() {
        return resumeAllowed;
    }

    public long getLastDuration() {
        return lastDuration;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public boolean isRetry() {
        return retry;
    }

    public long getStartTime() {
        return startTime;
    }

    // An unset end time falls back to the start time
    public long getEndTime() {
        return endTime == 0 ? startTime : endTime;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    @Override
    public int getFunnelType() {
        return funnelType;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    public long getLastInstallTime() {
        return lastInstallTime;
    }

    public boolean isInstalled() {
        return installed;
    }

    /**
     * Writes each persisted field into a new JSONObject under a key produced by decrypt_string. An
     * exception from any put skips all later puts and is reported to the global handler. The
     * partly filled object is still returned, so the result is never null.
     */
    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{50038, 27, 63, 18}), adId);
            jsonObject.put(decrypt_string.decrypt(new int[]{50034, 31, 55, 10, 6, 36, 19, 30, 7, 23}), extraValue);
            jsonObject.put(decrypt_string.decrypt(new int[]{58326, 187, 154, 185, 177, 147, 174, 162, 164, 183}), logExtra);
            jsonObject.put(decrypt_string.decrypt(new int[]{6105, 180, 157, 182, 174, 183, 181, 182, 184, 189, 138, 173, 184, 173, 172, 170}), type);
            jsonObject.put(decrypt_string.decrypt(new int[]{37144, 117, 72, 121, 123, 115, 121, 127, 125, 86, 121, 117, 125}), packageName);
            jsonObject.put(decrypt_string.decrypt(new int[]{63083, 6, 34, 24, 42, 15}), ad);
            jsonObject.put(decrypt_string.decrypt(new int[]{22657, 236, 213, 232, 236, 228, 210, 245, 224, 236, 241}), startTime);
            jsonObject.put(decrypt_string.decrypt(new int[]{52741, 104, 64, 125, 113, 119, 100, 118}), extra);
            jsonObject.put(decrypt_string.decrypt(new int[]{47760, 253, 198, 245, 226, 227, 249, 255, 254, 211, 255, 244, 245}), versionCode);
            jsonObject.put(decrypt_string.decrypt(new int[]{64008, 101, 94, 109, 122, 123, 97, 103, 102, 70, 105, 101, 109}), versionName);
            jsonObject.put(decrypt_string.decrypt(new int[]{56312, 149, 188, 151, 143, 150, 148, 151, 153, 156, 177, 156}), index);
            jsonObject.put(decrypt_string.decrypt(new int[]{5320, 165, 129, 187, 158, 251, 141, 190, 173, 166, 188}), enableV3Event);
            jsonObject.put(decrypt_string.decrypt(new int[]{ 29415, 138, 180, 132, 130, 137, 130}), retryCount);
            jsonObject.put(decrypt_string.decrypt(new int[]{15249, 252, 212, 231, 244, 255, 229, 197, 240, 246}), clickButtonTag);
            jsonObject.put(decrypt_string.decrypt(new int[]{21881, 20, 60, 15, 28, 23, 13, 43, 28, 31, 28, 11}), refer);
            jsonObject.put(decrypt_string.decrypt(new int[]{25763, 206, 231, 204, 212, 205, 207, 204, 194, 199, 246, 209, 207}), downloadUrl);
            jsonObject.put(decrypt_string.decrypt(new int[]{14651, 86, 126, 85, 90, 89, 87, 94, 121, 90, 88, 80, 127, 82, 90, 87, 84, 92}), enableBackDialog);
            // The three lifecycle flags are stored as plain booleans read once with get, so a flag
            // that changes during serialization may be captured either before or after the change.
            jsonObject.put(decrypt_string.decrypt(new int[]{30575, 7, 14, 28, 60, 10, 1, 11, 38, 1, 28, 27, 14, 3, 3, 41, 6, 1, 6, 28, 7}), this.started.get());
            jsonObject.put(decrypt_string.decrypt(new int[]{45094, 78, 71, 85, 117, 67, 72, 66, 98, 73, 81, 72, 74, 73, 71, 66, 96, 71, 79, 74, 67, 66, 96, 79, 72, 71, 74, 74, 95}), finished.get());
            jsonObject.put(decrypt_string.decrypt(new int[]{31325, 53, 60, 46, 25, 50, 15, 56, 63, 50, 50, 41, 16, 60, 47, 54, 56, 41, 20, 51, 46, 41, 60, 49, 49, 27, 52, 51, 52, 46, 53, 30, 53, 56, 62, 54}), canceled.get());
            jsonObject.put(decrypt_string.decrypt(new int[]{28244, 57, 24, 53, 39, 32, 18, 53, 61, 56, 49, 48, 17, 38, 38, 23, 59, 48, 49}), progress);
            jsonObject.put(decrypt_string.decrypt(new int[]{52855, 26, 59, 22, 4, 3, 49, 22, 30, 27, 18, 19, 50, 5, 5, 58, 4, 16}), appLink);
            jsonObject.put(decrypt_string.decrypt(new int[]{49705, 68, 102, 89, 76, 71, 124, 91, 69}), deepLinkOpenUrl);
            jsonObject.put(decrypt_string.decrypt(new int[]{3658, 39, 6, 35, 36, 33, 7, 37, 46, 47}), linkMode);
            jsonObject.put(decrypt_string.decrypt(new int[]{5420, 65, 104, 67, 91, 66, 64, 67, 77, 72, 97, 67, 72, 73}), downloadMode);
            jsonObject.put(decrypt_string.decrypt(new int[]{10400, 205, 237, 207, 196, 197, 204, 244, 217, 208, 197}), modelType);
            jsonObject.put(decrypt_string.decrypt(new int[]{1375, 50, 30, 47, 47, 17, 62, 50, 58}), appName);
            jsonObject.put(decrypt_string.decrypt(new int[]{57880, 117, 89, 104, 104, 81, 123, 119, 118}), appIcon);
            jsonObject.put(decrypt_string.decrypt(new int[]{12278, 155, 178, 153, 129, 152, 154, 153, 151, 146, 176, 151, 159, 154, 147, 146, 162, 159, 155, 147, 133}), clickCount);
            // Uses the same fallback as getEndTime, so an end time of 0 is written as the start
            // time. For example, a start of 1000 with an end of 0 writes 1000, and fromJson then
            // restores an end time of 1000 rather than 0.
            jsonObject.put(decrypt_string.decrypt(new int[]{26604, 129, 190, 137, 143, 137, 130, 152, 168, 131, 155, 130, 128, 131, 141, 136, 190, 137, 159, 153, 129, 137, 184, 133, 129, 137}), endTime == 0 ? startTime : endTime);
            jsonObject.put(decrypt_string.decrypt(new int[]{33363, 62, 16, 63, 58, 48, 56, 3, 50, 38, 32, 54, 7, 58, 62, 54, 32}), pauseCount);
            jsonObject.put(decrypt_string.decrypt(new int[]{15855, 130, 165, 154, 130, 159, 166, 129, 156, 155, 142, 131, 131, 187, 134, 130, 138}), lastInstallTime);
            jsonObject.put(decrypt_string.decrypt(new int[]{15883, 102, 72, 106, 101, 104, 110, 103, 66, 101, 120, 127, 106, 103, 103, 95, 98, 102, 110}), totalBytes);
            jsonObject.put(decrypt_string.decrypt(new int[]{ 15669, 88, 121, 84, 70, 65, 115, 84, 92, 89, 80, 81, 103, 80, 70, 64, 88, 80, 118, 90, 64, 91, 65}), stage);
            jsonObject.put(decrypt_string.decrypt(new int[]{50415, 130, 166, 156, 186, 159, 139, 142, 155, 138, 171, 128, 152, 129, 131, 128, 142, 139}), autoDownload);
            jsonObject.put(decrypt_string.decrypt(new int[]{24111, 66, 96, 93, 70, 72, 70, 65, 98, 70, 66, 74, 123, 86, 95, 74}), mimeType);
            jsonObject.put(decrypt_string.decrypt(new int[]{27800, 245, 209, 235, 200, 249, 236, 251, 240, 217, 232, 232, 244, 225, 208, 249, 246, 252, 244, 253, 252}), patchApply);
            jsonObject.put(decrypt_string.decrypt(new int[]{44110, 42, 33, 57, 32, 34, 33, 47, 42, 8, 39, 32, 39, 61, 38, 28, 43, 47, 61, 33, 32}), eventTag);
            jsonObject.put(decrypt_string.decrypt(new int[]{51689, 138, 133, 128, 138, 130, 173, 134, 158, 135, 133, 134, 136, 141, 189, 128, 132, 140}), lastDuration);
            jsonObject.put(decrypt_string.decrypt(new int[]{26956, 47, 32, 37, 47, 39, 8, 35, 59, 34, 32, 35, 45, 40, 31, 37, 54, 41}), maxSpeed);
            jsonObject.put(decrypt_string.decrypt(new int[]{36417, 40, 47, 50, 53, 32, 45, 45, 0, 39, 53, 36, 51, 2, 45, 36, 32, 47, 18, 49, 32, 34, 36}), landingPage);
            jsonObject.put(decrypt_string.decrypt(new int[]{11106, 4, 23, 12, 12, 7, 14, 54, 27, 18, 7}), funnelType);
            jsonObject.put(decrypt_string.decrypt(new int[]{26610, 133, 151, 144, 167, 128, 158}), webUrl);
            jsonObject.put(decrypt_string.decrypt(new int[]{58970, 63, 52, 59, 56, 54, 63, 9, 50, 53, 45, 25, 53, 55, 42, 54, 51, 59, 52, 57, 63, 30, 51, 59, 54, 53, 61}), enableComplianceDialog);
            jsonObject.put(decrypt_string.decrypt(new int[]{1279, 150, 140, 190, 138, 139, 144, 187, 144, 136, 145, 147, 144, 158, 155, 176, 145, 188, 158, 141, 155, 172, 151, 144, 136}), autoDownloadOnCardShow);
            // Written as 1 or 0 rather than as a boolean, matching the optInt comparison with 1 in
            // fromJson.
            jsonObject.put(decrypt_string.decrypt(new int[]{7851, 206, 197, 202, 201, 199, 206, 244, 197, 206, 220, 244, 202, 200, 223, 194, 221, 194, 223, 210}), enableNewActivity ? 1 : 0);
            jsonObject.put(decrypt_string.decrypt(new int[]{35192, 29, 22, 25, 26, 20, 29, 39, 8, 25, 13, 11, 29}), enableAutoOpen ? 1 : 0);
            jsonObject.put(decrypt_string.decrypt(new int[]{48835, 166, 173, 162, 161, 175, 166, 156, 162, 171}), enableAh ? 1 : 0);
            jsonObject.put(decrypt_string.decrypt(new int[]{31020, 73, 66, 77, 78, 64, 73, 115, 77, 65}), enableAm ? 1 : 0);
            // putOpt leaves out null values, but the boxed boolean here is never null, so with a
            // non-null key the entry is always added, just as put would.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{51957, 156, 155, 129, 144, 155, 129, 170, 159, 128, 152, 133, 170, 151, 135, 154, 130, 134, 144, 135, 170, 134, 128, 150, 150, 144, 134, 134}), shouldShow);
            jsonObject.put(decrypt_string.decrypt(new int[]{20634, 238, 251, 233, 241, 197, 241, 255, 227}), taskKey);
            // The same reasoning applies to this boxed long: with a non-null key, putOpt always
            // adds the entry.
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{64425, 196, 200, 219, 194, 204, 221, 246, 192, 199, 218, 221, 200, 197, 197, 246, 207, 192, 199, 192, 218, 193, 246, 202, 193, 204, 202, 194, 246, 218, 221, 200, 219, 221, 246, 221, 192, 196, 204, 218, 221, 200, 196, 217}), totalSize);
        } catch (Exception e) {
            // The handler receives the exception and a message built by decrypt_string; nothing is
            // rethrown, so the caller cannot tell a partial result from a complete one.
            DownloadGlobals.getExceptionHandler().handleException(e, decrypt_string.decrypt(new int[]{51944, 166, 137, 156, 129, 158, 141, 172, 135, 159, 134, 132, 135, 137, 140, 165, 135, 140, 141, 132, 200, 156, 135, 162, 155, 135, 134}));
        }
        return jsonObject;
    }

    /**
     * Rebuilds a record from the shape toJsonObject writes. Each key read here must decode to the
     * same text its writer used, or that field silently takes its opt default. A null argument
     * returns null; otherwise a record is always returned, even when parsing stops part way.
     */
    public static AdDownloadInfo2 fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        AdDownloadInfo2 downloadInfo2 = new AdDownloadInfo2();
        try {
            // The id, extra value, start, end and last install times, and totalBytes are read with
            // JsonUtils.getLong. maxSpeed, lastDuration and totalSize use optLong instead.
            downloadInfo2.setAdId2(JsonUtils.getLong(jsonObject, decrypt_string.decrypt(new int[]{7357, 208, 244, 217})));
            downloadInfo2.setExtraValue2(JsonUtils.getLong(jsonObject, decrypt_string.decrypt(new int[]{54889, 4, 44, 17, 29, 63, 8, 5, 28, 12})));
            // optString returns an empty string instead of null for a missing key, so restored
            // string fields are non-null even where a constructed record held null.
            downloadInfo2.setLogExtra2(jsonObject.optString(decrypt_string.decrypt(new int[]{51370, 199, 230, 197, 205, 239, 210, 222, 216, 203})));
            downloadInfo2.setType(jsonObject.optInt(decrypt_string.decrypt(new int[]{38812, 241, 216, 243, 235, 242, 240, 243, 253, 248, 207, 232, 253, 232, 233, 239})));
            downloadInfo2.setPackageName2(jsonObject.optString(decrypt_string.decrypt(new int[]{2095, 66, 127, 78, 76, 68, 78, 72, 74, 97, 78, 66, 74})));
            downloadInfo2.setAd(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{37588, 185, 157, 167, 149, 176}), true));
            // Goes through setStartTime, which drops non-positive values. Because the private
            // constructor leaves startTime at 0, a stored 0 or negative value leaves the start
            // time at 0.
            downloadInfo2.setStartTime(JsonUtils.getLong(jsonObject, decrypt_string.decrypt(new int[]{2400, 13, 52, 9, 13, 5, 51, 20, 1, 13, 16})));
            downloadInfo2.setVersionCode2(jsonObject.optInt(decrypt_string.decrypt(new int[]{35929, 52, 15, 60, 43, 42, 48, 54, 55, 26, 54, 61, 60})));
            downloadInfo2.setVersionName2(jsonObject.optString(decrypt_string.decrypt(new int[]{18362, 215, 236, 223, 200, 201, 211, 213, 212, 244, 219, 215, 223})));
            downloadInfo2.setIndex(jsonObject.optInt(decrypt_string.decrypt(new int[]{382, 19, 58, 17, 9, 16, 18, 17, 31, 26, 55, 26})));
            downloadInfo2.setEnableV3Event(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{12387, 14, 42, 16, 53, 80, 38, 21, 6, 13, 23})));
            downloadInfo2.setRetryCount(jsonObject.optInt(decrypt_string.decrypt(new int[]{17050, 247, 201, 249, 255, 244, 255})));
            downloadInfo2.setClickButtonTag2(jsonObject.optString(decrypt_string.decrypt(new int[]{27899, 150, 190, 141, 158, 149, 143, 175, 154, 156})));
            downloadInfo2.setRefer2(jsonObject.optString(decrypt_string.decrypt(new int[]{59981, 32, 8, 59, 40, 35, 57, 31, 40, 43, 40, 63})));
            downloadInfo2.setDownloadUrl2(jsonObject.optString(decrypt_string.decrypt(new int[]{29091, 206, 231, 204, 212, 205, 207, 204, 194, 199, 246, 209, 207})));
            downloadInfo2.setEnableBackDialog(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{18441, 100, 76, 103, 104, 107, 101, 108, 75, 104, 106, 98, 77, 96, 104, 101, 102, 110})));
            // set is applied to the existing final atomics, so every restored record keeps its own
            // three flag objects.
            downloadInfo2.started.set(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{60867, 171, 162, 176, 144, 166, 173, 167, 138, 173, 176, 183, 162, 175, 175, 133, 170, 173, 170, 176, 171})));
            downloadInfo2.finished.set(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{26826, 162, 171, 185, 153, 175, 164, 174, 142, 165, 189, 164, 166, 165, 171, 174, 140, 171, 163, 166, 175, 174, 140, 163, 164, 171, 166, 166, 179})));
            downloadInfo2.canceled.set(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{52507, 115, 122, 104, 95, 116, 73, 126, 121, 116, 116, 111, 86, 122, 105, 112, 126, 111, 82, 117, 104, 111, 122, 119, 119, 93, 114, 117, 114, 104, 115, 88, 115, 126, 120, 112})));
            downloadInfo2.setProgress(jsonObject.optInt(decrypt_string.decrypt(new int[]{61808, 29, 60, 17, 3, 4, 54, 17, 25, 28, 21, 20, 53, 2, 2, 51, 31, 20, 21})));
            downloadInfo2.setAppLink(jsonObject.optString(decrypt_string.decrypt(new int[]{20182, 187, 154, 183, 165, 162, 144, 183, 191, 186, 179, 178, 147, 164, 164, 155, 165, 177})));
            downloadInfo2.setDeepLinkOpenUrl(jsonObject.optString(decrypt_string.decrypt(new int[]{56917, 56, 26, 37, 48, 59, 0, 39, 57})));
            downloadInfo2.setLinkMode2(jsonObject.optInt(decrypt_string.decrypt(new int[]{43225, 180, 149, 176, 183, 178, 148, 182, 189, 188})));
            downloadInfo2.setDownloadMode2(jsonObject.optInt(decrypt_string.decrypt(new int[]{22713, 212, 253, 214, 206, 215, 213, 214, 216, 221, 244, 214, 221, 220})));
            downloadInfo2.setModelType2(jsonObject.optInt(decrypt_string.decrypt(new int[]{18705, 124, 92, 126, 117, 116, 125, 69, 104, 97, 116})));
            downloadInfo2.setAppName2(jsonObject.optString(decrypt_string.decrypt(new int[]{23727, 194, 238, 223, 223, 225, 206, 194, 202})));
            downloadInfo2.setAppIcon2(jsonObject.optString(decrypt_string.decrypt(new int[]{18839, 250, 214, 231, 231, 222, 244, 248, 249})));
            downloadInfo2.setClickCount(jsonObject.optInt(decrypt_string.decrypt(new int[]{6259, 30, 55, 28, 4, 29, 31, 28, 18, 23, 53, 18, 26, 31, 22, 23, 39, 26, 30, 22, 0}),0));
            // Unlike the start time, the end time is stored as given, with no guard. A stored 0
            // makes getEndTime fall back to the start time.
            downloadInfo2.setEndTime(JsonUtils.getLong(jsonObject, decrypt_string.decrypt(new int[]{53753, 148, 171, 156, 154, 156, 151, 141, 189, 150, 142, 151, 149, 150, 152, 157, 171, 156, 138, 140, 148, 156, 173, 144, 148, 156})));
            downloadInfo2.setPauseCount(jsonObject.optInt(decrypt_string.decrypt(new int[]{49674, 103, 73, 102, 99, 105, 97, 90, 107, 127, 121, 111, 94, 99, 103, 111, 121})));
            downloadInfo2.setLastInstallTime(JsonUtils.getLong(jsonObject, decrypt_string.decrypt(new int[]{ 51239, 74, 109, 82, 74, 87, 110, 73, 84, 83, 70, 75, 75, 115, 78, 74, 66})));
            downloadInfo2.setTotalBytes(JsonUtils.getLong(jsonObject, decrypt_string.decrypt(new int[]{ 4315, 182, 152, 186, 181, 184, 190, 183, 146, 181, 168, 175, 186, 183, 183, 143, 178, 182, 190})));
            downloadInfo2.setStage(jsonObject.optInt(decrypt_string.decrypt(new int[]{ 62250, 71, 102, 75, 89, 94, 108, 75, 67, 70, 79, 78, 120, 79, 89, 95, 71, 79, 105, 69, 95, 68, 94})));
            downloadInfo2.setEventTag(jsonObject.optString(decrypt_string.decrypt(new int[]{ 53566, 90, 81, 73, 80, 82, 81, 95, 90, 120, 87, 80, 87, 77, 86, 108, 91, 95, 77, 81, 80})));
            downloadInfo2.setMaxSpeed(jsonObject.optLong(decrypt_string.decrypt(new int[]{23240, 171, 164, 161, 171, 163, 140, 167, 191, 166, 164, 167, 169, 172, 155, 161, 178, 173})));
            downloadInfo2.setLastDuration(jsonObject.optLong(decrypt_string.decrypt(new int[]{19125, 214, 217, 220, 214, 222, 241, 218, 194, 219, 217, 218, 212, 209, 225, 220, 216, 208})));
            downloadInfo2.setAutoDownload(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{ 40807, 10, 46, 20, 50, 23, 3, 6, 19, 2, 35, 8, 16, 9, 11, 8, 6, 3})));
            downloadInfo2.setMimeType2(jsonObject.optString(decrypt_string.decrypt(new int[]{ 24747, 198, 228, 217, 194, 204, 194, 197, 230, 194, 198, 206, 255, 210, 219, 206})));
            downloadInfo2.setPatchApply(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{25808, 189, 153, 163, 128, 177, 164, 179, 184, 145, 160, 160, 188, 169, 152, 177, 190, 180, 188, 181, 180})));
            downloadInfo2.setLandingPage(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{57565, 180, 179, 174, 169, 188, 177, 177, 156, 187, 169, 184, 175, 158, 177, 184, 188, 179, 142, 173, 188, 190, 184})));
            // The explicit default of 1 gives an absent key the same funnel type as the field
            // initializer.
            downloadInfo2.setFunnelType(jsonObject.optInt(decrypt_string.decrypt(new int[]{47338, 140, 159, 132, 132, 143, 134, 190, 147, 154, 143}),1));
            downloadInfo2.setWebUrl(jsonObject.optString(decrypt_string.decrypt(new int[]{ 12846, 89, 75, 76, 123, 92, 66})));
            // A default of true matches the field initializer, so JSON without this key keeps the
            // compliance dialog enabled.
            downloadInfo2.setEnableComplianceDialog(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{ 60922, 159, 148, 155, 152, 150, 159, 169, 146, 149, 141, 185, 149, 151, 138,150, 147, 155, 148, 153, 159, 190, 147, 155, 150, 149, 157}),true));
            downloadInfo2.setAutoDownloadOnCardShow(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{ 39296, 233, 243, 193, 245, 244, 239, 196, 239, 247, 238, 236, 239, 225, 228, 207, 238, 195, 225, 242, 228, 211, 232, 239, 247})));
            // A missing key gives 1 and thus true, and a stored 0 gives false. A stored 2 also
            // gives false, because only exactly 1 counts as enabled.
            downloadInfo2.setEnableNewActivity(jsonObject.optInt(decrypt_string.decrypt(new int[]{ 31011, 70, 77, 66, 65, 79, 70, 124, 77, 70, 84, 124, 66, 64, 87, 74, 85, 74, 87, 90}),1) == 1 );
            downloadInfo2.setEnableAutoOpen(jsonObject.optInt(decrypt_string.decrypt(new int[]{ 40389, 160, 171, 164, 167, 169, 160, 154, 181, 164, 176, 182, 160}),1) == 1);
            downloadInfo2.setEnableAh(jsonObject.optInt(decrypt_string.decrypt(new int[]{ 22539, 110, 101, 106, 105, 103, 110, 84, 106, 99}),1) == 1);
            downloadInfo2.setEnableAm(jsonObject.optInt(decrypt_string.decrypt(new int[]{ 65169, 244, 255, 240, 243, 253, 244, 206, 240, 252}), 1) == 1);
            // optJSONObject returns null when the key is missing or does not hold an object, so
            // extra may be null after a restore.
            downloadInfo2.setExtra2(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{6193, 92, 116, 73, 69, 67, 80, 66})));
            downloadInfo2.setShouldShow(jsonObject.optBoolean(decrypt_string.decrypt(new int[] {22640, 25, 30, 4, 21, 30, 4, 47, 26, 5, 29, 0, 47, 18, 2, 31, 7, 3, 21, 2, 47, 3, 5, 19, 19, 21, 3, 3})));
            downloadInfo2.setTaskKey2(jsonObject.optString(decrypt_string.decrypt(new int[] {42918, 210, 199, 213, 205, 249, 205, 195, 223})));
            // optLong yields 0 when the key is missing, so totalSize reads 0 in that case.
            downloadInfo2.setTotalSize(jsonObject.optLong(decrypt_string.decrypt(new int[] {29144, 181, 185, 170, 179, 189, 172, 135, 177, 182, 171, 172, 185, 180, 180, 135, 190, 177, 182, 177, 171, 176, 135, 187, 176, 189, 187, 179, 135, 171, 172, 185, 170, 172, 135, 172, 177, 181, 189, 171, 172, 185, 181, 168})));
        } catch (Exception e) {
            // On failure the record keeps the values set before the exception, and every later
            // field keeps its constructor default.
            DownloadGlobals.getExceptionHandler().handleException(e, decrypt_string.decrypt(new int[]{4067, 173, 130, 151, 138, 149, 134, 167, 140, 148, 141, 143, 140, 130, 135, 174, 140, 135, 134, 143, 195, 133, 145, 140, 142, 169, 144, 140, 141}));
        }
        return downloadInfo2;
    }


    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isLandingPage() {
        return landingPage;
    }

    public void setLandingPage(boolean landingPage) {
        this.landingPage = landingPage;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isNotify() {
        return notify;
    }

    public int getProgress() {
        return progress;
    }

    public void setVersionCode2(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName2(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName2(String packageName) {
        this.packageName = packageName;
    }

    public void setExtraValue2(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setAdId2(long adId) {
        this.adId = adId;
    }

    public void setLogExtra2(String logExtra) {
        this.logExtra = logExtra;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtra2(JSONObject extra) {
        this.extra = extra;
    }

    public void setModelType2(int modelType) {
        this.modelType = modelType;
    }

    public void setEnableAh(boolean enableAh) {
        this.enableAh = enableAh;
    }

    public void setEnableAm(boolean enableAm) {
        this.enableAm = enableAm;
    }


    /**
     * The value is replaced on every call, with no comparison to the current value, so keeping a
     * maximum depends on callers comparing first.
     */
    public void setMaxSpeed(long maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    // Non-positive values keep the current start time
    public void setStartTime(long startTime) {
        if (startTime > 0) {
            this.startTime = startTime;
        }
    }

    /**
     * Stores any value, including 0 or a negative one; only setStartTime filters its input.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLinkMode2(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setDownloadMode2(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setAppName2(String appName) {
        this.appName = appName;
    }

    public void setAppIcon2(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public int getPauseCount() {
        return pauseCount;
    }

    /**
     * installed is not persisted; toJsonObject writes only lastInstallTime.
     */
    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setLastInstallTime(long lastInstallTime) {
        this.lastInstallTime = lastInstallTime;
    }

    public long getLastModifiedTime() {
        return lastModifiedTime;
    }

    public void setLastModifiedTime(long lastModifiedTime) {
        this.lastModifiedTime = lastModifiedTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns updateTime as set by setUpdateTime. It is not persisted, so a restored record reads
     * 0 here until it is set again.
     */
    public long getLastStatusTime() {
        return updateTime;
    }

    /**
     * Returns the constant -1; this record stores no call scene.
     */
    @Override
    public int getCallScene() {
        return -1;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public int getType() {
        return type;
    }

    public void setMimeType2(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPatchApply(boolean patchApply) {
        this.patchApply = patchApply;
    }

    public void setDeepLinkOpenUrl(String deepLinkOpenUrl) {
        this.deepLinkOpenUrl = deepLinkOpenUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setRefer2(String refer) {
        this.refer = refer;
    }

    public void setClickButtonTag2(String clickButtonTag) {
        this.clickButtonTag = clickButtonTag;
    }

    public void setDownloadUrl2(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public String getAppName() {
        return appName;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLastDuration(long lastDuration) {
        this.lastDuration = lastDuration;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public String getTaskKey2() {
        return taskKey;
    }

    public void setTaskKey2(String taskKey) {
        this.taskKey = taskKey;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    @Override
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public void setEnableV3Event(boolean enableV3Event) {
        this.enableV3Event = enableV3Event;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getDeepLinkOpenUrl() {
        return deepLinkOpenUrl;
    }

    /**
     * Returns null, as do getDownloadParams, getDownloadSettings, getExtraObject and
     * getClickTrackUrls, so interface callers get null from each of these for this record type.
     */
    @Override
    public JSONObject getEventExtra() {
        return null;
    }

    /**
     * Delegates to createDownloadController, so each call is built from the current field values,
     * and setter changes made between calls are reflected.
     */
    @Override
    public DownloadController getDownloadController() {
        return this.createDownloadController();
    }

    /**
     * Delegates to createAdDownloadModel and rebuilds on every call, including a fresh DeepLink
     * wrapper.
     */
    @Override
    public DownloadModel getDownloadModel() {
        return this.createAdDownloadModel();
    }

    /**
     * Delegates to createAdDownloadEventConfig and rebuilds from the three event fields on every
     * call.
     */
    @Override
    public DownloadEventConfig getDownloadEventConfig() {
        return this.createAdDownloadEventConfig();
    }

    @Override
    public JSONObject getDownloadParams() {
        return null;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return null;
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public List<String> getClickTrackUrls() {
        return null;
    }

    @Override
    public long getAdId() {
        return adId;
    }
}
