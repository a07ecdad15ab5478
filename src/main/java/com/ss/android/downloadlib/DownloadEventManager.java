/*
 * Turns the lifecycle of ad-linked downloads into analytics events, from start through timeout,
 * install and expiry. handleDownloadStart promotes a type 1 record to type 2, resolves its real
 * package name and reports the start. scheduleTimeout arms a DelayedDownloadTask that computes a
 * status code and then chains scheduleDelayedCheck into reportDownloadEvent. onAppInstalled and
 * reportDownloadFinish report completion once per record, guarded by the record's atomic started
 * flag. Foreground and background changes call the throttled scheduleCheck, whose
 * DownloadCheckTask sweeps every record through checkDownloads and deletes those that are finished
 * or expired.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.DownloadCheckListener;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadCompatUtils;
import com.ss.android.downloadlib.ads.DownloadJsonHelper;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.AdDownloadHandler;
import com.ss.android.downloadlib.addownload.WifiRetryHelper;
import com.ss.android.downloadlib.addownload.clean.DownloadStateCache;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.addownload.model.DownloadRetryTracker;
import com.ss.android.downloadlib.addownload.pending.PendingInstallManager;
import com.ss.android.downloadlib.addownload.report.AdDownloadReporter;
import com.ss.android.downloadlib.impl.AdDownloadController2;
import com.ss.android.downloadlib.launch.AdDownloadLauncher;
import com.ss.android.downloadlib.launch.DownloadAdHelper;
import com.ss.android.downloadlib.launch.DownloadCallback;
import com.ss.android.downloadlib.launch.DownloadMonitor;
import com.ss.android.downloadlib.launch.LaunchChecker;
import com.ss.android.downloadlib.launch.LaunchResultListener;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadRecord;
import com.ss.android.socialbase.appdownloader.InstallHelper;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionHelper;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.ApkInstallListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.log.DownloadLog;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.network.NetworkSpeedTracker;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One lazily created instance serves as the checker, the install-result callback, the
 * APK-installed listener and the foreground listener. The state it shares between threads is
 * pendingTask and lastCheckTime.
 */
public class DownloadEventManager implements
        DownloadCheckListener,
        InstallHelper.ResultCallback,
        ApkInstallListener,
        ForegroundMonitor.ForegroundListener {

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile DownloadEventManager instance = null;
    /**
     * Holds the most recent task armed by scheduleTimeout. cancelPendingTask only touches the task
     * and drops this reference. The task stays queued on the executor, and when it runs it sees
     * startTime > createTime.
     */
    private DelayedDownloadTask pendingTask;
    /**
     * Wall-clock time of the last check that scheduleCheck accepted. Zero means no check has run
     * yet, which selects the longer 8 s first delay.
     */
    private long lastCheckTime;
    private static String logTag = "p";

    /**
     * Registration happens on the first getInstance call, so no install or foreground callbacks
     * reach this class before then. Because the class is a singleton, it registers once.
     */
    private DownloadEventManager() {
        InstallHelper.setResultCallback(this);
        ForegroundMonitor.getInstance().registerListener(this);
    }

    /**
     * Lets the anonymous listeners below log under the same tag as the rest of the class.
     */
    public static String getTag() {
        return logTag;
    }

    /**
     * Returns the package name the downloaded APK will really install as. If the archive parses to
     * a different name than the recorded one, it reports a mismatch event and returns the
     * archive's name. Otherwise it returns the recorded name.
     */
    public static String resolveInstalledPackage(@NonNull DownloadInfo downloadInfo, @NonNull AdDownloadInfo2 adDownloadInfo) {
        // The APK path is built from the save directory plus the file name, not from
        // getTargetFilePath.
        File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());

        String packageName = null;
        if (file.exists()) {
            try {
                PackageManager pm = DownloadGlobals.getContext().getPackageManager();
                // getPackageArchiveInfo parses the APK without installing it. A missing file, a
                // parse failure or a thrown exception leaves packageName null, so the method falls
                // back to the recorded name.
                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), AppInstallHelper.getPackageFlags());
                if (info != null) {
                    packageName = info.packageName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Example: the record says "a.b" but the archive declares "a.c". An event carrying both
        // names is sent, and "a.c" is returned. If the two names match, or the archive could not
        // be read, the recorded name is used.
        if (!TextUtils.isEmpty(packageName) && !packageName.equals(downloadInfo.getPackageName())) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{54038, 100, 115, 119, 122, 73, 102, 119, 117, 125, 119, 113,
                        115, 73, 120, 119, 123, 115}), packageName);
                jsonObject.put(decrypt_string.decrypt(new int[]{5844, 189, 186, 164, 161, 160, 139, 164, 181, 183, 191,
                        181, 179, 177, 139, 186, 181, 185, 177}), downloadInfo.getPackageName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DownloadEventLogger.getInstance().sendLabeledEventWithExtra(
                    decrypt_string.decrypt(new int[]{24452, 225, 233, 230, 225, 224, 225, 224, 219, 229, 224}),
                    decrypt_string.decrypt(new int[]{55734, 198, 215, 213, 221, 215, 209, 211, 233, 216, 215, 219, 211,
                            233, 211, 196, 196, 217, 196}), jsonObject, adDownloadInfo);
            // Returning the archive's name means handleDownloadStart binds the URL to the package
            // that will actually appear when the app is installed.
            return packageName;
        }
        return downloadInfo.getPackageName();
    }

    /**
     * Static bridge that lets DownloadCheckTask reach the private checkDownloads on a given
     * manager instance.
     */
    public static void runCheck(DownloadEventManager downloadEventManager, ConcurrentHashMap concurrentHashMap, int event) {
        downloadEventManager.checkDownloads(concurrentHashMap, event);
    }

    /**
     * Despite its name, this adds storage figures: free space in MB, the download's total size in
     * MB, and their ratio. It returns the same JSONObject so calls can be chained.
     */
    public static JSONObject appendSpeedInfo(JSONObject json, DownloadInfo info) {
        // A null argument leaves the JSON untouched, and a null json is returned as null.
        if (json == null || info == null) {
            return json;
        }

        // A per-download setting with default 1 gates these fields. Only an explicit 0 turns them
        // off.
        if (DownloadSettings.forId(info.getId()).getInt(decrypt_string.decrypt(new int[]{46079, 155, 144, 136, 145, 147,
                144, 158, 155, 160, 154, 137, 154, 145, 139, 160, 144, 143, 139}), 1) == 0) {
            return json;
        }
        try {
            // Byte counts are divided by 1024 * 1024 to get MB. For example, 2,147,483,648 free
            // bytes becomes 2048.0.
            long availableBytes = AdEventUtils.getAvailableSpace(0L);
            json.put(decrypt_string.decrypt(new int[]{46419, 50, 37, 50, 58, 63, 50, 49, 63, 54, 12, 32, 35, 50,
                    48, 54}), (double) availableBytes / (double) (1024 * 1024));

            long totalSize = info.getTotalBytes();
            json.put(decrypt_string.decrypt(new int[]{20672, 161, 176, 171, 159, 179, 169, 186, 165}),
                    (double) totalSize / (double) (1024 * 1024));
            // The ratio is written only when both values are positive, which avoids dividing by
            // zero. For example, 2048 MB free and 512 MB total gives 4.0.
            if (availableBytes > 0 && totalSize > 0) {
                json.put(decrypt_string.decrypt(new int[]{49875, 178, 165, 178, 186, 191, 178, 177, 191, 182, 140,
                        160, 163, 178, 176, 182, 140, 161, 178, 167, 186, 188}), (double) availableBytes / (double) totalSize);
            }
        } catch (Throwable t) {
            // On failure, any fields already written stay in the JSON.
            t.printStackTrace();
        }

        return json;
    }

    /**
     * Synchronized so two callers cannot both touch and clear the same task. Touching stamps
     * startTime, and computeStatus later reads that stamp to return 2003 or 2004 instead of 2000.
     */
    public synchronized void cancelPendingTask() {
        if (pendingTask != null) {
            DelayedDownloadTask.touch(pendingTask);
            pendingTask = null;
        }
    }

    /**
     * Double-checked locking. The unsynchronized first check avoids taking the lock once the
     * instance exists.
     */
    public static DownloadEventManager getInstance() {
        if (instance == null) {
            synchronized (DownloadEventManager.class) {
                if (instance == null) {
                    instance = new DownloadEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * Handles the first start of an ad-linked download: it binds the URL to a package, promotes
     * the record and reports the start. For downloads with one specific MIME type it also hashes
     * the file, saves a pending-install record and reports.
     */
    @WorkerThread
    public static void handleDownloadStart(DownloadInfo downloadInfo, AdDownloadInfo2 adDownloadInfo) {
        // The class lock serializes concurrent start callbacks, so two threads cannot both promote
        // and save the same record.
        synchronized (DownloadEventManager.class) {
            if (downloadInfo == null) {
                DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{385, 238, 239, 197, 238, 246, 239, 237,
                        238, 224, 229, 199, 232, 239, 232, 242, 233, 161, 232, 239, 231, 238, 161, 239, 244, 237, 237}));
                return;
            }

            if (adDownloadInfo == null) {
                DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{17715, 92, 93, 119, 92, 68, 93, 95, 92,
                        82, 87, 117, 90, 93, 90, 64, 91, 19, 93, 82, 71, 90, 69, 86, 126, 92, 87, 86, 95, 19, 93, 70, 95, 95}));
                return;
            }
            // Only type 1 records go on. The record is switched to type 2 below, so a repeated
            // call with the same object returns here.
            if (adDownloadInfo.getType() != 1) {
                return;
            }
            AdDownloadController2.getInstance().onResumeEvent(adDownloadInfo);
            // The package is resolved before binding, so the URL-to-package mapping and the ad
            // lookup both use the name the archive declares.
            String packageName = resolveInstalledPackage(downloadInfo, adDownloadInfo);
            AdDownloadManager.getInstance().bindPackage(downloadInfo.getUrl(), packageName);
            // The returned map holds the ads for this URL and package. The current record is put
            // into it so the whole set is saved together.
            Map<Long, AdDownloadInfo2> adAppInfoMap = AdDownloadManager.getInstance().getAdsByUrl(downloadInfo.getUrl(), packageName);
            // The start time stamped here is later measured by checkRetryState and by the
            // age-based expiry checks in checkDownloads.
            adDownloadInfo.setStartTime(System.currentTimeMillis());
            adDownloadInfo.setType(2);
            adDownloadInfo.setPackageName2(packageName);
            adAppInfoMap.put(adDownloadInfo.getAdId(), adDownloadInfo);
            DownloadRecordStore.getInstance().saveRecords(adAppInfoMap.values());
            // Sends the start event and resets the record's event tag. Later start events
            // therefore use the default tag.
            updateDownloadInfo(adDownloadInfo);
            DownloadHandlerManager.getInstance().dispatchDownloadInfo(downloadInfo, packageName);
            // The extra steps below run only when the MIME type equals this fixed string. Any
            // other type is promoted and reported, but gets no hashing or pending-install record.
            if (decrypt_string.decrypt(new int[]{17525, 20, 5, 5, 25, 28, 22, 20, 1, 28, 26, 27, 90, 3, 27,
                    17, 91, 20, 27, 17, 7, 26, 28, 17, 91, 5, 20, 22, 30, 20, 18, 16, 88, 20, 7, 22, 29, 28,
                    3, 16}).equals(downloadInfo.getMimeType())) {
                DownloadSettingHelper downloadSettings = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) adDownloadInfo);
                // The record is submitted to WifiRetryHelper only when both the ad setting and the
                // global extra JSON value differ from 1. Both default to 1, so by default nothing
                // is submitted.
                if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{36325, 128, 139, 132, 135, 137, 128, 186,
                        132, 149, 149, 186, 140, 139, 150, 145, 132, 137, 137, 186, 151, 128, 134, 128, 140, 147, 128,
                        151}), 1) != 1) {
                    JSONObject json = DownloadGlobals.getExtraJson();
                    if (json.optInt(decrypt_string.decrypt(new int[]{38435, 70, 77, 66, 65, 79, 70, 124, 66, 83, 83,
                            124, 74, 77, 80, 87, 66, 79, 79, 124, 81, 70, 64, 70, 74, 85, 70, 81}), 1) != 1) {
                        WifiRetryHelper.getInstance().submitAd(adDownloadInfo);
                    }
                }
                // Hashes the target file on the IO executor. computeResultCode later compares a
                // stored MD5 keyed by ad id against the installed app.
                getInstance().cacheApkInfo(downloadInfo, adDownloadInfo);
                if (adDownloadInfo.isEnableBackDialog()) {
                    // A pending-install record is saved only for ads that enable the back dialog.
                    PendingInstallManager.getInstance().saveRecord(downloadInfo.getId(), adDownloadInfo.getAdId(), adDownloadInfo.getExtraValue(), packageName, downloadInfo.getTitle(), adDownloadInfo.getLogExtra(), downloadInfo.getTargetFilePath());
                }
                AdDownloadReporter.report(downloadInfo, adDownloadInfo.getAdId(), adDownloadInfo.getLogExtra(), packageName);
            }
        }
    }

    /**
     * Computes the MD5 of the finished download and stores it in private shared preferences under
     * the ad id. It returns early on null inputs, when the setting is 0, or when the path is
     * empty.
     */
    public void cacheApkInfo(DownloadInfo downloadInfo, AdDownloadInfo2 adDownloadInfo) {
        if (downloadInfo == null || adDownloadInfo == null) {
            return;
        }
        DownloadSettings setting = DownloadSettings.forId(downloadInfo.getId());
        // Default 1 keeps caching on. Only an explicit 0 disables it.
        if (setting.getInt(decrypt_string.decrypt(new int[]{33659, 18, 21, 8, 15, 26, 23, 23, 36, 29, 18, 21, 18, 8,
                19, 36, 24, 19, 30, 24, 16, 36, 15, 15, 22, 31, 78}), 1) == 0) {
            return;
        }
        String filePath = downloadInfo.getTargetFilePath();
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // Hashing runs off the caller's thread. filePath and adDownloadInfo are captured by the
        // Runnable, so the record's current ad id is read when the task runs.
        ExecutorManager.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                String md5 = DownloadCompatUtils.getFileMd5(filePath);
                // An empty hash is not stored, so an earlier stored value is not overwritten with
                // nothing.
                if (TextUtils.isEmpty(md5)) {
                    return;
                }
                // apply() writes asynchronously. A read made right after this may briefly see the
                // previous value.
                DownloadGlobals.getContext()
                        .getSharedPreferences(decrypt_string.decrypt(new int[]{23657, 26, 25, 54, 29, 29, 13, 6, 30,
                                7, 5, 6, 8, 13, 12, 27, 54, 4, 13, 92}), Context.MODE_PRIVATE)
                        .edit()
                        .putString(String.valueOf(adDownloadInfo.getAdId()), md5)
                        .apply();
            }
        });
    }

    /**
     * The pending timeout task is touched first, so when it fires computeStatus reports 2003 or
     * 2004. Then a sweep is requested with source code 5.
     */
    @Override
    public void onForeground() {
        DownloadLog.logInfo(logTag, decrypt_string.decrypt(new int[]{11835, 84, 85, 122, 75, 75, 125, 84, 73, 94, 92,
                73, 84, 78, 85, 95, 19, 18}));
        cancelPendingTask();
        scheduleCheck(5);
    }

    /**
     * Unlike onForeground, this leaves the pending timeout task alone and only requests a sweep,
     * with source code 6.
     */
    @Override
    public void onBackground() {
        DownloadLog.logInfo(logTag, decrypt_string.decrypt(new int[]{12260, 139, 138, 165, 148, 148, 166, 133, 135,
                143, 131, 150, 139, 145, 138, 128, 204, 205}));
        scheduleCheck(6);
    }

    /**
     * Returns 1 to keep a type 1 record for now, and 0 or -1 to let checkDownloads test it for
     * expiry. It reports a one-time event when a record is first seen stopped outside its time
     * window.
     */
    private int checkRetryState(AdDownloadInfo2 adDownloadInfo) {
        DownloadSettings setting = DownloadSettings.forId(adDownloadInfo.getIndex());
        double hours = setting.getDouble(decrypt_string.decrypt(new int[]{57873, 117, 126, 102, 127, 125, 126, 112,
                117, 78, 119, 112, 120, 125, 116, 117, 78, 119, 120, 127, 112, 125, 125, 104, 78, 121, 126, 100, 99,
                98}), 48.0);
        // A window of zero or fewer hours disables the check and returns -1.
        if (hours <= 0) {
            return -1;
        }
        long startTime = adDownloadInfo.getStartTime();

        // With the default of 48 hours the window is 172,800,000 ms. A record started 10 hours ago
        // returns 1 and is skipped in this sweep.
        if (System.currentTimeMillis() - startTime < hours * 60 * 60 * 1000) {
            return 1;
        }
        // A record already marked finished is not reported again. Returning 0 lets checkDownloads
        // decide on expiry.
        if (adDownloadInfo.finished.get()) {
            return 0;
        }

        Downloader downloader = Downloader.getInstance(DownloadGlobals.getContext());
        DownloadInfo downloadInfo = downloader.getDownloadInfo(adDownloadInfo.getIndex());
        // No download entry exists for the record's index, so there is nothing to inspect and -1
        // lets the record expire.
        if (downloadInfo == null) {
            return -1;
        }

        int status = downloadInfo.getRealStatus();
        // Real statuses -3 and -4 return -1 without an event.
        if (status == -3 || status == -4) {
            return -1;
        }
        // A download still in progress keeps the record, even though its window has passed.
        if (DownloadStatus.isDownloading(status)) {
            return 1;
        }
        // compareAndSet lets exactly one caller flip finished and send the event. A losing or
        // repeated caller falls through to return 1.
        if (adDownloadInfo.finished.compareAndSet(false, true)) {
            try {
                JSONObject extra = new JSONObject();
                fillDownloadInfo(extra, downloadInfo);
                extra.putOpt(decrypt_string.decrypt(new int[]{53345, 5, 14, 22, 15, 13, 14, 0, 5, 62, 18, 21, 0, 21,
                        20, 18}), status);
                extra.putOpt(decrypt_string.decrypt(new int[]{51171, 133, 130, 138, 143, 188, 144, 151, 130, 151,
                        150, 144}), adDownloadInfo.getProgress());
                extra.putOpt(decrypt_string.decrypt(new int[]{20183, 177, 182, 190, 187, 136, 186, 164, 176}),
                        adDownloadInfo.getAppLink());
                extra.put(decrypt_string.decrypt(new int[]{62814, 58, 49, 41, 48, 50, 49, 63, 58, 1, 56, 63, 55,
                        50, 59, 58, 1, 42, 55, 51, 59, 45}), adDownloadInfo.getClickCount());
                // Progress is reported only when the total is known. For example, 30 MB of 120 MB
                // gives 0.25.
                if (downloadInfo.getTotalBytes() > 0) {
                    extra.put(decrypt_string.decrypt(new int[]{55581, 121, 114, 106, 115, 113, 114, 124, 121, 66,
                            109, 120, 111, 126, 120, 115, 105}), (double) downloadInfo.getCurBytes() / (double) downloadInfo.getTotalBytes());
                }
                // Booleans in these events are encoded as 1 for true and 2 for false.
                extra.put(decrypt_string.decrypt(new int[]{48141, 100, 126, 82, 120, 125, 105, 108, 121, 104, 82,
                        105, 98, 122, 99, 97, 98, 108, 105}), adDownloadInfo.isAutoDownload() ? 1 : 2);
                DownloadEventLogger.getInstance().sendLabeledEventWithExtra(adDownloadInfo.getPackageName(),
                        decrypt_string.decrypt(new int[]{50348, 200, 195, 219, 194, 192, 195, 205, 200, 243,
                                202, 205, 197, 192, 201, 200, 243, 202, 197, 194, 205, 192, 192, 213}), extra, adDownloadInfo);
                // Saving persists the finished flag, so the event is not resent after a reload.
                DownloadRecordStore.getInstance().saveRecord(adDownloadInfo);
                return 0;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Also reached when serialization throws after finished was already set, so the event is
        // lost but the record is kept for this sweep.
        return 1;
    }

    /**
     * Handles a newly installed package. It finds the matching ad record, runs the launch check,
     * reports the finish once, and tidies the matching local download and its notification.
     */
    @WorkerThread
    public void onAppInstalled(String packageName) {
        // Locks this instance, so installs are processed one at a time.
        synchronized (this) {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            if (AdEventUtils.isDebugBuild()) {
                throw new RuntimeException(decrypt_string.decrypt(new int[]{44309, 125, 116, 123, 113, 121, 112, 84,
                        101, 101, 92, 123, 102, 97, 116, 121, 121, 112, 113, 53, 124, 123, 53, 120, 116, 124, 123, 53,
                        97, 125, 103, 112, 116, 113, 59}));
            }
            // No ad record matches the package, so only the retry tracker entry keyed by it is
            // dropped.
            AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().findAdByPackage(packageName);
            if (adDownloadInfo == null) {
                DownloadRetryTracker.getInstance().removeByKey(packageName);
                return;
            }

            // The handler is told about the install before the started check, so it is notified
            // even for a record already reported.
            AdDownloadHandler downloadHandler = DownloadHandlerManager.getInstance().getHandler(adDownloadInfo.getDownloadUrl());
            if (downloadHandler != null) {
                downloadHandler.notifyInstalled();
            }
            // started is set by reportDownloadFinish below. Returning here keeps the launch check,
            // the finish report and the cleanup to one run per record.
            if (adDownloadInfo.started.get()) {
                return;
            }
            DownloadSettings settings = DownloadSettings.forId(adDownloadInfo.getIndex());
            // This read has no default. The notification is cancelled only when the setting is
            // exactly 1.
            if (settings.getInt(decrypt_string.decrypt(new int[]{39454, 112, 113, 106, 119, 120, 119, 125, 127,
                    106, 119, 113, 112, 65, 113, 110, 106, 65, 44})) == 1) {
                DownloadNotificationManager.getInstance().cancelNotification(adDownloadInfo.getIndex());
            }
            LaunchChecker checker = new LaunchChecker();
            DownloadSettingHelper adSettings = DownloadSettingHelper.getDownloaderFromAd((AdDownloadInfo) adDownloadInfo);
            // The callback type comes from the ad's settings, with default 0, and is passed
            // straight to LaunchChecker.check.
            int callbackType = adSettings.getInt(decrypt_string.decrypt(new int[]{29524, 32, 38, 45, 11, 53, 36, 36,
                    56, 61, 58, 63, 11, 48, 49, 56, 53, 45, 11, 53, 50, 32, 49, 38, 11, 61, 58, 39, 32, 53, 56, 56,
                    49, 48}), 0);
            // The listener decides whether to delegate the install. It delegates only when the
            // retry count is 4 and opening the app did not take place.
            checker.check(adDownloadInfo, new LaunchResultListener() {
                @Override
                public void onResult(boolean isHandled) {
                    DownloadLog.logInfo(DownloadEventManager.getTag(), decrypt_string.decrypt(new int[]{4239, 238,
                            255, 255, 205, 238, 236, 228, 201, 224, 253, 234, 232, 253, 224, 250, 225, 235, 162,
                            177}) + isHandled);
                    if (isHandled) {
                        // Handled case: return early if the check is enabled and the app opened,
                        // if auto open is disabled, or if the retry count is not 4. Only the
                        // remaining case delegates.
                        if ((DownloadAdHelper.isCheckEnabled(adDownloadInfo) && AdDownloadLauncher.tryOpenAppForRecord(packageName, adDownloadInfo))
                                ||
                                !DownloadAdHelper.isAutoOpenEnabled(adDownloadInfo) || adDownloadInfo.getRetryCount() != 4) {
                            return;
                        }
                        PendingInstallManager.getInstance().tryDelegateInstall(adDownloadInfo);
                    } else {
                        // Unhandled case: try to open the app first. Delegate only when that fails
                        // and the retry count is 4.
                        if (AdDownloadLauncher.tryOpenAppForRecord(packageName, adDownloadInfo) || adDownloadInfo.getRetryCount() != 4) {
                            return;
                        }
                        PendingInstallManager.getInstance().tryDelegateInstall(adDownloadInfo);
                    }
                }
            }, callbackType);
            AdDownloadController2.getInstance().onRetryEvent(adDownloadInfo);
            // Sends the finish event and sets started, so a later call for this package returns at
            // the started check above.
            reportDownloadFinish(packageName, adDownloadInfo);
            PendingInstallManager.getInstance().clearPendingPackage(packageName);
            Downloader downloader = Downloader.getInstance(DownloadGlobals.getContext());
            // Searches the successful downloads of the fixed MIME type for the file that produced
            // this install.
            List<DownloadInfo> infos = downloader.getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{
                    20266, 75, 90, 90, 70, 67, 73, 75, 94, 67, 69, 68, 5, 92, 68, 78, 4, 75, 68, 78, 88, 69, 67, 78, 4,
                    90, 75, 73, 65, 75, 77, 79, 7, 75, 88, 73, 66, 67, 92, 79}));

            // Matches on the recorded package name first, then falls back to parsing each file's
            // archive.
            DownloadInfo localDownloadInfo = findDownloadInfo(infos, packageName);
            if (localDownloadInfo != null) {
                DownloadSettings downloadSettings = DownloadSettings.forId(localDownloadInfo.getId());
                // The notification is hidden unless this setting is exactly 1.
                if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{64681, 199, 198, 246, 193, 192, 205,
                        204, 246, 199, 198, 221, 192, 207, 192, 202, 200, 221, 192, 198, 199})) != 1) {
                    DownloadNotificationManager.getInstance().hideNotificationById(localDownloadInfo.getId());
                }
                DownloadHandlerManager.getInstance().notifyDownloadInfoChanged(localDownloadInfo, packageName);
                // Listeners are notified before the file is deleted, so they still see the
                // download info while its file exists.
                DownloadStateCache.deleteFile(localDownloadInfo);
            } else {
                // With no local match, listeners are still told about the install, with a null
                // download.
                DownloadHandlerManager.getInstance().notifyDownloadInfoChanged(null, packageName);
            }
        }
    }

    /**
     * Builds and sends an install-result event from the record's fields plus the download id, name
     * and network info. It returns that JSON, or null when no ad record matches, so the caller can
     * cache it.
     */
    private JSONObject buildEventJson(@NonNull DownloadInfo downloadInfo, DownloadRecord record) {
        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().findAd(downloadInfo);
        if (adDownloadInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // The record's fields are written first. The id and name keys added next replace any
        // same-named keys.
        record.writeTo(json);
        try {
            json.put(decrypt_string.decrypt(new int[]{43176, 204, 199, 223, 198, 196, 199, 201, 204, 247, 193, 204}), downloadInfo.getId());
            json.put(decrypt_string.decrypt(new int[]{46349, 99, 108, 96, 104}), downloadInfo.getName());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        DownloadJsonHelper.fillNetworkInfo(json, downloadInfo.getId());
        DownloadEventLogger.getInstance().sendLabeledEventWithExtra(
                decrypt_string.decrypt(new int[]{14932, 49, 57, 54, 49, 48, 49, 48, 11, 53, 48}),
                decrypt_string.decrypt(new int[]{37072, 177, 184, 143, 162, 181, 163, 165, 188, 164}), json, adDownloadInfo);
        return json;
    }

    /**
     * Arms a DelayedDownloadTask after a download reaches a key status. It replaces any earlier
     * pending task and captures the end time and a storage reading, which tryExecute later
     * compares against the file size.
     */
    public void scheduleTimeout(DownloadInfo downloadInfo, AdDownloadInfo2 adDownloadInfo2, int keyStatus) {
        if (downloadInfo == null || adDownloadInfo2 == null) {
            return;
        }
        // Touches the previous task, so if it still fires its computeStatus returns 2003 or 2004
        // instead of 2000.
        cancelPendingTask();
        long currentTime = System.currentTimeMillis();
        adDownloadInfo2.setEndTime(currentTime);
        // The storage reading is stored in lastModifiedTime, with -1L as the second argument.
        // tryExecute treats any value of -1 or less as passing the space check.
        adDownloadInfo2.setLastModifiedTime(AdEventUtils.getStorageBytes(Environment.getDataDirectory(), -1L));
        // Key statuses other than 2000 fire after a fixed 2 s.
        long delay = 2000L;
        if (keyStatus == 2000) {
            DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
            // For status 2000 the delay comes from a setting, with a default of 120,000 ms.
            long timeout = settings.getLong(decrypt_string.decrypt(new int[]{33876, 55, 60, 49, 55, 63, 11, 61, 58, 39,
                    32, 53, 56, 56, 11, 50, 53, 61, 56, 49, 48, 11, 48, 49, 56, 53, 45, 11, 32, 61, 57, 49}), 2 * 60 * 1000L);
            // A negative setting disables the timeout. The earlier task is still touched and the
            // end time is still updated, but no task is armed and the record is not saved.
            if (timeout < 0) {
                return;
            }
            // The delay is at least 30 s. For example, a setting of 10,000 ms becomes 30,000 ms,
            // and the default of 120,000 ms stays unchanged.
            delay = Math.max(timeout, 30 * 1000L);
        }
        // Argument order matters: the ad id goes in the downloadId field, the download id in mode,
        // and the key status in result.
        DelayedDownloadTask task = new DelayedDownloadTask(adDownloadInfo2.getAdId(), downloadInfo.getId(), currentTime, keyStatus);
        ExecutorManager.getInstance().scheduleDelayed(task, delay);
        // Only the newest task is tracked. An older task that is still queued can only be reached
        // through the touch that happened above.
        pendingTask = task;
        DownloadRecordStore.getInstance().saveRecord(adDownloadInfo2);
    }

    /**
     * After a timeout task has reported, this schedules reportDownloadEvent for the same ad. The
     * second parameter is used as the settings id, and DelayedDownloadTask passes its download id
     * here.
     */
    public void scheduleDelayedCheck(long downloadId, int keyStatus) {
        long future = DownloadSettings.forId(keyStatus)
                .getLong(decrypt_string.decrypt(new int[]{56685, 14, 5, 8, 14, 6, 50, 4, 3, 30, 25, 12, 1, 1, 50, 11,
                        4, 3, 4, 30, 5, 50, 5, 4, 7, 12, 14, 6, 50, 9, 8, 1, 12, 20, 50, 25, 4, 0, 8}), 15L * 60 * 1000L);
        // A negative configured delay disables the follow-up.
        if (future < 0) {
            return;
        }
        // The delay is at least 5 minutes. For example, 60,000 ms becomes 300,000 ms, while the
        // default of 900,000 ms is kept.
        long maxFuture = Math.max(future, 5L * 60 * 1000);

        ExecutorManager.getInstance()
                .scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DownloadEventManager.getInstance().reportDownloadEvent(downloadId);
                    }
                }, maxFuture);
    }

    /**
     * Reports a retry-tracker entry for an ad that is neither started nor accepted by isAdEnabled,
     * then removes that entry. Any exception is logged instead of thrown.
     */
    public void reportDownloadEvent(long downloadId) {
        try {
            AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAd(downloadId);
            if (adDownloadInfo != null && !AdEventUtils.isAdEnabled(adDownloadInfo) && !adDownloadInfo.started.get()) {
                Pair pair = DownloadRetryTracker.getInstance().findEntryPair(adDownloadInfo);
                DownloadRetryTracker.Entry entry;
                int entryIndex;
                // The pair holds the tracker entry and its position. A missing pair means a new
                // entry is created and marked with index -1.
                if (pair != null) {
                    entry = (DownloadRetryTracker.Entry) pair.first;
                    entryIndex = (Integer) pair.second;
                } else {
                    entry = DownloadRetryTracker.getInstance().createEntry(adDownloadInfo);
                    entryIndex = -1;
                }
                // createEntry may return null, and then nothing is reported.
                if (entry == null) {
                    return;
                }
                // The entry is removed before the event is sent, so a later call for the same ad
                // does not report it again.
                DownloadRetryTracker.getInstance().removeEntry(entry.id);
                JSONObject extra = new JSONObject();
                extra.put(decrypt_string.decrypt(new int[]{62243, 74, 77, 80, 87, 66, 79, 79, 70, 71, 124, 66, 83, 83,
                        124, 77, 66, 78, 70}), entry.attempts);
                extra.put(decrypt_string.decrypt(new int[]{46163, 58, 61, 32, 39, 50, 63, 63, 54, 55, 12, 35, 56, 52,
                        12, 61, 50, 62, 54}), entry.id);
                // A newly created entry and an existing one use different event names. Only an
                // existing entry adds its index and network info.
                if (entryIndex == -1) {
                    DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{44632, 49, 54,
                            43, 44, 57, 52, 52, 7, 62, 49, 54, 49, 43, 48, 7, 53, 57, 33, 7, 48, 49, 50, 57, 59, 51}), extra, adDownloadInfo);
                } else {
                    extra.put(decrypt_string.decrypt(new int[]{38332, 217, 206, 206, 211, 206, 227, 223, 211, 216, 217}), entryIndex);
                    DownloadJsonHelper.fillNetworkInfo(extra, adDownloadInfo.getIndex());
                    DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{37067, 162, 165,
                            184, 191, 170, 167, 167, 148, 173, 162, 165, 162, 184, 163, 148, 163, 162, 161, 170, 168,
                            160}), extra, adDownloadInfo);
                }
            }
        } catch (Throwable t) {
            DownloadLogger.getInstance().logException(t, decrypt_string.decrypt(new int[]{13465, 237, 235, 224, 202, 252,
                    247, 253, 208, 247, 234, 237, 248, 245, 245, 223, 240, 247, 240, 234, 241, 209, 240, 243, 248, 250,
                    242}));
        }
    }

    /**
     * Throttles sweeps to one per two minutes. For example, a call 90 s after the last accepted
     * one is dropped, and a call 150 s after it is scheduled.
     */
    @Override
    public void scheduleCheck(int from) {
        long checkTime = System.currentTimeMillis();
        if (checkTime - lastCheckTime < 2 * 60 * 1000) {
            return;
        }
        // The first sweep waits 8 s and later ones wait 2 s. lastCheckTime is updated after
        // scheduling, so the next call within two minutes is dropped.
        ExecutorManager.getInstance().scheduleDelayed(new DownloadCheckTask(from), lastCheckTime > 0 ? 2000L : 8000L);
        lastCheckTime = checkTime;
    }

    /**
     * Sorts every record into keep or delete, sending finish events for installed ones along the
     * way. The ids to delete are collected and removed in one batch after the loop.
     */
    @WorkerThread
    private void checkDownloads(@NonNull ConcurrentHashMap<Long, AdDownloadInfo2> map, int from) {
        // Deleting after the loop avoids changing the map while its values are being iterated.
        List<Long> finishList = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        for (AdDownloadInfo2 adDownloadInfo : map.values()) {
            // Started records are deleted once their age reaches the configured hours, default
            // 168. For example, 168 hours is 604,800,000 ms after the start time.
            if (adDownloadInfo.started.get()) {
                DownloadSettings settings = DownloadSettings.forId(adDownloadInfo.getIndex());
                if (currentTime - adDownloadInfo.getStartTime() >= settings.getInt(decrypt_string.decrypt(new int[]{39786,
                        25, 30, 11, 24, 30, 53, 15, 28, 15, 4, 30, 53, 15, 18, 26, 3, 24, 15, 53, 2, 5, 31, 24, 25}), 7 * 24) * 60 * 60 * 1000) {
                    finishList.add(adDownloadInfo.getAdId());
                }
            } else {
                // Type 1 records are checked by checkRetryState first. A positive result keeps
                // them through this sweep.
                if (adDownloadInfo.getType() == 1) {
                    if (checkRetryState(adDownloadInfo) > 0) {
                        continue;
                    }
                    DownloadSettings settings = DownloadSettings.forId(adDownloadInfo.getIndex());
                    if (currentTime - adDownloadInfo.getStartTime() >= settings.getInt(decrypt_string.decrypt(new int[]{
                            39786, 25, 30, 11, 24, 30, 53, 15, 28, 15, 4, 30, 53, 15, 18, 26, 3, 24, 15, 53, 2, 5, 31, 24,
                            25}), 7 * 24) * 60 * 60 * 1000) {
                        finishList.add(adDownloadInfo.getAdId());
                    }
                }
                else if (adDownloadInfo.getType() == 2) {
                    if (adDownloadInfo.isDismissed()) {
                        continue;
                    }
                    // When isAdEnabled accepts the record, a finish event is sent and the record
                    // and its file are removed. A retry count of 4 replaces the source code passed
                    // down.
                    if (AdEventUtils.isAdEnabled(adDownloadInfo)) {
                        if (adDownloadInfo.getRetryCount() == 4) {
                            from = adDownloadInfo.getRetryCount();
                        }
                        adDownloadInfo.setDismissed(false);
                        // The record's web URL value is passed as the package name for the version
                        // and MD5 comparison in computeResultCode.
                        JSONObject extra = buildDownloadJson(adDownloadInfo, adDownloadInfo.getWebUrl(), from);
                        DownloadEventLogger.getInstance().sendRecordEvent(extra, adDownloadInfo);
                        finishList.add(adDownloadInfo.getAdId());
                        DownloadStateCache.deleteFileForModel(adDownloadInfo);
                    } else if (adDownloadInfo.isDismissed() && adDownloadInfo.getRetryCount() == 4 && from == 1 && !AdEventUtils.isAdEnabled(adDownloadInfo)) {
                        com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(logTag,
                                decrypt_string.decrypt(new int[]{31566, 58, 60, 55, 29, 43, 32, 42, 15, 32, 42, 28, 43,
                                        40, 60, 43, 61, 38, 15, 42, 11, 56, 43, 32, 58}),
                                decrypt_string.decrypt(new int[]{32843, 119862, 118374, 119063, 122590, 69744, 69594, 103,
                                        121942, 68510, 121778, 122420, 124134, 128666, 119911, 123436, 67591, 119292,
                                        119908, 119063, 122590, 69744, 69594}));
                        DownloadExpiryChecker.getInstance().checkDownloadExpiry(adDownloadInfo);
                    }
                    else if (currentTime - adDownloadInfo.getStartTime() >= DownloadSettings.forId(adDownloadInfo.getIndex()).getInt(decrypt_string.decrypt(new int[]{
                            49988, 34, 45, 42, 45, 55, 44, 27, 33, 50, 33, 42, 48, 27, 33, 60, 52, 45, 54, 33, 27, 44, 43,
                            49, 54, 55}), 7 * 24) * 60 * 60 * 1000) {
                        finishList.add(adDownloadInfo.getAdId());
                    } else if (TextUtils.isEmpty(adDownloadInfo.getWebUrl())) {
                        finishList.add(adDownloadInfo.getAdId());
                    }
                } else {
                    // Records of any type other than 1 or 2 that are not started are deleted right
                    // away.
                    finishList.add(adDownloadInfo.getAdId());
                }
            }
        }
        AdDownloadManager.getInstance().deleteAds(finishList);
    }

    /**
     * Install result callback. A non-zero code drops one temp-cache entry. When the settings array
     * exists, the event JSON from buildEventJson is cached in the download's temp data.
     */
    @Override
    public void onResult(DownloadInfo downloadInfo, DownloadRecord record) {
        if (downloadInfo == null || record == null) {
            return;
        }
        DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
        JSONArray array = settings.getJsonArray(decrypt_string.decrypt(new int[]{45820, 157, 148, 163, 142, 153, 140,
                147, 142, 136, 163, 159, 147, 146, 154, 149, 155}));
        if (record.code != 0) {
            downloadInfo.getTempCacheData().remove(decrypt_string.decrypt(new int[]{16835, 170, 173, 183, 166, 173, 183}));
        }
        // Without the settings array no event is built or sent.
        if (array == null) {
            return;
        }
        // buildEventJson sends the event itself. A null return means no ad record matched, and
        // nothing is cached.
        JSONObject eventJson = buildEventJson(downloadInfo, record);
        if (eventJson != null) {
            downloadInfo.getTempCacheData().put(decrypt_string.decrypt(new int[]{32588, 45, 36, 19, 41, 52, 56, 19, 38,
                    63, 35, 34}), eventJson);
        }
    }

    /**
     * When bit value 2 of a setting is set, this asks DownloadMonitor to decide. If that check
     * does not handle the install, it starts a stored Intent, then reports handled or unhandled
     * with a cached JSON.
     */
    @Override
    public void onApkInstalled(@Nullable DownloadInfo downloadInfo, @Nullable final String packageName) {
        if (downloadInfo == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{6895, 134, 129, 137, 128, 207, 134, 156,
                    207, 129, 154, 131, 131}));
            return;
        }

        DownloadSettings setting = DownloadSettings.forInfo(downloadInfo);
        // Bit test example: a value of 3 or 2 enables the flow, while 1 or 0 skips it.
        if ((setting.getInt(decrypt_string.decrypt(new int[]{19019, 40, 35, 46, 40, 32, 20, 42, 59, 59, 39, 34,
                37, 32, 20, 38, 36, 47, 46}))
                & 2) != 0) {
            // Reads a JSONObject from the temp cache. It may be null if nothing was stored under
            // this key.
            final JSONObject jsonObject = (JSONObject) downloadInfo.getTempCacheData().get(decrypt_string.decrypt(new int[]{
                    29983, 126, 119, 64, 122, 103, 107, 64, 117, 108, 112, 113}));
            DownloadCallback callback = new DownloadCallback() {
                @Override
                public void onResult(boolean handled) {
                    // When not handled, the stored Intent is launched and result 1 is recorded.
                    // When no Intent is stored, result 2 is recorded instead.
                    if (!handled) {
                        String intentKey = decrypt_string.decrypt(new int[]{15470, 7, 0, 26, 11, 0, 26});
                        Intent intent = (Intent) downloadInfo.getTempCacheData().get(intentKey);
                        String resultKey = decrypt_string.decrypt(new int[]{7225, 91, 88, 90, 82, 76, 73});
                        if (intent != null) {
                            // The Intent is removed before being started, so a second callback
                            // cannot launch it again.
                            downloadInfo.getTempCacheData().remove(intentKey);
                            AppInstallHelper.startIntent(DownloadGlobals.getContext(), intent);
                            AdEventUtils.putJsonValue(jsonObject, resultKey, 1);
                        } else {
                            AdEventUtils.putJsonValue(jsonObject, resultKey, 2);
                        }
                    }
                    // The event is sent only when an ad record still matches the download.
                    // Otherwise an error is logged.
                    AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().findAd(downloadInfo);
                    if (adDownloadInfo != null) {
                        DownloadEventLogger.getInstance().sendEventWithJson(handled
                                ? decrypt_string.decrypt(new int[]{10592, 9, 14, 19, 20, 1, 12, 12, 5, 18, 63, 4, 5,
                                        12, 1, 25, 63, 19, 21, 3, 3, 5, 19, 19})
                                : decrypt_string.decrypt(new int[]{37385, 96, 103, 122, 125, 104, 101, 101, 108, 123,
                                        86, 109, 108, 101, 104, 112, 86, 111, 104, 96, 101, 108, 109}), jsonObject, adDownloadInfo);
                    } else {
                        DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{39410, 147, 154, 210, 156,
                                147, 134, 155, 132, 151, 191, 157, 150, 151, 158, 207, 156, 135, 158, 158}));
                    }
                    if (handled) {
                        // A handled result also triggers the global dialog listener with a fixed
                        // code of 1.
                        DownloadGlobals.getDialogListener().handle(DownloadGlobals.getContext(), null, null, null, null, 1);
                    }
                }
            };
            DownloadMonitor.getInstance().checkWithConfig(callback);
        }
    }

    /**
     * Derives the install result code. 3011 or 3010 means the installed version rose or fell
     * against the downloaded one. When checking is on, 3000 or 3002 come from a file hash
     * comparison. 3001 covers every other case. The hash status is also written into extra.
     */
    private int computeResultCode(AdDownloadInfo2 adDownloadInfo, DownloadInfo downloadInfo, String packageName, JSONObject extra) {
        int oldCode = AppInstallHelper.getAppVersionCode(DownloadGlobals.getContext(), downloadInfo);
        int newCode = AdEventUtils.getApkVersionCode(DownloadGlobals.getContext(), packageName);
        // Both version codes must be positive and different. For example, downloaded 100 and
        // installed 105 gives 3011, while 105 and 100 gives 3010.
        if (oldCode > 0 && newCode > 0 && oldCode != newCode) {
            return newCode > oldCode ? 3011 : 3010;
        }
        DownloadSettings setting = DownloadSettings.forId(adDownloadInfo.getIndex());

        // The hash comparison runs only when this setting, default 1, equals 1.
        if (setting.getInt(decrypt_string.decrypt(new int[]{27513, 16, 23, 10, 13, 24, 21, 21, 38, 31, 16, 23, 16, 10,
                17, 38, 26, 17, 28, 26, 18, 38, 13, 13, 20, 29, 76}), 1) == 1) {
            SharedPreferences sp = DownloadGlobals.getContext().getSharedPreferences(decrypt_string.decrypt(new int[]{
                    52949, 166, 165, 138, 161, 161, 177, 186, 162, 187, 185, 186, 180, 177, 176, 167, 138, 184, 177,
                    224}), Context.MODE_PRIVATE);
            String savedMd5 = sp.getString(String.valueOf(adDownloadInfo.getAdId()), null);

            // Uses the MD5 stored under the ad id. When none is stored, it hashes the target file
            // instead, and the null check guards the null info that buildDownloadJson can pass.
            int checkResult = DownloadCompatUtils
                    .checkFileStatus(
                            TextUtils.isEmpty(savedMd5) && downloadInfo != null
                                    ? DownloadCompatUtils.getFileMd5(downloadInfo.getTargetFilePath())
                                    : savedMd5,
                            DownloadCompatUtils.getApkSourcePath(packageName)
                    );
            try {
                extra.put(decrypt_string.decrypt(new int[]{14369, 85, 85, 76, 69, 20, 126, 82, 85, 64, 85, 84, 82}), checkResult);
            } catch (Throwable ignored) {
                // the status field is optional
            }
            // checkFileStatus 0 maps to 3000 and 1 maps to 3002. Any other value falls through to
            // 3001.
            if (checkResult == 0) {
                return 3000;
            }
            if (checkResult == 1) {
                return 3002;
            }

        }
        return 3001;
    }

    /**
     * Builds the finish-event JSON. It holds the source code, network and ad fields, download and
     * install timing, any cached install record, the result code from computeResultCode, and a
     * state value derived from that code.
     */
    private JSONObject buildDownloadJson(AdDownloadInfo2 adDownloadInfo, String packageName, int from) {
        JSONObject extra = new JSONObject();
        try {
            // The download entry may be missing. The download-specific fields are then skipped,
            // and computeResultCode receives null.
            DownloadInfo info = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(adDownloadInfo.getIndex());
            extra.putOpt(decrypt_string.decrypt(new int[]{36153, 74, 90, 92, 87, 92}), from);
            DownloadJsonHelper.fillNetworkInfo(extra, adDownloadInfo.getIndex());
            DownloadJsonHelper.fillAdInfo(adDownloadInfo, extra);
            extra.put(decrypt_string.decrypt(new int[]{4744, 225, 251, 215, 253, 248, 236, 233, 252, 237, 215, 236,
                    231, 255, 230, 228, 231, 233, 236}), adDownloadInfo.isAutoDownload() ? 1 : 2);
            extra.put(decrypt_string.decrypt(new int[]{60085, 220, 219, 198, 193, 212, 217, 217, 234, 212, 211, 193,
                    208, 199, 234, 215, 212, 214, 222, 234, 212, 197, 197}), adDownloadInfo.isNotify() ? 1 : 2);
            extra.putOpt(decrypt_string.decrypt(new int[]{46556, 191, 176, 185, 189, 178, 131, 175, 172, 189, 191, 185,
                    131, 181, 178, 175, 168, 189, 176, 176, 131, 172, 189, 174, 189, 177, 175}), adDownloadInfo.isLandingPage()
                    ? decrypt_string.decrypt(new int[]{42714, 235})
                    : decrypt_string.decrypt(new int[]{44536, 202}));
            if (info != null) {
                fillDownloadInfo(extra, info);
                try {
                    extra.put(decrypt_string.decrypt(new int[]{22953, 220, 199, 192, 199, 218, 221, 200, 197, 197, 246,
                            219, 204, 218, 220, 196, 204, 246, 202, 198, 220, 199, 221}), info.getUninstallResumeCount());
                    // Time since last install is added when one is recorded. For example, 30 hours
                    // against the default 24-hour interval sets the over-interval flag to 1.
                    if (adDownloadInfo.getLastInstallTime() > 0) {
                        long currentTime = System.currentTimeMillis();
                        long lastInstalledTime = adDownloadInfo.getLastInstallTime();
                        extra.put(decrypt_string.decrypt(new int[]{51559, 14, 9, 20, 19, 6, 11, 11, 56, 19, 14, 10, 2}), currentTime - lastInstalledTime);
                        long interval = DownloadSettings.forId(info.getId()).getLong(decrypt_string.decrypt(new int[]{
                                11787, 104, 99, 110, 104, 96, 84, 98, 101, 120, 127, 106, 103, 103, 84, 109, 98, 101, 98,
                                120, 99, 84, 110, 115, 123, 98, 121, 110, 111, 84, 111, 126, 121, 106, 127, 98, 100,
                                101}), 24L * 60 * 60 * 1000);
                        extra.put(decrypt_string.decrypt(new int[]{59926, 127, 120, 101, 98, 119, 122, 122, 73, 115,
                                110, 102, 127, 100, 115, 114}), currentTime - lastInstalledTime > interval ? 1 : 0);
                    }
                } catch (Throwable ignored) {
                    // install timing fields are optional
                }
                // A JSON string cached in temp data is parsed back into a DownloadRecord and
                // merged in, when present.
                ConcurrentHashMap<String, Object> map = info.getTempCacheData();
                String jsonStr = DownloadUtils.toStringOrDefault(map.get(decrypt_string.decrypt(new int[]{8332, 237,
                        228, 211, 237, 248, 248, 233, 225, 252, 248})), null);
                if (!TextUtils.isEmpty(jsonStr)) {
                    DownloadRecord record = DownloadRecord.fromJson(jsonStr);
                    if (record != null) {
                        record.writeTo(extra);
                    }
                }
            }
            // The result code is computed after the other fields, and computeResultCode may add
            // its hash status into the same extra.
            int resultCode = computeResultCode(adDownloadInfo, info, packageName, extra);
            extra.put(decrypt_string.decrypt(new int[]{12483, 165, 162, 170, 175, 156, 176, 183, 162, 183, 182, 176}), resultCode);
            String stateKey = decrypt_string.decrypt(new int[]{58474, 2, 3, 0, 11, 9, 1});
            // State mapping: 3000 gives 2, 3001 gives 0, and 3002, 3010 and 3011 give 1.
            if (resultCode == 3000) {
                extra.put(stateKey, 2);
            } else if (resultCode == 3001) {
                extra.put(stateKey, 0);
            } else {
                extra.put(stateKey, 1);
            }
            return extra;

        } catch (Throwable t) {
            t.printStackTrace();
        }
        // On any exception the partly filled JSON is returned rather than null.
        return extra;
    }

    /**
     * Returns the first successful download whose recorded package name equals the given one, or
     * whose archive matches it. It returns null for a null or empty list or an empty name.
     */
    private static DownloadInfo findDownloadInfo(List<DownloadInfo> infos, String packageName) {
        if (infos != null && !infos.isEmpty() && !TextUtils.isEmpty(packageName)) {
            for (DownloadInfo info : infos) {
                if (info == null) continue;
                if (packageName.equals(info.getPackageName())) {
                    return info;
                } else {
                    String localPath = info.getTargetFilePath();
                    // Falls back to inspecting the file at the target path, for downloads whose
                    // recorded package name differs.
                    if (AdEventUtils.matchesPackage(DownloadGlobals.getContext(), localPath, packageName)) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sends the download-start event with the record's current event tag, or the default when
     * empty. The tag is reset to the default and saved first, so the custom tag is used for one
     * event only.
     */
    private static void updateDownloadInfo(AdDownloadInfo2 adDownloadInfo) {
        if (adDownloadInfo == null) {
            return;
        }
        String defaultTag = decrypt_string.decrypt(new int[]{4686});
        String tag = TextUtils.isEmpty(adDownloadInfo.getEventTag())
                ? defaultTag
                : adDownloadInfo.getEventTag();
        Downloader downloader = Downloader.getInstance(DownloadGlobals.getContext());
        DownloadInfo info = downloader.getDownloadInfo(adDownloadInfo.getIndex());

        // The reset is saved before the event is built, so a failure while sending still leaves
        // the tag cleared.
        adDownloadInfo.setEventTag(defaultTag);
        DownloadRecordStore.getInstance().saveRecord(adDownloadInfo);

        JSONObject extra = fillDownloadInfo(new JSONObject(), info);
        try {
            extra.putOpt(decrypt_string.decrypt(new int[]{24844, 106, 101, 98, 101, 127, 100, 83, 126, 105, 109, 127,
                    99, 98}), tag);
            extra.putOpt(decrypt_string.decrypt(new int[]{45240, 222, 209, 214, 209, 203, 208, 231, 222, 202, 215,
                    213, 231, 202, 221, 203, 221, 202, 206, 221, 231, 207, 209, 222, 209}), info.isDownloadFromReserveWifi() ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Looks up the ad record again from the download, and the click count and flags below come
        // from that record. The event itself is sent with the record passed in.
        AdDownloadInfo2 downloadInfo = AdDownloadManager.getInstance().findAd(info);
        DownloadJsonHelper.fillNetworkInfo(extra, info.getId());
        try {
            extra.put(decrypt_string.decrypt(new int[]{56136, 44, 39, 63, 38, 36, 39, 41, 44, 23, 46, 41, 33, 36, 45,
                    44, 23, 60, 33, 37, 45, 59}), downloadInfo.getClickCount());
            extra.put(decrypt_string.decrypt(new int[]{7053, 238, 236, 227, 210, 254, 229, 226, 250, 210, 227,
                    226, 249, 228, 235, 228, 238, 236, 249, 228, 226, 227}), !NotificationPermissionHelper.areNotificationsEnabled2() ? 2 : 1);
            // The size difference is written only when both the expected and the actual length are
            // positive.
            if (info.getExpectFileLength() > 0 && info.getTotalBytes() > 0) {
                extra.put(decrypt_string.decrypt(new int[]{54402, 228, 235, 238, 231, 221, 238, 231, 236, 229,
                        246, 234, 221, 229, 227, 242}), info.getExpectFileLength() - info.getTotalBytes());
            }
            extra.put(decrypt_string.decrypt(new int[]{16655, 123, 123, 98, 107, 58, 80, 124, 123, 110, 123, 122,
                    124}), info.getTTMd5CheckStatus());
            extra.put(decrypt_string.decrypt(new int[]{59873, 137, 128, 146, 190, 146, 132, 143, 133, 190, 133,
                    142, 150, 143, 141, 142, 128, 133, 190, 135, 128, 136, 141, 132, 133, 190, 135, 136, 143, 128,
                    141, 141, 152}), downloadInfo.finished.get() ? 1 : 2);
            extra.put(decrypt_string.decrypt(new int[]{6413, 100, 126, 82, 120, 125, 105, 108, 121, 104, 82, 105,
                    98, 122, 99, 97, 98, 108, 105}), downloadInfo.isAutoDownload() ? 1 : 2);
            DownloadJsonHelper.fillAdInfo(downloadInfo, extra);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{13464, 252, 247, 239, 246,
                244, 247, 249, 252, 199, 254, 241, 246, 241, 235, 240}), extra, adDownloadInfo);
    }

    /**
     * Copies the download's statistics into json: ids, sizes, retry and timing counters, flags as
     * 1 or 0, derived speed and total time, backup-URL state, network availability and storage. It
     * returns the same object.
     */
    public static JSONObject fillDownloadInfo(JSONObject json, DownloadInfo downloadInfo) {
        if (json == null || downloadInfo == null) {
            return json;
        }

        DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
        // Default 1 keeps these fields. An explicit 0 returns json unchanged.
        if (settings.getInt(decrypt_string.decrypt(new int[]{51565, 9, 2, 26, 3, 1, 2, 12, 9, 50, 8, 27, 8, 3, 25,
                50, 2, 29, 25}), 1) == 0) {
            return json;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{47388, 120, 115, 107, 114, 112, 115, 125, 120, 67, 117, 120}), downloadInfo.getId());
            json.put(decrypt_string.decrypt(new int[]{16209, 63, 48, 60, 52}), downloadInfo.getName());
            json.put(decrypt_string.decrypt(new int[]{24173, 14, 24, 31, 50, 15, 20, 25, 8, 30}), downloadInfo.getCurBytes());
            json.put(decrypt_string.decrypt(new int[]{43504, 132, 159, 132, 145, 156, 175, 146, 137, 132, 149,
                    131}), downloadInfo.getTotalBytes());
            json.put(decrypt_string.decrypt(new int[]{65106, 60, 55, 38, 37, 61, 32, 57, 13, 35, 39, 51, 62, 59,
                    38, 43}), downloadInfo.getNetworkQuality());
            NetworkQuality currentQuality = NetworkSpeedTracker.getInstance().estimateLevel();
            json.put(decrypt_string.decrypt(new int[]{63719, 132, 146, 149, 149, 130, 137, 147, 184, 137, 130,
                    147, 144, 136, 149, 140, 184, 150, 146, 134, 139, 142, 147, 158}), currentQuality.name());
            json.put(decrypt_string.decrypt(new int[]{57647, 64, 65, 67, 86, 112, 88, 70, 73, 70}), downloadInfo.isOnlyWifi() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{60312, 246, 253, 253, 252, 199, 240, 236, 236, 232, 235,
                    199, 252, 253, 255, 234, 249, 252, 253}), downloadInfo.isNeedHttpsToHttpRetry() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{1134, 6, 26, 26, 30, 29, 49, 10, 11, 9, 28, 15, 10, 11, 49,
                    28, 11, 26, 28, 23, 49, 27, 29, 11, 10}), downloadInfo.isHttpsToHttpRetryUsed() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{8221, 126, 117, 104, 115, 118, 66, 126, 114, 104, 115,
                    105}), downloadInfo.getChunkCount());
            json.put(decrypt_string.decrypt(new int[]{9094, 244, 227, 242, 244, 255, 217, 229, 233, 243, 232,
                    242}), downloadInfo.getRetryCount());
            json.put(decrypt_string.decrypt(new int[]{62554, 57, 47, 40, 5, 40, 63, 46, 40, 35, 5, 46, 51, 55,
                    63}), downloadInfo.getCurRetryTime());
            json.put(decrypt_string.decrypt(new int[]{33860, 42, 33, 33, 32, 27, 54, 33, 48, 54, 61, 27, 32, 33,
                    40, 37, 61}), downloadInfo.isNeedRetryDelay() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{41912, 218, 217, 219, 211, 205, 200, 231, 205, 202, 212,
                    231, 205, 203, 221, 220}), downloadInfo.isBackUpUrlUsed() ? 1 : 0);
            // A null head-connection exception is replaced by a fixed placeholder string, so the
            // key is always present.
            json.put(decrypt_string.decrypt(new int[]{32269, 101, 104, 108, 105, 82, 110, 98, 99, 99, 104, 110,
                    121, 100, 98, 99, 82, 104, 127, 127, 98, 127, 82, 96, 126, 106}),
                    downloadInfo.getHeadConnectionException() != null
                            ? downloadInfo.getHeadConnectionException()
                            : decrypt_string.decrypt(new int[]{27797}));
            json.put(decrypt_string.decrypt(new int[]{62807, 57, 50, 50, 51, 8, 62, 57, 51, 50, 39, 50, 57, 51,
                    50, 57, 35, 8, 39, 37, 56, 52, 50, 36, 36}), downloadInfo.isNeedIndependentProcess() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{51377, 197, 222, 197, 208, 221, 238, 195, 212, 197, 195,
                    200, 238, 210, 222, 196, 223, 197}), downloadInfo.getTotalRetryCount());
            json.put(decrypt_string.decrypt(new int[]{13290, 137, 159, 152, 181, 152, 143, 158, 152, 147, 181,
                    158, 131, 135, 143, 181, 131, 132, 181, 158, 133, 158, 139, 134}), downloadInfo.getCurRetryTimeInTotal());
            json.put(decrypt_string.decrypt(new int[]{59402, 120, 111, 107, 102, 85, 110, 101, 125, 100, 102,
                    101, 107, 110, 85, 126, 99, 103, 111}), downloadInfo.getRealDownloadTime());
            json.put(decrypt_string.decrypt(new int[]{22305, 71, 72, 83, 82, 85, 126, 82, 81, 68, 68, 69, 126,
                    85, 72, 76, 68}), downloadInfo.getFirstSpeedTime());
            json.put(decrypt_string.decrypt(new int[]{4124, 125, 112, 112, 67, 127, 115, 114, 114, 121, 127,
                    104, 67, 104, 117, 113, 121}), downloadInfo.getAllConnectTime());
            json.put(decrypt_string.decrypt(new int[]{322, 38, 45, 53, 44, 46, 45, 35, 38, 29, 50, 48, 39, 50,
                    35, 48, 39, 29, 54, 43, 47, 39}), downloadInfo.getDownloadPrepareTime());
            // Total time is the sum of the real download time, all connect time and prepare time.
            json.put(decrypt_string.decrypt(new int[]{16908, 104, 99, 123, 98, 96, 99, 109, 104, 83, 120, 101,
                    97, 105}), downloadInfo.getRealDownloadTime() + downloadInfo.getAllConnectTime() + downloadInfo.getDownloadPrepareTime());
            json.put(decrypt_string.decrypt(new int[]{28121, 186, 177, 172, 183, 178, 134, 189, 182, 174, 183,
                    190, 171, 184, 189, 188, 134, 171, 188, 173, 171, 160, 134, 172, 170, 188, 189}), downloadInfo.isChunkDowngradeRetryUsed() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{22240, 142, 133, 133, 132, 191, 131, 136, 149, 142, 139,
                    191, 132, 143, 151, 142, 135, 146, 129, 132, 133, 191, 146, 133, 148, 146, 153}), downloadInfo.isNeedChunkDowngradeRetry() ? 1 : 0);
            json.put(decrypt_string.decrypt(new int[]{56205, 235, 236, 228, 225, 232, 233, 210, 255, 232, 254,
                    248, 224, 232, 210, 238, 226, 248, 227, 249}), downloadInfo.getFailedResumeCount());
            json.put(decrypt_string.decrypt(new int[]{5338, 170, 168, 191, 185, 181, 180, 180, 191, 185, 174,
                    133, 182, 191, 172, 191, 182}), downloadInfo.getPreconnectLevel());
            json.put(decrypt_string.decrypt(new int[]{13497, 212, 221, 140}), downloadInfo.getMd5());
            json.put(decrypt_string.decrypt(new int[]{12498, 183, 170, 162, 183, 177, 166, 141, 180, 187, 190,
                    183, 141, 190, 183, 188, 181, 166, 186}), downloadInfo.getExpectFileLength());
            json.put(decrypt_string.decrypt(new int[]{27529, 251, 236, 253, 251, 240, 214, 250, 234, 225, 236,
                    237, 252, 229, 236, 214, 234, 230, 252, 231, 253}), downloadInfo.getRetryScheduleCount());
            json.put(decrypt_string.decrypt(new int[]{17728, 50, 55, 31, 35, 47, 46, 35, 53, 50, 50, 37, 46, 52}),
                    downloadInfo.isRwConcurrent() ? 1 : 0);

            // Speed is in MB per second. For example, 52,428,800 bytes over 10,000 ms is 50 MB /
            // 10 s = 5.0.
            double sizeMb = (downloadInfo.getCurBytes() / (1024.0d * 1024.0d));
            double timeSec = (downloadInfo.getRealDownloadTime() / 1000.0d);
            if (sizeMb > 0 && timeSec > 0) {
                double speed = sizeMb / timeSec;
                try {
                    json.put(decrypt_string.decrypt(new int[]{54951, 195, 200, 208, 201, 203, 200, 198, 195, 248,
                            212, 215, 194, 194, 195}), speed);
                } catch (Exception e) {
                    // the speed field is optional
                }
                DownloadLog.logInfo(logTag, decrypt_string.decrypt(new int[]{29671, 131, 136, 144, 137, 139, 136, 134,
                        131, 199, 148, 151, 130, 130, 131, 199, 221, 199}) + speed
                        + decrypt_string.decrypt(new int[]{45681, 60, 51, 94, 2}));
            }

            // A separate try block means a failing foreground query only drops that one field.
            try {
                boolean onForeground = Downloader.getInstance(DownloadGlobals.getContext()).isDownloadServiceForeground(downloadInfo.getId());
                json.put(decrypt_string.decrypt(new int[]{61529, 48, 42, 6, 61, 54, 46, 55, 53, 54, 56, 61,
                        6, 42, 60, 43, 47, 48, 58, 60, 6, 63, 54, 43, 60, 62, 43, 54, 44, 55, 61}), onForeground ? 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Backup-URL count and current index are written only when the list exists.
            if (downloadInfo.getBackUpUrls() != null) {
                json.put(decrypt_string.decrypt(new int[]{28001, 3, 0, 2, 10, 20, 17, 62, 20, 19, 13, 62, 2, 14,
                        20, 15, 21}), downloadInfo.getBackUpUrls().size());
                json.put(decrypt_string.decrypt(new int[]{43561, 74, 92, 91, 118, 75, 72, 74, 66, 92, 89, 118,
                        92, 91, 69, 118, 64, 71, 77, 76, 81}), downloadInfo.getCurBackUpUrlIndex());
            }
            json.put(decrypt_string.decrypt(new int[]{20078, 13, 2, 11, 15, 28, 49, 29, 30, 15, 13, 11, 49, 28,
                    11, 29, 26, 15, 28, 26, 49, 26, 7, 3, 11, 29}), DownloadStateCache.getInstance().getCount(downloadInfo.getUrl()));
            json.put(decrypt_string.decrypt(new int[]{63982, 131, 135, 131, 139, 177, 154, 151, 158, 139}), downloadInfo.getMimeType());
            json.put(decrypt_string.decrypt(new int[]{37355, 133, 142, 159, 156, 132, 153, 128, 180, 138, 157,
                    138, 130, 135, 138, 137, 135, 142}), DownloadUtils.isNetworkAvailable(DownloadGlobals.getContext()) ? 1 : 2);
            json.put(decrypt_string.decrypt(new int[]{47991, 4, 3, 22, 3, 2, 4, 40, 20, 24, 19, 18}), downloadInfo.getHttpStatusCode());
            // Added last. It checks its own setting, so it can be off while these fields are on.
            appendSpeedInfo(json, downloadInfo);

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return json;
    }

    /**
     * Sends the finish event once per record, and only when isAdEnabled accepts it. compareAndSet
     * on started stops the event from repeating and stops onAppInstalled from running again.
     */
    public void reportDownloadFinish(String packageName, AdDownloadInfo2 adDownloadInfo) {
        if (adDownloadInfo == null) {
            return;
        }

        if (AdEventUtils.isAdEnabled(adDownloadInfo)) {
            if (adDownloadInfo.started.compareAndSet(false, true)) {
                // The source code is 3 by default, or 4 when the record's retry count is 4.
                int retryCount = 3;
                if (adDownloadInfo.getRetryCount() == 4) {
                    retryCount = 4;
                }

                JSONObject json = buildDownloadJson(adDownloadInfo, packageName, retryCount);
                DownloadEventLogger.getInstance().sendLabeledEventWithExtra(adDownloadInfo.getPackageName(),
                        decrypt_string.decrypt(new int[]{36798, 215, 208, 205, 202, 223, 210, 210, 225, 216, 215, 208,
                                215, 205, 214}), json, adDownloadInfo);
                // Saving persists the started flag set by compareAndSet.
                DownloadRecordStore.getInstance().saveRecord(adDownloadInfo);
            }
        }
    }

    /**
     * Sends a progress event with offsets and sizes in MB, the read count, the downloading flag
     * and the download size. A download with no ad record is only logged.
     */
    public void reportDownloadProgress(DownloadInfo downloadInfo, long chunkOffsets_first, long chunkOffsets_last, long readTime, long readCount, long downloadSize, boolean isDownloading) {
        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().findAd(downloadInfo);

        if (adDownloadInfo == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{41391, 219, 221, 214, 252, 202, 193, 203,
                    236, 195, 202, 206, 221, 252, 223, 206, 204, 202, 234, 217, 202, 193, 219, 143, 193, 206, 219, 198,
                    217, 202, 226, 192, 203, 202, 195, 143, 193, 218, 195, 195}));
            return;
        }
        try {
            JSONObject progressJson = new JSONObject();
            progressJson.putOpt(decrypt_string.decrypt(new int[]{44712, 219, 216, 201, 203, 205, 247, 202, 205, 206,
                    199, 218, 205}), chunkOffsets_first / (double) (1024 * 1024));
            // These byte differences are converted to MB. For example, offsets 1,048,576 and
            // 3,145,728 give a difference of 2.0.
            progressJson.putOpt(decrypt_string.decrypt(new int[]{31918, 221, 222, 207, 205, 203, 241, 205, 194, 203,
                    207, 192, 203, 202}), (chunkOffsets_last - chunkOffsets_first) / (double) (1024 * 1024));
            progressJson.putOpt(decrypt_string.decrypt(new int[]{1354, 41, 38, 47, 43, 36, 21, 63, 58, 21, 62, 35,
                    39, 47, 21, 41, 37, 57, 62}), readCount);
            progressJson.putOpt(decrypt_string.decrypt(new int[]{24003, 170, 176, 156, 167, 172, 180, 173, 175, 172,
                    162, 167, 156, 177, 166, 176, 183, 162, 177, 183, 166, 167}), isDownloading ? 1 : 0);
            progressJson.putOpt(decrypt_string.decrypt(new int[]{39521, 3, 24, 21, 4, 62, 19, 4, 16, 20, 8, 19, 4,
                    5}), readTime);
            // readTime minus the last offset, divided by 1,048,576, uses the parameters as named.
            progressJson.putOpt(decrypt_string.decrypt(new int[]{25203, 17, 10, 7, 22, 44, 1, 22, 2, 6, 26, 1, 22,
                    23, 44, 18, 21, 7, 22, 1}), (readTime - chunkOffsets_last) / (1024.0 * 1024.0));
            progressJson.putOpt(decrypt_string.decrypt(new int[]{48254, 29, 18, 27, 31, 12, 33, 13, 18, 27, 27, 14,
                    33, 10, 23, 19, 27}), downloadSize);
            // This is DownloadJsonHelper's fill method, with its arguments in the opposite order
            // to this class's fillDownloadInfo.
            DownloadJsonHelper.fillDownloadInfo(downloadInfo, progressJson);
            DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{52024, 91, 84, 93, 89,
                    86, 77, 72}), progressJson, adDownloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A one-shot timeout check. It checks the download's hash, signature, free space and whether
     * it was touched, turns that into a status code from 2000 to 2006, reports it, and on success
     * chains the delayed follow-up.
     */
    public static class DelayedDownloadTask implements Runnable {
        /**
         * Zero until touch stamps it. computeStatus compares it with createTime to detect a cancel
         * that came after creation.
         */
        private long startTime;
        private long downloadId;
        private int mode;
        private long createTime;
        /**
         * Seeded with the key status from scheduleTimeout and overwritten by tryExecute's result.
         * Any seed other than 2000 passes through computeStatus unchanged.
         */
        private int result;

        /**
         * Static access used by cancelPendingTask to stamp a task it no longer keeps.
         */
        public static void touch(DelayedDownloadTask task) {
            task.refreshTime();
        }

        private void refreshTime() {
            startTime = System.currentTimeMillis();
        }

        /**
         * The follow-up is scheduled only when tryExecute reports. Exceptions are printed, so the
         * executor thread is not disrupted.
         */
        @Override
        public void run() {
            try {
                if (tryExecute()) {
                    DownloadEventManager.getInstance().scheduleDelayedCheck(downloadId, mode);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        /**
         * Created only by scheduleTimeout, which passes the ad id, the download id, the scheduling
         * time and the key status in that order.
         */
        private DelayedDownloadTask(long downloadId, int taskId, long createTime, int result) {
            this.downloadId = downloadId;
            this.mode = taskId;
            this.createTime = createTime;
            this.result = result;
        }

        /**
         * Returns false and sends nothing when the ad is missing, accepted by isAdEnabled, already
         * started, or has no download entry. Otherwise it computes and reports the status and
         * returns true.
         */
        public boolean tryExecute() {
            AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAd(downloadId);
            if (adDownloadInfo == null || AdEventUtils.isAdEnabled(adDownloadInfo) || adDownloadInfo.started.get()) {
                return false;
            }

            DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(adDownloadInfo.getIndex());
            if (downloadInfo == null) {
                return false;
            }

            // This value is the storage reading captured in scheduleTimeout, not a modification
            // time.
            long lastModifiedTime = adDownloadInfo.getLastModifiedTime();
            long availableBytes = AdEventUtils.getAvailableBytes(Environment.getDataDirectory());
            // The required margin is the smaller of 500 MB and a tenth of the free space. For
            // example, 2 GB free gives about 204.8 MB.
            long minimumFreeSpace = Math.min(500 * 1024 * 1024, availableBytes / 10);
            long size = downloadInfo.getTotalBytes();

            boolean spaceCheckPassed;
            // The check passes when either value is unknown (-1 or less), or when the reading
            // covers the margin plus 2.5 times the size. For example, a margin of 204.8 MB and a
            // size of 100 MB needs at least 454.8 MB.
            if (lastModifiedTime <= -1 || size <= -1 || lastModifiedTime >= minimumFreeSpace + size * 2.5d) {
                spaceCheckPassed = true;
            } else {
                spaceCheckPassed = false;
            }

            Context context = DownloadGlobals.getContext();
            // The install-allowed result is kept under the name wifiActive. It decides between
            // 2003 and 2004 in computeStatus.
            boolean wifiActive = InstallHelper.isInstallAllowed(context);

            JSONObject extra = new JSONObject();
            // The status is stored in the result field, so run and any later computeStatus call
            // see the computed value instead of the seed.
            int rs = result = computeStatus(spaceCheckPassed, adDownloadInfo, downloadInfo, wifiActive, extra);
            try {
                extra.putOpt(decrypt_string.decrypt(new int[]{16929, 71, 64, 72, 77, 126, 82, 85, 64, 85, 84, 82}), rs);
                // These are integer MB values. Division by 1,048,576 truncates, so 1.9 MB becomes
                // 1.
                extra.putOpt(decrypt_string.decrypt(new int[]{15295, 222, 201, 222, 214, 211, 222, 221, 211, 218,
                        224, 204, 207, 222, 220, 218}), lastModifiedTime / (1024 * 1024));
                extra.putOpt(decrypt_string.decrypt(new int[]{39586, 214, 205, 214, 195, 206, 253, 209, 210, 195,
                        193, 199}), availableBytes / (1024 * 1024));
                if (size > 0) {
                    extra.putOpt(decrypt_string.decrypt(new int[]{11051, 91, 74, 72, 64, 74, 76, 78, 116, 88, 66,
                            81, 78}), size / (1024 * 1024));
                }
                extra.putOpt(decrypt_string.decrypt(new int[]{34420, 7, 4, 21, 23, 17, 43, 17, 26, 27, 1, 19, 28}),
                        spaceCheckPassed ? 1 : 2);

                if (lastModifiedTime > 0 && size > 0) {
                    extra.put(decrypt_string.decrypt(new int[]{24172, 13, 26, 13, 5, 0, 13, 14, 0, 9, 51, 31,
                            28, 13, 15, 9, 51, 30, 13, 24, 5, 3}), (double) lastModifiedTime / (double) size);
                }
                extra.putOpt(decrypt_string.decrypt(new int[]{53590, 38, 51, 36, 59, 63, 37, 37, 63, 57, 56, 9,
                        35, 56, 61, 56, 57, 33, 56, 9, 37, 57, 35, 36, 53, 51, 9, 63, 56, 37, 34, 55, 58, 58}), wifiActive ? 1 : 2);
                extra.put(decrypt_string.decrypt(new int[]{38071, 222, 196, 232, 194, 199, 211, 214, 195, 210,
                        232, 211, 216, 192, 217, 219, 216, 214, 211}), adDownloadInfo.isAutoDownload() ? 1 : 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is sent whatever status was computed, and then true triggers the
            // follow-up.
            DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{58923, 66, 69, 88, 95,
                    74, 71, 71, 116, 77, 74, 66, 71, 78, 79}), extra, adDownloadInfo);
            return true;
        }

        /**
         * Checks in order: MD5 (2005), a seeded non-2000 status, signature mismatch with the
         * installed app (2006), low space (2002), a touch after creation (2003 without install
         * permission, 2004 with it), and otherwise 2000.
         */
        private int computeStatus(boolean hasEnoughSpace, AdDownloadInfo2 adDownloadInfo, DownloadInfo downloadInfo, boolean wifiActive, JSONObject extra) {
            DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
            // The MD5 check runs when this setting, default 1, equals 1. A failing status returns
            // 2005 before any other check.
            if (settings.getInt(decrypt_string.decrypt(new int[]{59604, 189, 186, 167, 160, 181, 184, 184, 139, 178,
                    181, 189, 184, 177, 176, 139, 183, 188, 177, 183, 191, 139, 160, 160, 185, 176, 225}), 1) == 1) {
                int md5Status = downloadInfo.checkMd5Status();
                try {
                    extra.put(decrypt_string.decrypt(new int[]{15001, 237, 237, 244, 253, 172, 198, 234, 237, 248,
                            237, 236, 234}), md5Status);
                } catch (Throwable t) {
                    // the md5 status field is optional
                }
                if (!DownloadUtils.isMd5Match(md5Status)) {
                    return 2005;
                }
            }

            if (result != 2000) {
                return result;
            }

            // Signatures are compared only when enabled and when the app, looked up by the
            // record's web URL value, is installed. A mismatch returns 2006.
            if (settings.getInt(decrypt_string.decrypt(new int[]{3754, 195, 196, 217, 222, 203, 198, 198, 245, 204,
                    203, 195, 198, 207, 206, 245, 201, 194, 207, 201, 193, 245, 217, 195, 205, 196, 203, 222, 223, 216,
                    207}), 1) == 1
                    && AdEventUtils.isInstalled(DownloadGlobals.getContext(), adDownloadInfo.getWebUrl())) {
                Signature[] targetSignatures = AdEventUtils.getInstalledSignatures(DownloadGlobals.getContext(), adDownloadInfo.getWebUrl());
                if (!AdEventUtils.signaturesMatch(AdEventUtils.getApkSignatures(DownloadGlobals.getContext(), downloadInfo.getTargetFilePath()), targetSignatures)) {
                    return 2006;
                }
            }
            if (!hasEnoughSpace) {
                return 2002;
            }

            // startTime > createTime means cancelPendingTask touched this task after it was
            // created, for example on returning to the foreground.
            if (startTime > createTime) {
                try {
                    extra.put(decrypt_string.decrypt(new int[]{49694, 119, 112, 109, 106, 127, 114, 114, 65, 106, 119,
                            115, 123}), startTime - createTime);
                    extra.put(decrypt_string.decrypt(new int[]{57986, 235, 236, 241, 246, 227, 238, 238, 221, 227,
                            229, 227, 235, 236}), adDownloadInfo.getLastInstallTime() > createTime ? 1 : 0);
                } catch (Throwable ignore) {
                    // timing fields are optional
                }
                if (!wifiActive) {
                    return 2003;
                }
                return 2004;
            }
            return 2000;
        }
    }

    /**
     * Sweep task posted by scheduleCheck. It reloads the records from storage and passes a
     * non-empty map to checkDownloads on the enclosing manager.
     */
    @WorkerThread
    public class DownloadCheckTask implements Runnable {
        private final int checkType;

        public DownloadCheckTask(int i) {
            checkType = i;
        }

        @Override
        public void run() {
            try {
                AdDownloadManager downloadManager = AdDownloadManager.getInstance();
                // Reloading first means the sweep sees saved records, not only those already in
                // memory.
                downloadManager.reloadAds();
                ConcurrentHashMap<Long, AdDownloadInfo2> adDownloadInfoMap = downloadManager.getAllAds();

                // A null or empty map skips the sweep entirely.
                if (adDownloadInfoMap != null && !adDownloadInfoMap.isEmpty()) {
                    DownloadEventManager.runCheck(DownloadEventManager.this, adDownloadInfoMap, checkType);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
