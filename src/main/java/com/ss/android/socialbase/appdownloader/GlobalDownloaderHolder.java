/*
 * Holds one process-wide downloader front end that turns a DownloadRequest into a started
 * DownloadTask, manages the Android broadcast receiver used by the downloader, and looks up
 * existing download records. initWithHandlers stores the handlers and runs initialize once.
 * initialize sets the app context and registers the startup receivers, either at once or after
 * five seconds. On API 21 and later it also routes network retries to RetryJobSchedulerService.
 * Registration state lives in static flags guarded by the receiver object's monitor.
 * ensureReceiversRegistered and scheduleRetry add a package-scheme filter and, through
 * scheduleTimeout, schedule a timed unregister-then-re-register cycle. addDownloadTask derives the
 * name, path, id, settings, force flag and listeners, then starts the task through startTask,
 * possibly after a notification permission dialog.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.device.DeviceInfo;
import com.ss.android.socialbase.appdownloader.depend.DownloadCallback;
import com.ss.android.socialbase.appdownloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.appdownloader.depend.DownloadConfig;
import com.ss.android.socialbase.appdownloader.depend.DownloadHandler;
import com.ss.android.socialbase.appdownloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.appdownloader.depend.EventHandler;
import com.ss.android.socialbase.appdownloader.depend.EventListener;
import com.ss.android.socialbase.appdownloader.install.InstallCallback;
import com.ss.android.socialbase.appdownloader.callback.NotificationPermissionCallback;
import com.ss.android.socialbase.appdownloader.depend.ReceiverCallback;
import com.ss.android.socialbase.appdownloader.notification.DownloadNotificationListener;
import com.ss.android.socialbase.appdownloader.notification.NotificationHelper;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionHelper;
import com.ss.android.socialbase.appdownloader.receiver.ResumeHandler;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.ApkInstallListener;
import com.ss.android.socialbase.downloader.depend.NetworkListener;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.ut.DownloadMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Singleton holder for the global downloader infrastructure.
 * <p>
 * Manages download system initialization, broadcast receiver registration,
 * event callback wiring, network state retry configuration, and task dispatch.
 */
public class GlobalDownloaderHolder {
    /**
     * Log tag used by every DownloadLogger call in this class; it is assigned in the static
     * initializer below.
     */
    private static final String TAG;

    // --- Event callback references ---
    private EventListener eventListener;
    /**
     * Receives errors from the fallback DownloadDepend that addDownloadTask creates when a request
     * has none. The field is read when an error arrives, so replacing it later also affects tasks
     * that have already started.
     */
    private EventHandler eventHandler;
    private DownloadCallback callback;
    private DownloadHandler downloadHandler;
    /**
     * Within this class it is set only through initWithHandlers, which ignores a null argument, so
     * an earlier value survives a later null.
     */
    private DownloadStatusCallback infoHandler;
    private ApkInstallListener installer;
    private NetworkListener networkListener;
    private DownloadCompleteHandler downloadCompleteHandler;
    private DownloadConfig downloadConfig;

    // --- Configuration state ---
    private String savePath;
    private String customDir;
    /**
     * Delay used by the most recent scheduleTimeout call: the settings value, replaced by a
     * positive override. It stays at the settings value when that value is zero or less, because
     * the method returns before the override is applied.
     */
    private int delaySeconds;
    private boolean pendingFlag;
    /**
     * Read only inside initialize, so setDelayedInit must be called before the first
     * initWithHandlers call to have any effect.
     */
    private boolean delayedInit = false;

    // --- Scheduled task handles ---
    private Future scheduledFuture;

    // --- Singleton & receiver state ---
    private volatile static GlobalDownloaderHolder instance = null;

    /** Receiver for download status and package broadcasts. */
    private DownloadReceiver receiver = new DownloadReceiver();

    /** Whether the receiver has been registered for the startup broadcasts. */
    private static boolean receiverRegistered = false;

    /** Whether the receiver has been registered for the package broadcasts. */
    private static boolean receiverActive = false;

    /** Guards one-time initialization. */
    private static boolean initialized = false;

    /**
     * May be null. onRegistered fires after the package filter is added; onUnregistered fires only
     * when unregistering while that filter is marked active.
     */
    private ReceiverCallback receiverCallback;

    static {
        TAG = "ut";
    }

    private GlobalDownloaderHolder() {
        pendingFlag = false;
    }

    // --- Internal helpers ---

    /**
     * Schedules unregistering and re-registering the download receivers.
     * Does nothing if the configured delay is not positive.
     *
     * @param overrideDelaySeconds delay in seconds to use instead of the configured one, if positive
     */
    private void scheduleTimeout(int overrideDelaySeconds) {
        // Reads the delay from the default settings, 60 seconds when the key is absent. The value
        // is logged before any check is made.
        delaySeconds = DownloadSettings.getDefaultInstance().getInt(
                decrypt_string.decrypt(new int[]{54163, 242, 227, 227, 204, 250, 253, 224, 231, 242, 255, 255, 204, 248, 246, 246, 227, 204, 225, 246, 240, 246, 250, 229, 246, 225, 204, 231, 250, 254, 246, 204, 224}), 60);
        DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{51641, 205, 203, 192, 236, 215, 235, 220, 222, 208, 202, 205, 220, 203, 237, 220, 212, 201, 248, 201, 201, 240, 215, 202, 205, 216, 213, 213, 253, 214, 206, 215, 213, 214, 216, 221, 235, 220, 218, 220, 208, 207, 220, 203, 153, 212, 248, 201, 201, 240, 215, 202, 205, 216, 213, 213, 235, 220, 218, 220, 208, 207, 220, 203, 242, 220, 220, 201, 237, 208, 212, 220, 131}) + delaySeconds);
        // A setting of zero or less disables the whole cycle, even when the caller passes a
        // positive override.
        if (delaySeconds <= 0) {
            return;
        }
        // Example: a setting of 60 with an override of 10 gives a 10 second delay; an override of
        // 0 keeps 60.
        if (overrideDelaySeconds > 0) {
            delaySeconds = overrideDelaySeconds;
        }
        // Cancelling the previous job makes repeated calls push the cycle back instead of stacking
        // jobs. cancel(true) may interrupt a job that is already running, and any error here is
        // only printed.
        if (scheduledFuture != null) {
            try {
                scheduledFuture.cancel(true);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        final String logTag = TAG;
        // After the delay the job runs unregisterReceivers and then startReceivers. Afterwards
        // receiverActive is false, and only the startup filters are added back; the package-scheme
        // filter returns on a later ensureReceiversRegistered call.
        scheduledFuture = DownloadManager.schedule(new Runnable() {
            @Override
            public void run() {
                DownloadLogger.debug(logTag, decrypt_string.decrypt(new int[]{59878, 148, 131, 129, 143, 149, 146, 131, 148, 162, 137, 145, 136, 138, 137, 135, 130, 180, 131, 133, 131, 143, 144, 131, 148, 198, 146, 148, 159, 179, 136, 180, 131, 129, 143, 149, 146, 131, 148, 178, 131, 139, 150, 167, 150, 150, 175, 136, 149, 146, 135, 138, 138, 162, 137, 145, 136, 138, 137, 135, 130, 180, 131, 133, 131, 143, 144, 131, 148, 198, 148, 147, 136, 198, 143, 136, 136, 131, 148}));
                unregisterReceivers();
                // Re-register the receivers
                startReceivers(GlobalDownloaderHolder.this);
            }
        }, (long) delaySeconds, TimeUnit.SECONDS);
    }

    /**
     * Registers the receiver for package broadcasts if enabled by the settings,
     * then schedules the receivers to be re-registered.
     */
    public void ensureReceiversRegistered() {
        // A settings value of zero or less turns this feature off; the default is 1.
        int shouldRetry = DownloadSettings.getDefaultInstance().getInt(
                decrypt_string.decrypt(new int[]{53691, 222, 213, 218, 217, 215, 222, 228, 218, 203, 203, 228, 210, 213, 200, 207, 218, 215, 215, 228, 201, 222, 216, 222, 210, 205, 222, 201}), 1);
        if (shouldRetry <= 0) {
            DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{11656, 236, 225, 251, 233, 234, 228, 237, 168, 233, 248, 248, 168, 225, 230, 251, 252, 233, 228, 228, 168, 250, 237, 235, 237, 225, 254, 237, 250}));
            return;
        }
        DownloadReceiver rec = receiver;
        // Checking and updating the flag under the receiver's monitor means concurrent callers
        // register the package filter once.
        synchronized (rec) {
            try {
                if (!receiverActive) {
                    try {
                        // Two actions plus a data scheme: a filter with a scheme matches only
                        // intents whose data URI uses that scheme.
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(decrypt_string.decrypt(new int[]{38465, 32, 47, 37, 51, 46, 40, 37, 111, 40, 47, 53, 36, 47, 53, 111, 32, 34, 53, 40, 46, 47, 111, 17, 0, 2, 10, 0, 6, 4, 30, 0, 5, 5, 4, 5}));
                        filter.addAction(decrypt_string.decrypt(new int[]{39738, 91, 84, 94, 72, 85, 83, 94, 20, 83, 84, 78, 95, 84, 78, 20, 91, 89, 78, 83, 85, 84, 20, 106, 123, 121, 113, 123, 125, 127, 101, 104, 127, 106, 118, 123, 121, 127, 126}));
                        filter.addDataScheme(decrypt_string.decrypt(new int[]{47108, 116, 101, 103, 111, 101, 99, 97}));
                        DownloadManager.getAppContext().registerReceiver(receiver, filter);
                        // Set only after registerReceiver succeeds. If it throws, the flag stays
                        // false and a later call tries again.
                        receiverActive = true;
                        if (receiverCallback != null) {
                            receiverCallback.onRegistered();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else {
                    // Returning inside the try still runs the finally block. Every call that
                    // passes the settings check therefore reschedules the timeout, even when the
                    // filter was already active; only the log line below is skipped.
                    return;
                }
            } finally {
                // Runs on both paths. The argument 0 means use the configured delay, and
                // scheduling happens while the receiver monitor is held.
                scheduleTimeout(0);
            }
        }
        DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{42392, 236, 234, 225, 202, 253, 255, 241, 235, 236, 253, 234, 204, 253, 245, 232, 217, 232, 232, 209, 246, 235, 236, 249, 244, 244, 220, 247, 239, 246, 244, 247, 249, 252, 202, 253, 251, 253, 241, 238, 253, 234, 184, 245, 209, 235, 217, 232, 232, 209, 246, 235, 236, 249, 244, 244, 202, 253, 255, 241, 235, 236, 253, 234, 253, 252, 162}) + receiverRegistered);
    }

    /**
     * Starts a built download task.
     *
     * @param holder              the holder instance
     * @param task                the built download task
     * @param antiHijackErrorCode error code stored on the task's download info
     * @param savePathRedirected  whether the task's save path is marked as redirected
     */
    public static void dispatchTask(GlobalDownloaderHolder holder, DownloadTask task, int antiHijackErrorCode, boolean savePathRedirected) {
        // Lets the permission-dialog callbacks in addDownloadTask reach the private startTask
        // through the holder they captured.
        holder.startTask(task, antiHijackErrorCode, savePathRedirected);
    }

    /**
     * Registers the receiver for the startup broadcasts once.
     */
    private void registerReceivers() {
        // The monitor and the static flag together mean the startup filters are added at most
        // once, until unregisterReceivers clears the flag.
        synchronized (receiver) {
            if (receiverRegistered) {
                return;
            }
            try {
                // Two filters are used because a filter with a data scheme only matches intents
                // carrying data of that scheme. That would block the two actions added here, which
                // take no scheme.
                IntentFilter filter = new IntentFilter();
                filter.addAction(decrypt_string.decrypt(new int[]{17978, 91, 84, 94, 72, 85, 83, 94, 20, 84, 95, 78, 20, 89, 85, 84, 84, 20, 121, 117, 116, 116, 127, 121, 110, 115, 108, 115, 110, 99, 101, 121, 114, 123, 116, 125, 127}));
                filter.addAction(decrypt_string.decrypt(new int[]{8093, 252, 243, 249, 239, 242, 244, 249, 179, 238, 238, 179, 244, 243, 233, 248, 243, 233, 179, 252, 254, 233, 244, 242, 243, 179, 217, 210, 202, 211, 209, 210, 220, 217, 194, 222, 210, 208, 205, 209, 216, 201, 216}));
                IntentFilter schemeFilter = new IntentFilter();
                schemeFilter.addAction(decrypt_string.decrypt(new int[]{56960, 225, 238, 228, 242, 239, 233, 228, 174, 233, 238, 244, 229, 238, 244, 174, 225, 227, 244, 233, 239, 238, 174, 205, 197, 196, 201, 193, 223, 205, 207, 213, 206, 212, 197, 196}));
                schemeFilter.addDataScheme(decrypt_string.decrypt(new int[]{38645, 147, 156, 153, 144}));
                DownloadManager.getAppContext().registerReceiver(receiver, filter);
                DownloadManager.getAppContext().registerReceiver(receiver, schemeFilter);
                // If either registration throws, the flag stays false, so a later call repeats
                // both registrations.
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{64577, 51, 36, 38, 40, 50, 53, 36, 51, 5, 46, 54, 47, 45, 46, 32, 37, 19, 36, 34, 36, 40, 55, 36, 51, 97, 44, 8, 50, 19, 36, 38, 40, 50, 53, 36, 51, 36, 37, 123}) + receiverRegistered);
    }

    /**
     * Unregisters the download receiver if it is registered and resets the registration state.
     */
    public void unregisterReceivers() {
        DownloadReceiver rec = receiver;
        synchronized (rec) {
            try {
                // unregisterReceiver is called only while the startup filters are marked
                // registered. Android's call removes every filter the receiver object holds.
                if (receiverRegistered) {
                    DownloadManager.getAppContext().unregisterReceiver(receiver);
                    // Mirrors onRegistered: it fires only when the package filter was marked
                    // active.
                    if (receiverActive) {
                        if (receiverCallback != null) {
                            receiverCallback.onUnregistered();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both flags are cleared even when unregistering threw, so the next registerReceivers
            // or ensureReceiversRegistered call registers again.
            receiverRegistered = false;
            receiverActive = false;
        }
        DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{16350, 172, 187, 185, 183, 173, 170, 187, 172, 154, 177, 169, 176, 178, 177, 191, 186, 140, 187, 189, 187, 183, 168, 187, 172, 254, 171, 176, 140, 187, 185, 183, 173, 170, 187, 172, 154, 177, 169, 176, 178, 177, 191, 186, 140, 187, 189, 187, 183, 168, 187, 172}));
    }

    /**
     * Initializes the download system once: sets the app context, registers the receivers
     * (immediately or after 5 seconds when delayed init is set) and the job retry callback.
     */
    private void initialize(Context context) {
        if (context == null || initialized) {
            return;
        }
        DownloadConstants.init(decrypt_string.decrypt(new int[]{34900, 53, 36, 36, 56, 61, 55, 53, 32, 61, 59, 58, 123, 34, 58, 48, 122, 53, 58, 48, 38, 59, 61, 48, 122, 36, 53, 55, 63, 53, 51, 49, 121, 53, 38, 55, 60, 61, 34, 49}));
        // The app context must be set before the receiver and Downloader calls, which all reach it
        // through DownloadManager.getAppContext().
        DownloadManager.setAppContext(context);
        DownloadManager.setNotificationCallback(new ResumeHandler());
        // With delayed init, a five-second job calls startReceivers. initialize therefore returns,
        // and sets initialized, before any receiver exists.
        if (delayedInit) {
            DownloadManager.schedule(new Runnable() {
                @Override
                public void run() {
                    startReceivers(GlobalDownloaderHolder.this);
                }
            }, 5L, TimeUnit.SECONDS);
        } else {
            registerReceivers();
        }
        // The job callback and the initialized flag follow receiver setup on both paths.
        registerJobCallback();
        initialized = true;
    }

    /**
     * Sets whether receiver registration is delayed on initialization.
     *
     * @param delayedInit true to enable delayed receiver registration
     */
    public void setDelayedInit(boolean delayedInit) {
        this.delayedInit = delayedInit;
    }

    public void setDefaultSavePath2(String savePath) {
        // Passes straight to the Downloader for the app context; this holder's savePath field is
        // not changed.
        Downloader.getInstance(DownloadManager.getAppContext()).setDefaultSavePath(savePath);
    }

    public void setReserveWifiStatusListener2(ReserveWifiStatusListener listener) {
        // Stored in the Downloader, not here; getReserveWifiListener reads it back from there.
        Downloader.getInstance(DownloadManager.getAppContext()).setReserveWifiStatusListener(listener);
    }

    public void setReceiverCallback(ReceiverCallback receiverCallback) {
        // Takes effect at the next register or unregister; nothing is replayed for the current
        // state.
        this.receiverCallback = receiverCallback;
    }

    /**
     * Registers the package receiver and schedules re-registering the receivers, if enabled by the settings.
     *
     * @param delaySeconds delay in seconds to use instead of the configured one, if positive
     */
    public void scheduleRetry(int delaySeconds) {
        // Checks a settings key whose default is 1; zero or less makes the call do nothing.
        int shouldRetry = DownloadSettings.getDefaultInstance().getInt(
                decrypt_string.decrypt(new int[]{48008, 237, 230, 233, 234, 228, 237, 215, 233, 248, 248, 215, 225, 230, 251, 252, 233, 228, 228, 215, 250, 237, 235, 237, 225, 254, 237, 250}), 1);
        if (shouldRetry <= 0) {
            return;
        }
        // ensureReceiversRegistered may already schedule a job with the configured delay. The next
        // call cancels that job and reschedules. Example: configured 60 and delaySeconds 15 means
        // the re-register job fires after 15 seconds.
        ensureReceiversRegistered();
        scheduleTimeout(delaySeconds);
    }

    /**
     * Finds a download info for the URL whose save path was redirected.
     */
    private DownloadInfo findRedirectedInfo(Context context, String url) {
        // Returns the first match in the Downloader's list order. A null list, or no entry marked
        // as redirected, gives null.
        List<DownloadInfo> infos = Downloader.getInstance(context).getDownloadInfoList(url);
        if (infos != null) {
            for (DownloadInfo info : infos) {
                if (info != null && info.isSavePathRedirected()) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Handles download notification tap behavior.
     * Takes the appropriate action (pause/resume/restart/install) based on download status.
     */
    public void handleDownloadStatus(Context context, int downloadId, int notificationStatus) {
        try {
            // -4 and -1 restart, -3 installs, and -2 resumes. 1 to 5, 7 and 8 pause. Any other
            // value, such as 0 or 6, does nothing.
            switch (notificationStatus) {
                case -4:
                case -1:
                    Downloader.getInstance(context).restart(downloadId);
                    return;
                case -3:
                    // The same install call hasRunningTask makes; its result is ignored here.
                    AppInstallHelper.installWithCallback(context, downloadId, true);
                    return;
                case -2:
                    Downloader.getInstance(context).resume(downloadId);
                    return;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    Downloader.getInstance(context).pause(downloadId);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Errors from the Downloader are printed and not rethrown, so a tap never fails for
            // the caller.
            e.printStackTrace();
        }
    }

    /**
     * Gets the download infos that are currently downloading with the app mime type.
     *
     * @param context application context
     * @return list of downloading infos
     */
    public List<DownloadInfo> getDownloadingInfos(Context context) {
        return Downloader.getInstance(context).getDownloadingDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{1198, 207, 222, 222, 194, 199, 205, 207, 218, 199, 193, 192, 129, 216, 192, 202, 128, 207, 192, 202, 220, 193, 199, 202, 128, 222, 207, 205, 197, 207, 201, 203, 131, 207, 220, 205, 198, 199, 216, 203}));
    }

    public NetworkListener getNetworkListener() {
        return networkListener;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public DownloadCompleteHandler getDownloadCompleteHandler() {
        return downloadCompleteHandler;
    }

    public DownloadCallback getCallback() {
        return callback;
    }

    public ApkInstallListener getInstaller() {
        return installer;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public DownloadStatusCallback getInfoHandler() {
        return infoHandler;
    }

    public DownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    public String getSavePath() {
        return savePath;
    }

    public ReserveWifiStatusListener getReserveWifiListener() {
        return Downloader.getInstance(DownloadManager.getAppContext()).getReserveWifiStatusListener();
    }

    public DownloadConfig getDownloadConfig() {
        return downloadConfig;
    }

    public boolean isFeatureEnabled() {
        // Reads the global settings JSON with a default of 1. A missing key means enabled, and any
        // value other than exactly 1, such as 2, means disabled.
        int featureEnabled = DownloadSettings.getGlobalJson().optInt(decrypt_string.decrypt(new int[]{12609, 49, 32, 34, 42, 32, 38, 36, 30, 39, 45, 32, 38, 30, 34, 46, 47, 39, 40, 38}), 1);
        return featureEnabled == 1;
    }

    public File getGlobalSaveDir2() {
        // This directory is also the first one findDownloadInfo searches.
        return Downloader.getInstance(DownloadManager.getAppContext()).getGlobalSaveDir();
    }

    public String getCustomDir() {
        return customDir;
    }

    /**
     * Sets the network listener for connectivity status callbacks.
     */
    public void setNetworkListener(NetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    /**
     * Sets the event listener for download status events.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Sets the download callback for global download events.
     */
    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }

    public void setInstaller(ApkInstallListener installer) {
        this.installer = installer;
    }

    /**
     * Sets the custom directory; empty values are ignored.
     *
     * @param customDir custom directory
     */
    public void setCustomDir(String customDir) {
        // Empty input is ignored, so this setter cannot clear a value once it is set. customDir
        // stays null until the first non-empty call.
        if (TextUtils.isEmpty(customDir)) {
            return;
        }
        this.customDir = customDir;
    }

    // --- Initialization ---

    /**
     * Initializes the global downloader.
     * Sets the non-null handlers first, then initializes the download system.
     */
    @Deprecated
    public void initWithHandlers(Context context, String savePath, DownloadHandler downloadHandler, DownloadStatusCallback infoHandler, EventHandler eventHandler) {
        // Null arguments keep any handler stored by an earlier call.
        if (downloadHandler != null) {
            this.downloadHandler = downloadHandler;
        }
        if (infoHandler != null) {
            this.infoHandler = infoHandler;
        }
        if (eventHandler != null) {
            this.eventHandler = eventHandler;
        }
        // initialize runs only once, so later calls replace handlers but do not repeat the setup.
        initialize(context);
    }

    // Returns whether the install call for the download returned 1.
    public static boolean hasRunningTask(Context context, int downloadId) {
        // Each call runs AppInstallHelper.installWithCallback with its flag set to true, the same
        // call handleDownloadStatus makes for status -3.
        return AppInstallHelper.installWithCallback(context, downloadId, true) == 1;
    }

    /**
     * Builds a download task from the given builder and starts it.
     *
     * @param builder task parameters
     * @return the download id, or 0 if the task could not be added
     */
    public int addDownloadTask(DownloadRequest builder) {
        // A missing request or context returns 0, which is also the result of any failure caught
        // below.
        if (builder == null || builder.getContext() == null) {
            return 0;
        }
        try {
            List<KeyValuePair> headers = addDefaultHeaders(builder.getExtraHeaders());
            // The download URL comes from getPackageName; an empty value rejects the request with
            // 0.
            String url = builder.getPackageName();
            if (TextUtils.isEmpty(url)) {
                return 0;
            }
            final int antiHijackErrorCode = builder.getNotifyStyle();
            // The getNotifyStyle value is kept as the anti-hijack error code. The save path counts
            // as redirected exactly when that value is 0, and startTask writes both onto the
            // download info.
            final boolean savePathRedirected = antiHijackErrorCode == 0;
            String name = builder.getAppId();
            String title = builder.getTitle();
            if (TextUtils.isEmpty(name)) {
                // With no name from getAppId, one is derived from the URL, the title and the tag.
                name = AppInstallHelper.getFileName(url, title, builder.getTag(), savePathRedirected);
            }
            // Keep at most the last 255 characters of the file name
            if (name.length() > 255) {
                // Example: a 300-character name becomes substring(45), which is its last 255
                // characters, so the end of the name, including any extension, is kept.
                name = name.substring(name.length() - 255);
            }
            if (TextUtils.isEmpty(title)) {
                title = name;
            }
            String mimeType = builder.getTag();
            // A name with the suffix string whose tag AppInstallHelper.isApkMimeType rejects is
            // given a fixed mime type instead. resolveFileName applies the same kind of check.
            if (name.endsWith(decrypt_string.decrypt(new int[]{44496, 254, 177, 160, 187})) && !AppInstallHelper.isApkMimeType(builder.getTag())) {
                mimeType = decrypt_string.decrypt(new int[]{57266, 211, 194, 194, 222, 219, 209, 211, 198, 219, 221, 220, 157, 196, 220, 214, 156, 211, 220, 214, 192, 221, 219, 214, 156, 194, 211, 209, 217, 211, 213, 215, 159, 211, 192, 209, 218, 219, 196, 215});
            }
            String taskSavePath = builder.getSavePath();
            if (TextUtils.isEmpty(builder.getSavePath())) {
                // An empty save path falls back to AppInstallHelper.getDeviceId(). If that is also
                // empty, the request returns 0.
                taskSavePath = AppInstallHelper.getDeviceId();
            }
            if (TextUtils.isEmpty(taskSavePath) || TextUtils.isEmpty(name)) {
                return 0;
            }
            String taskKey = builder.getSavePathOverride();
            // The record id comes from taskKey, or from the URL when taskKey is empty, together
            // with the save path. It is computed before the task exists and is the value this
            // method returns.
            int downloadId = DownloadManager.queryDownloadRecordByKey(TextUtils.isEmpty(taskKey) ? url : taskKey, taskSavePath);
            DownloadSettings builderSettings = DownloadSettings.forJson(builder.getExtraJson());
            // When the request's settings JSON enables this flag, the settings stored with an
            // existing record for this id replace the request JSON. A parse failure keeps the
            // request JSON.
            if (builderSettings.getBoolean(decrypt_string.decrypt(new int[]{56877, 95, 72, 94, 88, 64, 72, 114, 89, 76, 94, 70, 114, 66, 91, 72, 95, 95, 68, 73, 72, 114, 94, 72, 89, 89, 68, 67, 74, 94}))) {
                DownloadInfo existingInfo = Downloader.getInstance(DownloadManager.getAppContext()).getDownloadInfo(downloadId);
                if (existingInfo != null) {
                    try {
                        builder.setExtraJson(new JSONObject(existingInfo.getDownloadSettingString()));
                    } catch (Throwable ignored) {
                    }
                }
            }
            // The JSON is bound to the id before forId reads it below, so the per-task settings
            // already reflect this request.
            DownloadSettings.bind(downloadId, builder.getExtraJson());
            boolean forceRequested = builder.getForceDownload();
            DownloadSettings taskSettings = DownloadSettings.forId(downloadId);
            // Force the download when the file already exists but has no download record
            boolean force = taskSettings.getInt(decrypt_string.decrypt(new int[]{30249, 68, 70, 77, 64, 79, 80, 118, 79, 70, 91, 74, 76}), 1) == 1
                    && !forceRequested
                    && DownloadUtils.fileExists(taskSavePath, name)
                    && Downloader.getInstance(builder.getContext()).getDownloadInfo(downloadId) == null ? true : forceRequested;
            IDownloadListener notificationListener = builder.getDownloadListener();
            // A listener is built only when the request has none and either enable-resume or
            // force-install is set; the same pair decides showNotification below.
            if (notificationListener == null && (builder.getEnableResume() || builder.getForceInstall())) {
                if (builder.getNotificationHandler() != null) {
                    notificationListener = new DownloadNotificationListener(builder.getNotificationHandler());
                } else {
                    notificationListener = new DownloadNotificationListener(builder.getContext(), downloadId, title, taskSavePath, name, builder.getDescription());
                }
            }
            DownloadDepend depend = builder.getCallback();
            if (depend == null) {
                // The fallback forwards errors to eventHandler as it stands at callback time, so a
                // handler set after this call still receives them. With no handler set, errors are
                // dropped.
                depend = new DownloadDepend() {
                    @Override
                    public void onDownloadError(DownloadInfo info, BaseException e, int type) {
                        if (eventHandler != null) {
                            eventHandler.onDownloadStatusChanged(info, e, type);
                        }
                    }
                };
            }
            List<CompleteHandler> completeHandlers = DownloadManager.getDownloadCompleteHandlers();
            // Globally registered complete handlers are appended to the request's listeners. Those
            // listeners are copied to the task below when the list is not empty.
            if (!completeHandlers.isEmpty()) {
                for (CompleteHandler completeHandler : completeHandlers) {
                    builder.addListener(completeHandler);
                }
            }
            String extra = builder.getDescription();
            try {
                JSONObject extraJson;
                // If the description is not valid JSON, the catch leaves extra as the raw
                // description without the two flags. Otherwise the flags are added to the parsed
                // object, or to a new empty one.
                if (!TextUtils.isEmpty(extra)) {
                    extraJson = new JSONObject(extra);
                } else {
                    extraJson = new JSONObject();
                }
                extraJson.put(decrypt_string.decrypt(new int[]{29729, 64, 84, 85, 78, 126, 72, 79, 82, 85, 64, 77, 77, 126, 86, 72, 85, 73, 126, 79, 78, 85, 72, 71, 72, 66, 64, 85, 72, 78, 79}), builder.getDeclineInterceptUseDefaultNotification());
                extraJson.put(decrypt_string.decrypt(new int[]{7526, 7, 19, 18, 9, 57, 15, 8, 21, 18, 7, 10, 10, 57, 17, 15, 18, 14, 9, 19, 18, 57, 8, 9, 18, 15, 0, 15, 5, 7, 18, 15, 9, 8}), builder.getForceInstall());
                extra = extraJson.toString();
            } catch (Throwable ignored) {
            }
            boolean showNotification = builder.getEnableResume() || builder.getForceInstall();
            // The icon is loaded only for tasks that show a notification and whose per-id setting
            // is at least 1. The getMimeType value is used as the icon URL, and it is also passed
            // to iconUrl below.
            if (showNotification && DownloadSettings.forId(downloadId).getInt(decrypt_string.decrypt(new int[]{33697, 196, 207, 192, 195, 205, 196, 254, 207, 206, 213, 200, 199, 200, 194, 192, 213, 200, 206, 207, 254, 212, 200})) >= 1) {
                NotificationHelper.getInstance().loadIcon(downloadId, builder.getMimeType());
            }
            // Maps request getters onto task builder options; nothing is started until startTask
            // runs.
            final DownloadTask task = DownloadTaskBuilder.with(builder.getContext()).url(url)
                    .backUpUrls(builder.getHeaders()).name(name).title(title).savePath(taskSavePath).onlyWifi(builder.getRetryOnFailure()).extraHeaders(headers)
                    .depend(depend).retryCount(builder.getThreadCount()).backUpUrlRetryCount(builder.getMaxProgressValue()).showNotification(showNotification)
                    .extra(extra).mimeType(mimeType).minProgressTimeMsInterval(builder.getConnectTimeout()).maxProgressCount(builder.getRetryCount())
                    .mainThreadListener(builder.getExtraListener()).notificationListener(notificationListener)
                    .notificationEventListener(createDownloadListener(builder.getInstallCallback())).force(force).autoResumed(builder.getShowProgress())
                    .showNotificationForAutoResumed(builder.getDeleteAfterInstall()).chunkStategy(builder.getDownloadStrategy())
                    .chunkAdjustCalculator(builder.getDownloadExecutor()).needHttpsToHttpRetry(builder.getAutoInstall()).packageName(builder.getAppName())
                    .md5(builder.getSubtitle()).expectFileLength(builder.getTimeoutMillis()).needRetryDelay(builder.getShowToast())
                    .retryDelayTimeArray(builder.getFileName()).needDefaultHttpServiceBackUp(builder.getEnableLog())
                    .needReuseFirstConnection(builder.getNotifyEnabled()).needReuseChunkRunnable(builder.getInstallAfterDownload())
                    .needIndependentProcess(builder.getMobileAllowed()).enqueueType(builder.getEnqueueType()).monitorDepend(builder.getDownloadSetting())
                    .retryDelayTimeCalculator(builder.getDownloadTask()).headConnectionAvailable(builder.getShowDownloadNotify())
                    .fileUriProvider(builder.getUriProvider()).diskSpaceHandler(builder.getInterceptor()).needChunkDowngradeRetry(builder.getEnableMultiThread())
                    .notificationClickCallback(builder.getNotificationProvider()).downloadSetting(builder.getExtraJson()).iconUrl(builder.getMimeType())
                    .needSDKMonitor(builder.getShowDialog()).monitorScene(builder.getDownloadUrl()).extraMonitorStatus(builder.getRetryIntervals())
                    .executorGroup(builder.getPriority()).throttleNetSpeed(builder.getFileSize()).distinctDirectory(builder.getAutoOpen())
                    .taskKey(builder.getSavePathOverride()).setAutoInstall(builder.getEnableBreakpoint());
            if (task != null && !builder.getListeners().isEmpty()) {
                task.setDownloadCompleteHandlers(builder.getListeners());
            }
            if (task != null) {
                // The dialog path needs a shown notification, the getAllowWifiOnly flag, an
                // activity that is not finishing, and notifications turned off. Otherwise the task
                // starts at once.
                if (showNotification && builder.getAllowWifiOnly() && builder.getActivity() != null
                        && !builder.getActivity().isFinishing() && !NotificationPermissionHelper.areNotificationsEnabled2()) {
                    // Start the task once the permission request has been answered either way
                    final String taskTitle = title;
                    NotificationPermissionHelper.showPermissionDialog(builder.getActivity(), new NotificationPermissionCallback() {
                        @Override
                        public void onProceed() {
                            DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{56451, 237, 236, 247, 234, 229, 234, 224, 226, 247, 234, 236, 237, 163, 243, 230, 241, 238, 234, 240, 240, 234, 236, 237, 163, 228, 241, 226, 237, 247, 230, 231, 175, 163, 240, 247, 226, 241, 247, 163, 231, 236, 244, 237, 239, 236, 226, 231, 163, 185}) + taskTitle);
                            dispatchTask(GlobalDownloaderHolder.this, task, antiHijackErrorCode, savePathRedirected);
                        }

                        @Override
                        public void onCancel() {
                            DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{6507, 5, 4, 31, 2, 13, 2, 8, 10, 31, 2, 4, 5, 75, 27, 14, 25, 6, 2, 24, 24, 2, 4, 5, 75, 15, 14, 5, 2, 14, 15, 71, 75, 24, 31, 10, 25, 31, 75, 15, 4, 28, 5, 7, 4, 10, 15, 75, 81}) + taskTitle);
                            dispatchTask(GlobalDownloaderHolder.this, task, antiHijackErrorCode, savePathRedirected);
                        }
                    });
                } else {
                    DownloadLogger.debug(TAG, decrypt_string.decrypt(new int[]{14849, 111, 110, 117, 104, 103, 104, 98, 96, 117, 104, 110, 111, 33, 113, 100, 115, 108, 104, 114, 114, 104, 110, 111, 33, 111, 100, 100, 101, 33, 111, 110, 117, 33, 115, 100, 112, 116, 100, 114, 117, 45, 33, 114, 117, 96, 115, 117, 33, 101, 110, 118, 111, 109, 110, 96, 101, 33, 59}) + title);
                    startTask(task, antiHijackErrorCode, savePathRedirected);
                    task.getDownloadInfo();
                }
            }
            // The id is returned even when the builder produced no task.
            return downloadId;
        } catch (Throwable t) {
            // Failures are reported to the request's monitor depend with error code 1003, logged
            // as errors, and turned into a return value of 0.
            DownloadMonitor.reportToMonitorDepend(builder.getDownloadSetting(), null,
                    new BaseException(1003, DownloadUtils.buildErrorMessage(t, decrypt_string.decrypt(new int[]{20329, 8, 13, 13, 45, 6, 30, 7, 5, 6, 8, 13, 61, 8, 26, 2}))), 0);
            DownloadLogger.error(TAG, String.format(decrypt_string.decrypt(new int[]{48015, 238, 235, 235, 175, 235, 224, 248, 225, 227, 224, 238, 235, 175, 251, 238, 252, 228, 175, 234, 253, 253, 224, 253, 181, 170, 252}), t));
            return 0;
        }
    }

    private void startTask(DownloadTask task, int antiHijackErrorCode, boolean savePathRedirected) {
        if (task == null) {
            return;
        }
        // Start the download immediately
        task.download();
        // The info is read after download(), and both markers are written onto it. A null info
        // leaves them unset.
        DownloadInfo downloadInfo = task.getDownloadInfo();
        if (downloadInfo != null) {
            downloadInfo.setAntiHijackErrorCode(antiHijackErrorCode);
        }
        // The redirected flag is only ever set to true here, never cleared.
        if (downloadInfo != null && savePathRedirected) {
            downloadInfo.setSavePathRedirected(savePathRedirected);
        }
    }

    private List<KeyValuePair> addDefaultHeaders(List<KeyValuePair> targetPN) {
        // Builds a new list and leaves the request's list untouched. Null entries, and pairs with
        // an empty name or value, are dropped; duplicates are kept.
        List<KeyValuePair> builtinHeader = new ArrayList<KeyValuePair>();
        String targetPN2 = decrypt_string.decrypt(new int[]{12550, 83, 117, 99, 116, 43, 71, 97, 99, 104, 114});
        boolean foundTargetPn = false;
        if (targetPN != null && targetPN.size() > 0) {
            for (KeyValuePair keyValuePair : targetPN) {
                if (keyValuePair != null && !TextUtils.isEmpty(keyValuePair.getName()) && !TextUtils.isEmpty(keyValuePair.getValue())) {
                    // An exact, case-sensitive name match. A caller's header with that name takes
                    // the place of the default.
                    if (keyValuePair.getName().equals(targetPN2)) {
                        foundTargetPn = true;
                    }
                    builtinHeader.add(new KeyValuePair(keyValuePair.getName(), keyValuePair.getValue()));
                }
            }
        }
        // Example: null input gives a one-item list holding the default header. Two valid pairs,
        // neither with that name, give three items.
        if (!foundTargetPn) {
            builtinHeader.add(new KeyValuePair(targetPN2, DeviceInfo.DEVICE_INFO));
        }
        return builtinHeader;
    }

    public String resolveFileName(String fileName, String mimeType) {
        final String append = decrypt_string.decrypt(new int[]{19169, 207, 128, 145, 138});
        // An empty file name returns mimeType unchanged. Only a name ending in the suffix, paired
        // with a mimeType that isApkMimeType rejects, gets the fixed type; otherwise the input
        // mimeType, even null, is returned as is.
        if (TextUtils.isEmpty(fileName)) {
            return mimeType;
        } else if (fileName.endsWith(append)) {
            if (AppInstallHelper.isApkMimeType(mimeType)) {
                return mimeType;
            }
            return decrypt_string.decrypt(new int[]{23219, 210, 195, 195, 223, 218, 208, 210, 199, 218, 220, 221, 156, 197, 221, 215, 157, 210, 221, 215, 193, 220, 218, 215, 157, 195, 210, 208, 216, 210, 212, 214, 158, 210, 193, 208, 219, 218, 197, 214});
        } else {
            return mimeType;
        }
    }

    private DownloadChunkProvider createDownloadListener(final InstallCallback callback) {
        // A null callback gives no provider, so the task receives a null notification event
        // listener.
        if (callback == null) {
            return null;
        }
        return new DownloadChunkProvider() {
            @Override
            public void onNotificationEvent(int type, DownloadInfo downloadInfo, String title, String desc) {
                // Types 1, 3, 5, 6 and 7 report the title, status and download time. 8 reports the
                // package name with the title and description, 9 opens with the app context, 10
                // passes the info, and other types are ignored.
                switch (type) {
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        // For these types downloadInfo is dereferenced, so the caller must supply
                        // a non-null info.
                        callback.onEvent(type, title, downloadInfo.getStatus(), downloadInfo.getDownloadTime());
                        break;
                    default:
                        break;
                    case 8:
                        callback.onPackageEvent(type, downloadInfo.getPackageName(), title, desc);
                        break;
                    case 9:
                        callback.onOpen(DownloadManager.getAppContext(), title);
                        break;
                    case 10:
                        callback.onDownloadInfoEvent(downloadInfo);
                        break;
                }
            }

            @Override
            public boolean shouldIntercept(boolean skipQueue) {
                // Interception is decided entirely by the callback.
                return callback.interceptEvent(skipQueue);
            }

            @Override
            public String getName() {
                return callback.getNotifyName();
            }
        };
    }

    // --- Download info lookup ---

    /**
     * Finds a download info by URL.
     * Searches the global save dir, the app's external downloads dir, the public downloads dir,
     * then the private files dir; if enabled by the settings, falls back to a redirected download.
     *
     * @param context the context
     * @param url the download URL
     * @return the download info, or null if not found
     */
    public DownloadInfo findDownloadInfo(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return null;
        }
        try {
            // Directories are tried in order and the first hit wins. A null directory, for example
            // from getExternalFilesDir when external storage is unavailable, is skipped by
            // findDownloadInfoInDir.
            DownloadInfo downloadInfo = findDownloadInfoInDir(context, url, getGlobalSaveDir2());
            if (downloadInfo == null) {
                downloadInfo = findDownloadInfoInDir(context, url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            }
            if (downloadInfo == null) {
                downloadInfo = findDownloadInfoInDir(context, url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            }
            if (downloadInfo == null) {
                downloadInfo = findDownloadInfoInDir(context, url, context.getFilesDir());
            }
            // If the save-path lookup failed, look for a download whose save path was redirected.
            boolean antiHijackRedirect = DownloadSettings.getDefaultInstance().getBoolean(
                    decrypt_string.decrypt(new int[]{5073, 182, 180, 165, 142, 181, 190, 166, 191, 189, 190, 176, 181, 142, 184, 191, 183, 190, 142, 179, 168, 142, 189, 184, 162, 165}));
            if (downloadInfo == null && antiHijackRedirect) {
                downloadInfo = findRedirectedInfo(context, url);
            }
            return downloadInfo;
        } catch (Throwable t) {
            // Any error is logged at debug level and the method returns null, the same as not
            // found.
            DownloadLogger.debug(TAG, String.format(decrypt_string.decrypt(new int[]{11547, 124, 126, 111, 90, 107, 107, 95, 116, 108, 117, 119, 116, 122, 127, 82, 117, 125, 116, 59, 126, 105, 105, 116, 105, 33, 62, 104}), t.getMessage()));
        }
        return null;
    }

    private DownloadInfo findDownloadInfoInDir(Context context, String url, File dir) {
        if (context == null || TextUtils.isEmpty(url) || dir == null) {
            return null;
        }
        // Matches on the URL and the directory's absolute path, not on a file name.
        return Downloader.getInstance(context).getDownloadInfo(url, dir.getAbsolutePath());
    }

    /**
     * Gets all uncompleted download infos with the app mime type.
     *
     * @param context application context
     * @return list of uncompleted download infos
     */
    public List<DownloadInfo> getUncompletedInfos(Context context) {
        return Downloader.getInstance(context).getUnCompletedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{16642, 99, 114, 114, 110, 107, 97, 99, 118, 107, 109, 108, 45, 116, 108, 102, 44, 99, 108, 102, 112, 109, 107, 102, 44, 114, 99, 97, 105, 99, 101, 103, 47, 99, 112, 97, 106, 107, 116, 103}));
    }

    /**
     * Returns the singleton instance, creating it on first use.
     */
    public static GlobalDownloaderHolder getInstance() {
        // The first check avoids locking once the instance exists. The second check, under the
        // class lock, stops two threads from each creating one.
        if (instance == null) {
            synchronized (GlobalDownloaderHolder.class) {
                if (instance == null) {
                    instance = new GlobalDownloaderHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the startup receivers of the given holder.
     *
     * @param holder the holder instance
     */
    public static void startReceivers(GlobalDownloaderHolder holder) {
        // Static entry point used by the delayed job in initialize and the re-register job in
        // scheduleTimeout.
        holder.registerReceivers();
    }

    private void registerJobCallback() {
        // On API 21 and later, retries from NetworkRetryManager are passed to
        // RetryJobSchedulerService with the same arguments. Earlier versions register nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRetryManager.setCallback(new NetworkRetryManager.RetryCallback() {
                @Override
                public void onRetry(DownloadInfo downloadInfo, long delayMillis, boolean isMobile, int networkType) {
                    RetryJobSchedulerService.scheduleRetryJob(downloadInfo, delayMillis, isMobile, networkType);
                }
            });
        }
    }

}
