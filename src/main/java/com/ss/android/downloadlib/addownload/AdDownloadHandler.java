/*
 * Ties one downloadable item (an ad or a plain app) to the download engine and to the status
 * listeners that watch it. Callers bind a model first, then an event config, controller and
 * context through the chaining setters, then call startListening. startListening runs a background
 * lookup for an existing task record, attaches a main-thread engine listener to it and routes
 * status messages back through the main-looper handler to the registered listeners. handleAction
 * sends a click either through the compliance reporter or through the task handler, with quick-app
 * launch and the checkAndStart or handleFinish paths as fallbacks. Those paths either start a new
 * task after a storage-permission check or act on the existing task's status. downloadInfo,
 * downloadModel, downloadId and statusListeners are shared across all these paths and are reset
 * when the last listener is removed.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.executor3.SafeAsyncTask;
import com.common.decrypt_string;
import com.ss.android.download.api.config.EmptyStatusChangeListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.config.StoragePermissionCallback;
import com.ss.android.download.api.download.DefaultDownloadController;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.event.DownloadEventConfigBuilder;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.downloadlib.addownload.check.DownloadCallback;
import com.ss.android.downloadlib.addownload.check.DownloadCheckChain;
import com.ss.android.downloadlib.addownload.check.PrecheckChain;
import com.ss.android.downloadlib.addownload.compliance.ComplianceCallback;
import com.ss.android.downloadlib.addownload.compliance.DownloadComplianceReporter;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdDownloadRecorder;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.addownload.model.AppInstallStatus;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.AdOpenHelper;
import com.ss.android.downloadlib.ads.AppContext;
import com.ss.android.downloadlib.ads.AppInstallChecker;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.ads.MainMessageHandler;
import com.ss.android.downloadlib.ads.SettingsChecker;
import com.ss.android.downloadlib.ads.TaskExecutor;
import com.ss.android.downloadlib.event.AdEventDispatcher;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.DownloaderLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves both as the builder that callers configure and as the callback for the main-looper
 * handler, so engine messages come back to handleMessage on the main thread.
 */
public class AdDownloadHandler implements DownloadActionBuilder, MainMessageHandler.DownloadHandlerCallback {

    private static final String TAG = "b";

    /**
     * Held weakly so the handler does not keep a screen alive; getContext falls back to the global
     * context once this is cleared or was never set.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set only when removeStatusListener empties the listener map, and returned by getIdleTime.
     */
    private long lastIdleTime;
    /**
     * True when the bound event config has download scene 0; it picks the branch in handleFinish
     * and is passed to the task handler's click handling.
     */
    private boolean isNormalScene;
    /**
     * Gates handleMessage, so engine status messages are dropped between removal of the last
     * listener and the next startListening.
     */
    private boolean listening;
    /**
     * Optional third argument to the background lookup; bindName only replaces it with a non-empty
     * value.
     */
    private String fallbackName;
    /**
     * One-shot: handleItemClick clears it after calling it once, and the soft reference lets the
     * listener be collected if memory is short.
     */
    private SoftReference<OnItemClickListener> itemClickListener;
    /**
     * One-shot: handleComplianceDialog2 clears it after a successful call.
     */
    private SoftReference<IDownloadButtonClickListener> buttonClickListener;
    /**
     * Current task record. It is filled by the background lookup or by messages with what 3,
     * re-read by id in the check-chain callbacks, and cleared when the last listener goes away.
     */
    private DownloadInfo downloadInfo;
    /**
     * Created lazily by getOrCreateShortInfo and reused across messages until removeStatusListener
     * resets it.
     */
    private DownloadShortInfo shortInfo;
    /**
     * Bound to the main looper with this object as callback; both engine status updates and
     * locally synthesized failures arrive here as what 3.
     */
    private final MainMessageHandler mainHandler = new MainMessageHandler(Looper.getMainLooper(), this);
    /**
     * Values are the listener itself, a WeakReference or a SoftReference, depending on the flags
     * read in addListener, so readers must unwrap them through
     * DownloadTaskHandler.getStatusChangeListeners. The key Integer.MIN_VALUE is reserved for the
     * placeholder listener added by startListening.
     */
    private final Map<Integer, Object> statusListeners = new ConcurrentHashMap<>();
    /**
     * Created once and registered as the engine's main-thread listener for whichever task id
     * downloadInfo points at; it reports through mainHandler.
     */
    private final IDownloadListener downloadListener = new DownloadTaskHandler.HandlerDownloadListener(mainHandler);
    /**
     * Stays -1 until a model is bound; configs and controllers registered before that are filed
     * under -1.
     */
    private long downloadId = -1;
    private DownloadModel downloadModel = null;
    private DownloadEventConfig eventConfig = null;
    private DownloadController downloadController = null;
    private DownloadInfoQueryTask queryTask;
    /**
     * Receives this handler and holds the engine-side entry; it is rebound to downloadId before
     * each click and each listening session.
     */
    private DownloadTaskHandler downloadEngine = new DownloadTaskHandler(this);
    /**
     * Needs a pending AdRequest set before every tryStartDownload call; its handled flag
     * suppresses the follow-up callbacks.
     */
    private AdDownloadLauncher progressTracker = new AdDownloadLauncher(mainHandler);
    // Decides whether main thread listeners are registered with the extra flag argument
    private final boolean passListenerFlag = DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{25640, 92, 92, 76, 71, 95, 70, 68, 71, 73, 76, 77, 90, 119, 75, 73, 68, 68, 74, 73, 75, 67, 119, 92, 95, 65, 75, 77}));


    /**
     * The interface setters below only forward to the bind methods or to addListener, and each
     * returns this so calls can be chained.
     */
    @Override
    public DownloadActionBuilder setDownloadModel(DownloadModel model) {
        return bindDownloadModel(model);
    }

    @Override
    public DownloadActionBuilder setEventConfig(DownloadEventConfig config) {
        return bindEventConfig(config);
    }

    @Override
    public DownloadActionBuilder setDownloadController(DownloadController controller) {
        return bindController(controller);
    }

    @Override
    public DownloadActionBuilder setContext(Context context) {
        return bindContext(context);
    }

    /**
     * A null listener clears any previous one rather than being ignored.
     */
    @Override
    public DownloadActionBuilder setItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            itemClickListener = null;
        } else {
            itemClickListener = new SoftReference<>(listener);
        }
        return this;
    }

    @Override
    public DownloadActionBuilder setButtonClickListener(IDownloadButtonClickListener listener) {
        if (listener == null) {
            buttonClickListener = null;
        } else {
            buttonClickListener = new SoftReference<>(listener);
        }
        return this;
    }

    /**
     * The listener is wrapped strongly, weakly or softly according to addListener's flags; a
     * repeated id replaces the earlier entry.
     */
    @Override
    public DownloadActionBuilder addStatusListener(int id, DownloadStatusChangeListener listener) {
        return addListener(id, listener);
    }

    /**
     * Adopts a model only when the manager already knows this id. With id 0 it only logs, and an
     * unknown nonzero id leaves the current model, id and engine binding as they were.
     */
    @Override
    public DownloadActionBuilder bindDownloadId(long id) {
        if (id != 0) {
            DownloadModel model = AdDownloadManager.getInstance().getDownloadModel(id);
            if (model != null) {
                downloadModel = model;
                downloadId = id;
                downloadEngine.bindDownloadId(id);
            }
        } else {
            DownloadLogger.getInstance().log(false, decrypt_string.decrypt(new int[]{31567, 60, 42, 59, 2, 32, 43, 42, 35, 6, 43}));
        }
        return this;
    }

    /**
     * An empty or null name keeps the previously bound name, so a name cannot be cleared once set.
     */
    @Override
    public DownloadActionBuilder bindName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.fallbackName = name;
        }
        return this;
    }

    @Override
    public boolean isListening() {
        return listening;
    }

    /**
     * Call this after bindDownloadModel, since the lookup reads the model's URL and package name.
     * The config and controller are pushed to the manager under the current downloadId before the
     * lookup starts.
     */
    @Override
    public void startListening() {
        listening = true;
        AdDownloadManager.getInstance().bindEventConfig(downloadId, getEventConfig());
        AdDownloadManager.getInstance().bindController(downloadId, getOrCreateController());
        downloadEngine.bindDownloadId(downloadId);
        queryDownloadInfo();
        // The extra-JSON flag defaults to 1, so the placeholder listener is added unless the key
        // is explicitly set to something else. It is skipped when one is already registered.
        if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{51968, 101, 110, 97, 98, 108, 101, 95, 101, 109, 112, 116, 121, 95, 108, 105, 115, 116, 101, 110, 101, 114}), 1) == 1 && statusListeners.get(Integer.MIN_VALUE) == null) {
            addListener(Integer.MIN_VALUE, new EmptyStatusChangeListener());
        }
    }

    @Override
    public long getIdleTime() {
        return lastIdleTime;
    }

    /**
     * An id of 0 removes every listener. The method returns true only when the map ends up empty;
     * that tears down the session and records the idle time.
     */
    @Override
    public boolean removeStatusListener(int id) {
        if (id == 0) {
            statusListeners.clear();
        } else {
            statusListeners.remove(id);
        }
        if (statusListeners.isEmpty()) {
            listening = false;
            lastIdleTime = System.currentTimeMillis();
            if (downloadInfo != null) {
                Downloader.getInstance(DownloadGlobals.getContext()).removeTaskMainListener(downloadInfo.getId());
            }
            if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
                queryTask.cancel(true);
            }
            // Runs before downloadInfo is nulled below, so the task handler still sees the last
            // known record.
            downloadEngine.resetReportState(downloadInfo);
            AppContext.log(TAG, decrypt_string.decrypt(new int[]{23535, 128, 129, 186, 129, 141, 134, 129, 139, 207, 157, 138, 130, 128, 153, 138, 172, 142, 131, 131, 141, 142, 140, 132, 156, 174, 129, 139, 162, 138, 156, 156, 142, 136, 138, 156, 195, 207, 139, 128, 152, 129, 131, 128, 142, 139, 186, 157, 131, 213}) + (downloadInfo == null ? decrypt_string.decrypt(new int[]{53410}) : downloadInfo.getUrl()), null);
            // A null token drops every pending message and runnable, including any onInstalled
            // posts not yet run.
            mainHandler.removeCallbacksAndMessages(null);
            shortInfo = null;
            downloadInfo = null;
            return true;
        } else {
            // When only the placeholder remains, no real listener is watching, so the task handler
            // reports the status once instead of tearing down. For example, with keys {5,
            // MIN_VALUE}, removing 5 lands here and returns false.
            if (statusListeners.size() == 1 && statusListeners.containsKey(Integer.MIN_VALUE)) {
                downloadEngine.reportStatusOnce(downloadInfo);
            }
        }
        return false;
    }

    /**
     * Only drops the request from the manager; listeners, the lookup task and the engine listener
     * stay as they are.
     */
    @Override
    public void release() {
        AdDownloadManager.getInstance().removeRequest(downloadId);
    }

    /**
     * Action 1 leads to handleDownloadStatus2 and action 2 to handleFinishAfterClick; the
     * compliance, task-handler and quick-app routes decide whether those fallbacks run.
     */
    @Override
    public void handleAction(final int action) {
        // Any value other than 1 or 2 is rejected before any state is touched.
        if (action != 1 && action != 2) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{35079, 98, 117, 117, 104, 117, 39, 102, 100, 115, 110, 104, 105, 83, 126, 119, 98}));
        }
        // Rebinds first so downloadEntry, used by the compliance calls below, matches the current
        // id.
        downloadEngine.bindDownloadId(downloadId);
        // An invalid request is only logged, and the click still proceeds.
        if (!AdDownloadManager.getInstance().getRequest(downloadId).isValid()) {
            DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{39142, 142, 135, 136, 130, 138, 131, 162, 137, 145, 136, 138, 137, 135, 130, 198, 171, 137, 130, 131, 138, 164, 137, 158, 198, 199, 143, 149, 181, 146, 148, 143, 133, 146, 176, 135, 138, 143, 130}));
        }
        if (downloadEngine.canUseAppDownloader(action, downloadModel)) {
            // Asynchronous. Either onSuccess or onFailure decides later whether the normal
            // fallback for this action runs.
            DownloadComplianceReporter.getInstance().startRequest(downloadEngine.downloadEntry, new ComplianceCallback() {
                @Override
                public void onSuccess(String url) {
                    // Collects flags for the compliance report; the report's status argument is 0
                    // when the delegate opened the URL and 1 when it did not.
                    JSONObject extra = new JSONObject();
                    try {
                        extra.putOpt(decrypt_string.decrypt(new int[]{13550, 138, 129, 153, 128, 130, 129, 143, 138, 177, 131, 135, 155, 135, 177, 128, 139, 153, 177, 131, 143, 156, 133, 139, 154}), 1);
                        extra.putOpt(decrypt_string.decrypt(new int[]{517, 97, 106, 114, 107, 105, 106, 100, 97, 90, 104, 108, 112, 108, 90, 104, 100, 119, 110, 96, 113, 90, 97, 96, 96, 117, 105, 108, 107, 110}), url);
                        // When the delegate opens the returned URL, the click is fully handled and
                        // no download path runs.
                        if (AdOpenHelper.openViaDelegate(getContext(), downloadEngine.downloadEntry, url, extra, true, action)) {
                            extra.putOpt(decrypt_string.decrypt(new int[]{60714, 78, 69, 93, 68, 70, 69, 75, 78, 117, 71, 67, 95, 67, 117, 64, 95, 71, 90, 117, 71, 75, 88, 65, 79, 94, 117, 89, 95, 73, 73, 79, 89, 89}), 1);
                            DownloadComplianceReporter.getInstance().reportStatusWith(0, downloadEngine.downloadEntry, extra);
                        } else {
                            extra.putOpt(decrypt_string.decrypt(new int[]{60714, 78, 69, 93, 68, 70, 69, 75, 78, 117, 71, 67, 95, 67, 117, 64, 95, 71, 90, 117, 71, 75, 88, 65, 79, 94, 117, 89, 95, 73, 73, 79, 89, 89}), 0);
                            DownloadComplianceReporter.getInstance().reportStatusWith(1, downloadEngine.downloadEntry, extra);
                            // The delegate failed, so the click falls back to the same per-action
                            // path used when the compliance request itself fails.
                            switch (action) {
                                case 1:
                                    DownloaderLogger.log(TAG, decrypt_string.decrypt(new int[]{29930, 135, 131, 159, 131, 202, 132, 143, 157, 202, 152, 133, 134, 134, 136, 139, 137, 129, 202, 140, 139, 131, 134, 208, 202, 130, 139, 132, 142, 134, 143, 174, 133, 157, 132, 134, 133, 139, 142, 202, 131, 142, 208}) + downloadId + decrypt_string.decrypt(new int[]{6308, 136, 208, 214, 221, 244, 193, 214, 194, 203, 214, 201, 230, 209, 208, 208, 203, 202, 231, 200, 205, 199, 207, 158}), null);
                                    handleDownloadStatus2(true);
                                    break;
                                case 2:
                                    DownloaderLogger.log(TAG, decrypt_string.decrypt(new int[]{29930, 135, 131, 159, 131, 202, 132, 143, 157, 202, 152, 133, 134, 134, 136, 139, 137, 129, 202, 140, 139, 131, 134, 208, 202, 130, 139, 132, 142, 134, 143, 174, 133, 157, 132, 134, 133, 139, 142, 202, 131, 142, 208}) + downloadId + decrypt_string.decrypt(new int[]{6308, 136, 208, 214, 221, 244, 193, 214, 194, 203, 214, 201, 230, 209, 208, 208, 203, 202, 231, 200, 205, 199, 207, 158}), null);
                                    handleFinishAfterClick(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // A JSON or delegate exception is only logged; no fallback download path
                        // runs in that case.
                        DownloadLogger.getInstance().logException(e, decrypt_string.decrypt(new int[]{34287, 136, 138, 129, 138, 157, 142, 155, 138, 207, 130, 134, 154, 134, 207, 129, 138, 152, 207, 130, 142, 157, 132, 138, 155, 207, 159, 142, 157, 142, 130, 207, 138, 157, 157, 128, 157}));
                    }
                }

                @Override
                public void onFailure() {
                    // No report is sent here; only the per-action fallback runs.
                    switch (action) {
                        case 1:
                            DownloaderLogger.log(TAG, decrypt_string.decrypt(new int[]{44714, 199, 195, 223, 195, 138, 196, 207, 221, 138, 205, 207, 222, 138, 199, 195, 223, 195, 138, 206, 207, 207, 218, 198, 195, 196, 193, 138, 204, 203, 195, 198, 144, 138, 194, 203, 196, 206, 198, 207, 238, 197, 221, 196, 198, 197, 203, 206, 138, 195, 206, 144}) + downloadId + decrypt_string.decrypt(new int[]{37444, 104, 48, 54, 61, 20, 33, 54, 34, 43, 54, 41, 6, 49, 48, 48, 43, 42, 7, 40, 45, 39, 47, 126}), null);
                            handleDownloadStatus2(true);
                            break;
                        case 2:
                            DownloaderLogger.log(TAG, decrypt_string.decrypt(new int[]{44714, 199, 195, 223, 195, 138, 196, 207, 221, 138, 205, 207, 222, 138, 199, 195, 223, 195, 138, 206, 207, 207, 218, 198, 195, 196, 193, 138, 204, 203, 195, 198, 144, 138, 194, 203, 196, 206, 198, 207, 238, 197, 221, 196, 198, 197, 203, 206, 138, 195, 206, 144}) + downloadId + decrypt_string.decrypt(new int[]{37444, 104, 48, 54, 61, 20, 33, 54, 34, 43, 54, 41, 6, 49, 48, 48, 43, 42, 7, 40, 45, 39, 47, 126}), null);
                            handleFinishAfterClick(true);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            // The task handler returns false when it did not consume the click; only then is the
            // quick-app launch tried.
            if (!downloadEngine.handleDownloadClick(getContext(), action, isNormalScene)) {
                // canOpenQuickApp, called inside, both checks and starts the activity, so a true
                // result means the app was launched and the fallback is skipped.
                boolean success = tryOpenQuickApp(action);
                switch (action) {
                    case 1:
                        if (!success) {
                            AppContext.log(TAG, decrypt_string.decrypt(new int[]{3382, 94, 87, 88, 82, 90, 83, 114, 89, 65, 88, 90, 89, 87, 82, 22, 95, 82, 12}) + downloadId + decrypt_string.decrypt(new int[]{34512, 252, 160, 153, 147, 234}), null);
                            handleDownloadStatus2(true);
                        }
                        break;
                    case 2:
                        if (!success) {
                            AppContext.log(TAG, decrypt_string.decrypt(new int[]{3382, 94, 87, 88, 82, 90, 83, 114, 89, 65, 88, 90, 89, 87, 82, 22, 95, 82, 12}) + downloadId + decrypt_string.decrypt(new int[]{18716, 48, 108, 94, 95, 38}), null);
                            handleFinishAfterClick(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Same as handleFinishWithFlag: an optional notification cancel, then handleFinish.
     */
    public void handleFinishAfterClick(boolean downloadApk) {
        handleFinishWithFlag(downloadApk);
    }

    /**
     * False both when no record is known and when the record's status is 0.
     */
    public boolean isDownloadInProgress() {
        return downloadInfo != null && downloadInfo.getStatus() != 0;
    }

    /**
     * With report2Ad the click is logged with type 1 before checkAndStart chooses between
     * handleFinish and the item-click path.
     */
    public void handleDownloadStatus2(boolean report2Ad) {
        if (report2Ad) {
            DownloadEventLogger.getInstance().logClick(downloadId, 1);
        }
        checkAndStart();
    }

    @Override
    public void cancelDownload(boolean disableNoti) {
        // Does nothing without a known task record, since both routes need its id.
        if (downloadInfo == null) {
            return;
        }
        // With disableNoti the global callback is told first and the task is cancelled directly;
        // otherwise the cancel is delegated to the handler service as an intent carrying the task
        // id.
        if (disableNoti) {
            com.ss.android.socialbase.appdownloader.depend.DownloadCallback callback = GlobalDownloaderHolder.getInstance().getCallback();
            if (callback != null) {
                callback.onCancel(downloadInfo);
            }
            Downloader.getInstance(DownloadManager.getAppContext()).cancel(downloadInfo.getId(), true);
        } else {
            Intent intent = new Intent(DownloadGlobals.getContext(), DownloadHandlerService.class);
            intent.setAction(decrypt_string.decrypt(new int[]{5180, 93, 82, 88, 78, 83, 85, 88, 18, 79, 79, 18, 85, 82, 72, 89, 82, 72, 18, 93, 95, 72, 85, 83, 82, 18, 120, 115, 107, 114, 112, 115, 125, 120, 99, 120, 121, 112, 121, 104, 121}));
            int id = downloadInfo.getId();
            intent.putExtra(decrypt_string.decrypt(new int[]{47413, 80, 77, 65, 71, 84, 106, 86, 89, 92, 86, 94, 106, 81, 90, 66, 91, 89, 90, 84, 81, 106, 92, 81, 70}), id);
            DownloadGlobals.getContext().startService(intent);
        }
    }

    public boolean tryButtonClick() {
        if (buttonClickListener == null) {
            return false;
        }
        // The soft reference may already be cleared, so get() can pass null through to
        // isAdWithListener.
        return DownloadHelper.isAdWithListener(downloadModel, buttonClickListener.get());
    }

    public boolean canOpenQuickApp() {
        // A nonzero value of this extra-JSON key disables the quick-app route entirely; a missing
        // key reads as 0.
        if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{12217, 200, 204, 208, 218, 210, 230, 216, 201, 201, 230, 220, 215, 216, 219, 213, 220, 230, 202, 206, 208, 205, 218, 209}), 0) != 0) {
            return false;
        }
        // Requires a quick-app model whose p() is non-empty and a record that isNotDownloading
        // accepts.
        if (downloadModel.getQuickAppModel() != null && !TextUtils.isEmpty(downloadModel.getQuickAppModel().p()) && DownloadActionHandler.isNotDownloading(downloadInfo)) {
            Context context = getContext();
            // p() is parsed as the Uri of the intent, and the method's result is whether
            // tryStartActivity managed to start it.
            Uri uri = Uri.parse(downloadModel.getQuickAppModel().p());
            String action = decrypt_string.decrypt(new int[]{54267, 154, 149, 159, 137, 148, 146, 159, 213, 146, 149, 143, 158, 149, 143, 213, 154, 152, 143, 146, 148, 149, 213, 173, 178, 190, 172});
            return AdEventUtils.tryStartActivity(context, new Intent(action, uri));
        }
        return false;
    }

    private void queryDownloadInfo() {
        // Cancels any unfinished lookup so that only the newest lookup's result is applied.
        if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
            queryTask.cancel(true);
        }
        queryTask = new DownloadInfoQueryTask();
        // Argument order is fixed: URL at index 0, package name at 1, optional name at 2, matching
        // queryInfo's reads.
        if (!TextUtils.isEmpty(fallbackName)) {
            TaskExecutor.execute(queryTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName(), fallbackName});
        } else {
            TaskExecutor.execute(queryTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName()});
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are dropped when not listening, so a status sent after the last listener was
        // removed is lost.
        if (msg == null || !listening) {
            return;
        }
        switch (msg.what) {
            case 3:
                // Stores the delivered record before dispatch, so later clicks act on the latest
                // status.
                downloadInfo = (DownloadInfo) msg.obj;
                downloadEngine.handleDownloadMessage(msg, getOrCreateShortInfo(), statusListeners);
                break;
        }
    }

    private void handleStatus(int downloadId, int status, @NonNull DownloadInfo downloadInfo) {
        // The setting enables a restart path. When the status is not -3 and the router has no task
        // for this id, a fresh download replaces the status handling. For example, status -2 with
        // no router task calls downloadWithCheck(false, false), with no click log and no report
        // flag.
        if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{52311, 49, 62, 47, 8, 52, 59, 62, 52, 60, 8, 36, 35, 54, 37, 35}))) {
            if (status != -3 && !DownloadRouter.getInstance().hasTask(downloadId)) {
                downloadWithCheck(false, false);
            } else {
                GlobalDownloaderHolder.getInstance().handleDownloadStatus(DownloadGlobals.getContext(), downloadId, status);
            }
        } else {
            GlobalDownloaderHolder.getInstance().handleDownloadStatus(DownloadGlobals.getContext(), downloadId, status);
        }
    }

    /**
     * With no listeners registered it returns before touching the record, so the status stays as
     * it was.
     */
    public void notifyIdle() {
        if (statusListeners.size() == 0) {
            return;
        }
        for (DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(statusListeners)) {
            listener.onIdle();
        }
        if (downloadInfo != null) {
            // Status -4 makes shouldStartDownload treat the record as startable, and makes
            // onQueryResult drop the record instead of replacing it.
            downloadInfo.setStatus(-4);
        }
    }

    public void notifyInstalled() {
        // Posted rather than called directly, so listeners hear it on the main looper;
        // removeStatusListener's removeCallbacksAndMessages can cancel it before it runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(statusListeners)) {
                    listener.onInstalled(getOrCreateShortInfo());
                }
            }
        });
    }

    private boolean tryOpenQuickApp(int action) {
        // This check already attempts the launch, so everything below runs only after the quick
        // app was started.
        if (!canOpenQuickApp()) {
            return false;
        }
        String pkgName = downloadModel.getQuickAppModel().p();
        // Action 1 maps to source 5 and action 2 to source 4; source stays -1 otherwise, although
        // handleAction only lets 1 and 2 through.
        int source = -1;
        switch (action) {
            case 1:
                source = 5;
                break;
            case 2:
                source = 4;
                break;
            default:
                break;
        }
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setFunnelType(3);
        }
        // The result of this package check is also the method's return value. A true result logs
        // the click and requests the wifi check; a false one logs the quick-app event with false.
        boolean installed = AppInstallChecker.isPackageInstalled(DownloadGlobals.getContext(), pkgName);
        if (installed) {
            DownloadEventLogger.getInstance().logClick(downloadId, action);
            Message msg = Message.obtain();
            msg.what = source;
            msg.obj = downloadModel.getId();
            DownloadActionHandler.getInstance().requestWifiCheck(this, source, downloadModel);
        } else {
            DownloadEventLogger.getInstance().logQuickApp(downloadId, false, 0);
        }
        return installed;
    }

    /**
     * Splits on shouldStartDownload. A startable item goes through the scene and compliance rules
     * toward downloadWithCheck. Otherwise the existing task is acted on by status: -2 or -1,
     * statuses accepted by WifiReserveManager.isReservableStatus, or any other.
     */
    private void handleFinish(final boolean downloadApk) {
        AppContext.log(TAG, decrypt_string.decrypt(new int[]{59771, 11, 57, 56, 63}), null);
        if (shouldStartDownload()) {
            AdRequest request = AdDownloadManager.getInstance().getRequest(downloadId);
            // In the normal scene, with a qualifying button listener, the compliance dialog is
            // shown instead. The download then starts only if the dialog was shown and the
            // controller asks for auto-download on card show.
            if (isNormalScene) {
                if (tryButtonClick()) {
                    if (handleComplianceDialog2(false)) {
                        DownloadController controller = request.controller;
                        if (controller != null && controller.isAutoDownloadOnCardShow()) {
                            downloadWithCheck(downloadApk, true);
                        }
                    }
                } else {
                    downloadWithCheck(downloadApk, true);
                }
            } else {
                // Outside the normal scene, an ad whose controller allows the compliance dialog
                // and whose model passes isDeepLinkWebUrl is handed to the compliance handler; if
                // that handles it, nothing else runs.
                if (downloadModel.isAd() && request.controller != null) {
                    if (request.controller.enableShowComplianceDialog() && request.model != null && com.ss.android.downloadlib.addownload.compliance.DownloadActionHandler.getInstance().isDeepLinkWebUrl(request.model)) {
                        if (com.ss.android.downloadlib.addownload.compliance.DownloadActionHandler.getInstance().handleAdDownload(request)) {
                            return;
                        }
                    }
                }
                // Reached when the compliance handler declined or its conditions were not met.
                downloadWithCheck(downloadApk, true);
            }
        } else {
            AppContext.log(TAG, decrypt_string.decrypt(new int[]{35071, 143, 189, 188, 187, 223, 156, 144, 145, 139, 150, 145, 138, 154, 223, 155, 144, 136, 145, 147, 144, 158, 155, 211, 223, 140, 139, 158, 139, 138, 140, 197}) + downloadInfo.getStatus(), null);
            // Copies the model's wifi-only requirement onto the existing record before its status
            // is acted on.
            if (downloadInfo != null && downloadModel != null) {
                downloadInfo.setOnlyWifi(downloadModel.isNeedWifi());
            }
            // Captured as finals because the callbacks below run later, when downloadInfo may
            // already have been replaced or cleared.
            final int status = downloadInfo.getStatus();
            final int taskId = downloadInfo.getId();
            final com.ss.android.downloadad.api.info.AdDownloadInfo2 info = AdDownloadManager.getInstance().getInfoOf(downloadInfo);
            // For statuses -2 and -1 the recorded duration and byte figures are updated, then the
            // tracker gets a chance to take over before handleStatus runs.
            if (status == -2 || status == -1) {
                downloadEngine.onDownloadStatusChanged(downloadInfo, downloadApk);
                if (info != null) {
                    info.setLastDuration(System.currentTimeMillis());
                    info.setMaxSpeed(downloadInfo.getCurBytes());
                }
                // Clears the reserve-on-wifi marker for this record before it is resumed.
                downloadInfo.setDownloadFromReserveWifi(false);
                progressTracker.setPendingRequest(new AdRequest(downloadId, downloadModel, getEventConfig(), getOrCreateController()));
                // Passes the record's current and total bytes. onDone falls back to handleStatus
                // only if the tracker did not mark the request handled.
                progressTracker.tryStartDownload(taskId, downloadInfo.getCurBytes(), downloadInfo.getTotalBytes(), new DownloadActionCallback() {
                    @Override
                    public void onDone() {
                        if (!progressTracker.isHandled()) {
                            handleStatus(taskId, status, downloadInfo);
                        }
                    }
                });
                // Only for status -2, and only when the ad's downloader settings set this key to 1
                // (default 0); the toast is posted 500 ms later on the main handler.
                if (status == -2 && DownloadSettingHelper.getDownloaderFromAd(info).getInt(decrypt_string.decrypt(new int[]{22963, 192, 219, 220, 196, 236, 195, 210, 198, 192, 214, 236, 208, 220, 221, 199, 218, 221, 198, 214, 236, 199, 220, 210, 192, 199}), 0) == 1) {
                    DownloadHandlerManager.getInstance().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DownloadGlobals.getDownloadSettings().showToast(13, DownloadGlobals.getContext(), downloadModel, decrypt_string.decrypt(new int[]{54282, 100856, 111720, 101639, 104961, 88951}), null, 0);
                        }
                    }, 500);
                }
            } else if (WifiReserveManager.isReservableStatus(status)) {
                // When the model does not allow pausing, the method returns here and no status
                // handling happens.
                if (!downloadModel.enablePause()) {
                    return;
                }
                // Marks the tracker handled so any outstanding tracker onDone callback skips its
                // own handleStatus.
                progressTracker.setHandled(true);
                AdEventDispatcher.getInstance().onStartEvent(AdDownloadManager.getInstance().getInfoOf(downloadId));
                // The ad's downloader settings key (default 0) chooses between the download check
                // chain, which also receives a delete action, and the precheck chain; both end in
                // the same completion logic.
                if (DownloadSettingHelper.getDownloaderFromAd(info).getInt(decrypt_string.decrypt(new int[]{22690, 193, 195, 204, 193, 199, 206, 253, 210, 195, 215, 209, 199, 253, 205, 210, 214, 203, 207, 203, 209, 199, 253, 209, 213, 203, 214, 193, 202}), 0) == 1 ? true : false) {
                    // If the check chain asks to delete, the task is cancelled through the direct
                    // route with the global callback notified.
                    DownloadActionListener actionListener = new DownloadActionListener() {
                        @Override
                        public void delete() {
                            cancelDownload(true);
                        }
                    };
                    DownloadCheckChain.getInstance().handleDownload(info, status, new DownloadCallback() {
                        @Override
                        public void onChecked(AdDownloadInfo checkedInfo) {
                            // When the record was cleared while the check ran and the setting is
                            // on, it is fetched again by the captured task id.
                            if (downloadInfo == null && DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{63035, 93, 82, 67, 100, 83, 90, 85, 95, 87, 94, 100, 75, 90, 78, 72, 94}))) {
                                downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(taskId);
                            }
                            downloadEngine.onDownloadStatusChanged(downloadInfo, downloadApk);
                            // With wifi now available and a pause-reserved-on-wifi record, the
                            // reservation is ended and an event is sent instead of handling the
                            // status.
                            if (downloadInfo != null && DownloadUtils.isWifiAvailable(DownloadGlobals.getContext()) && downloadInfo.isPauseReserveOnWifi()) {
                                downloadInfo.stopPauseReserveOnWifi();
                                DownloadEventLogger.getInstance().sendSimpleEvent(decrypt_string.decrypt(new int[]{51463, 100, 102, 105, 100, 98, 107, 88, 119, 102, 114, 116, 98, 88, 117, 98, 116, 98, 117, 113, 98, 88, 112, 110, 97, 110, 88, 100, 102, 105, 100, 98, 107, 88, 104, 105, 88, 112, 110, 97, 110}), info);
                            } else {
                                handleStatus(taskId, status, downloadInfo);
                            }
                        }
                    }, actionListener);
                } else {
                    PrecheckChain.getInstance().runChecks(info, status, new DownloadCallback() {
                        @Override
                        public void onChecked(AdDownloadInfo checkedInfo) {
                            // Same recovery as the other chain: re-reads the record by task id if
                            // it was cleared during the checks.
                            if (downloadInfo == null && DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{880, 22, 25, 8, 47, 24, 17, 30, 20, 28, 21, 47, 0, 17, 5, 3, 21}))) {
                                downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(taskId);
                            }
                            downloadEngine.onDownloadStatusChanged(downloadInfo, downloadApk);
                            if (downloadInfo != null && DownloadUtils.isWifiAvailable(DownloadGlobals.getContext()) && downloadInfo.isPauseReserveOnWifi()) {
                                downloadInfo.stopPauseReserveOnWifi();
                                DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{8200, 120, 105, 125, 123, 109, 87, 122, 109, 123, 109, 122, 126, 109, 87, 127, 97, 110, 97, 87, 107, 105, 102, 107, 109, 100, 87, 103, 102, 87, 127, 97, 110, 97}), info);
                            } else {
                                handleStatus(taskId, status, downloadInfo);
                            }
                        }
                    });
                }
            } else {
                // Any other status is reported to the task handler and then handled directly,
                // without the tracker or a check chain.
                downloadEngine.onDownloadStatusChanged(downloadInfo, downloadApk);
                handleStatus(taskId, status, downloadInfo);
            }
        }
    }

    public boolean handleComplianceDialog2(boolean isError) {
        // Returns false and logs when no listener was bound or the soft referent has been
        // collected.
        if (buttonClickListener == null || buttonClickListener.get() == null) {
            DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{35414, 59, 18, 57, 33, 56, 58, 57, 55, 50, 20, 35, 34, 34, 57, 56, 21, 58, 63, 53, 61, 26, 63, 37, 34, 51, 56, 51, 36, 118, 62, 55, 37, 118, 36, 51, 53, 47, 53, 58, 51, 50}));
            return false;
        }
        try {
            // isError chooses the market-failure dialog; otherwise the regular compliance dialog
            // is requested with true.
            if (!isError) {
                buttonClickListener.get().handleComplianceDialog(true);
            } else {
                buttonClickListener.get().handleMarketFailedComplianceDialog();
            }
            // Cleared only after a successful call, so a listener that throws stays bound for the
            // next attempt.
            buttonClickListener = null;
            return true;
        } catch (Exception e) {
            DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{35414, 59, 18, 57, 33, 56, 58, 57, 55, 50, 20, 35, 34, 34, 57, 56, 21, 58, 63, 53, 61, 26, 63, 37, 34, 51, 56, 51, 36, 118, 62, 55, 37, 118, 36, 51, 53, 47, 53, 58, 51, 50}));
            return false;
        }
    }

    public AdDownloadHandler addListener(int id, DownloadStatusChangeListener listener) {
        // A null listener is ignored, which keeps null values out of the concurrent map.
        if (listener != null) {
            // The first extra-JSON flag set to 1 stores a strong reference; otherwise the second
            // flag chooses a weak reference, and with neither set a soft reference is used.
            if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{63536, 82, 81, 83, 91, 111, 69, 67, 85, 111, 67, 95, 86, 68, 66, 85, 86, 111, 92, 89, 67, 68, 85, 94, 85, 66})) == 1) {
                statusListeners.put(id, listener);
            } else if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{41085, 8, 14, 24, 34, 10, 24, 28, 22, 15, 24, 27, 34, 17, 20, 14, 9, 24, 19, 24, 15})) == 1) {
                statusListeners.put(id, new WeakReference<>(listener));
            } else {
                statusListeners.put(id, new SoftReference<>(listener));
            }
        }
        return this;
    }

    public AdDownloadHandler bindContext(Context context) {
        // A null context keeps the earlier weak reference but is still passed to setAppContext.
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
        DownloadGlobals.setAppContext(context);
        return this;
    }

    public AdDownloadHandler bindDownloadModel(DownloadModel model) {
        // A null model changes nothing. Otherwise the model replaces the current one, and its id
        // becomes downloadId after any adjustment below.
        if (model != null) {
            if (model.isAd()) {
                // For ad models a non-positive id or an empty log extra is only logged; binding
                // continues.
                if (model.getId() <= 0 || TextUtils.isEmpty(model.getLogExtra())) {
                    DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{43621, 22, 0, 17, 33, 10, 18, 11, 9, 10, 4, 1, 40, 10, 1, 0, 9, 69, 4, 1, 69, 0, 23, 23, 10, 23}));
                }
            } else if (model.getId() == 0 && model instanceof AdDownloadModel) {
                // A non-ad AdDownloadModel with id 0 is logged. When the setting is on, it gets
                // its URL's hashCode as id, which may be negative.
                DownloadLogger.getInstance().log(false, decrypt_string.decrypt(new int[]{54026, 121, 111, 126, 78, 101, 125, 100, 102, 101, 107, 110, 71, 101, 110, 111, 102, 42, 99, 110, 55, 58}));
                if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{32975, 169, 166, 183, 144, 162, 160, 171, 170, 163, 144, 166, 171}))) {
                    ((AdDownloadModel) model).setId(model.getDownloadUrl().hashCode());
                }
            }
            // Registered after any id change, so the manager files the model under its final id.
            AdDownloadManager.getInstance().addModel(model);
            downloadId = model.getId();
            downloadModel = model;
            // A valid ad model gets extra value 3; the stored record is updated and saved only
            // when its own extra value is not already 3.
            if (DownloadHelper.isValidAdModel(model)) {
                ((AdDownloadModel) model).setExtraValue(3);
                com.ss.android.downloadad.api.info.AdDownloadInfo2 info = AdDownloadManager.getInstance().getInfoOf(downloadId);
                if (info != null && info.getExtraValue() != 3) {
                    info.setExtraValue2(3);
                    DownloadRecordStore.getInstance().saveRecord(info);
                }
            }
        }
        return this;
    }

    public AdDownloadHandler bindController(DownloadController controller) {
        downloadController = controller;
        // Reads settings for the currently bound model, so the model should be bound before the
        // controller. A value of 1 sets link mode 1 on the controller in use.
        if (DownloadSettingHelper.getDownloaderForModel(downloadModel).getInt(decrypt_string.decrypt(new int[]{8785, 55, 62, 35, 50, 52, 14, 48, 36, 37, 62, 14, 62, 33, 52, 63})) == 1) {
            getOrCreateController().setLinkMode(1);
        }
        // When this setting is on, the bound model's extra is read, so a model must already be
        // bound.
        if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{26630, 96, 111, 126, 89, 117, 110, 105, 113, 89, 98, 111, 103, 106, 105, 97}))) {
            JSONObject extra = downloadModel.getExtra();
            if (extra != null) {
                int webType = extra.optInt(decrypt_string.decrypt(new int[]{5446, 53, 51, 36, 54, 52, 41, 37, 35, 53, 53}));
                // Any positive value of this extra key turns off the new-activity option on the
                // controller in use.
                if (webType > 0) {
                    getOrCreateController().setEnableNewActivity(false);
                }
            }
        }
        // A null controller argument results in a fresh default controller being registered.
        AdDownloadManager.getInstance().bindController(downloadId, getOrCreateController());
        return this;
    }

    public AdDownloadHandler bindEventConfig(DownloadEventConfig eventConfig) {
        this.eventConfig = eventConfig;
        // A null config is replaced by a freshly built default one for the scene test.
        isNormalScene = getEventConfig().getDownloadScene() == 0;
        // Filed under the current downloadId, so binding the config before the model files it
        // under -1.
        AdDownloadManager.getInstance().bindEventConfig(downloadId, getEventConfig());
        return this;
    }

    private void checkAndStart() {
        AppContext.log(TAG, decrypt_string.decrypt(new int[]{28660, 132, 189, 183, 176}), null);
        // When the task handler can act on the current record directly, handleFinish runs without
        // the APK flag; otherwise the click goes to the item-click route.
        if (downloadEngine.canHandleDirectly(downloadInfo)) {
            AppContext.log(TAG, decrypt_string.decrypt(new int[]{53983, 175, 150, 156, 155, 255, 157, 156}), null);
            handleFinish(false);
        } else {
            AppContext.log(TAG, decrypt_string.decrypt(new int[]{47759, 255, 198, 204, 203, 175, 198, 204}), null);
            handleItemClick();
        }
    }

    private void handleItemClick() {
        // The bound item-click listener is used once and then dropped; afterwards clicks go to the
        // global event listener.
        if (itemClickListener != null && itemClickListener.get() != null) {
            itemClickListener.get().onItemClick(downloadModel, getEventConfig(), getOrCreateController());
            itemClickListener = null;
        } else {
            DownloadGlobals.getEventListener().onAction(getContext(), downloadModel, getOrCreateController(), getEventConfig());
        }
    }

    private void handleFinishWithFlag(boolean downloadApk) {
        // When the model's downloader settings set this key to 1 and a record exists, its
        // notification is cancelled before handleFinish.
        if (DownloadSettingHelper.getDownloaderForModel(downloadModel).getInt(decrypt_string.decrypt(new int[]{12153, 23, 22, 13, 16, 31, 16, 26, 24, 13, 16, 22, 23, 38, 22, 9, 13, 38, 75})) == 1 && downloadInfo != null) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getId());
        }
        handleFinish(downloadApk);
    }

    private boolean shouldStartDownload() {
        // The setting chooses between two rule sets for whether a new download should start
        // instead of acting on the existing record.
        if (DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{3194, 28, 19, 2, 37, 25, 22, 19, 25, 17, 37, 9, 14, 27, 8, 14}))) {
            if (downloadInfo == null) {
                return true;
            }
            // Status -3 with no bytes written counts as startable.
            if (downloadInfo.getStatus() == -3 && downloadInfo.getCurBytes() <= 0) {
                return true;
            }
            // Statuses 0 and -4, the latter set by notifyIdle, also count as startable.
            if (downloadInfo.getStatus() == 0 || downloadInfo.getStatus() == -4) {
                return true;
            }
            // A file check that throws is ignored, and the method then answers false.
            try {
                if (DownloadUtils.isFileMissing(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName())) {
                    return true;
                }
            } catch (Exception e) {

            }
            return false;
        } else {
            if (downloadInfo == null) {
                return true;
            }
            // Under the other rule set, any status except -3 that the engine cannot resume is
            // startable. For example, status -2 that is resumable falls through to the status-0
            // test and yields false, so handleFinish acts on the existing task.
            if (downloadInfo.getStatus() != -3 && !Downloader.getInstance(DownloadGlobals.getContext()).canResume(downloadInfo.getId())) {
                return true;
            }
            return downloadInfo.getStatus() == 0;
        }
    }

    public void downloadWithCheck(boolean logClick, final boolean report2Stat) {
        // logClick records a click of type 2; report2Stat is carried on to startDownload.
        if (logClick) {
            DownloadEventLogger.getInstance().logClick(downloadId, 2);
        }
        // Falls back to the engine's default file path when the checks fail and no new activity is used
        if (!AdEventUtils.useExtendedCheck()) {
            // When this settings check fails and the controller does not use a new activity, the
            // model's file path is replaced with the task handler's download directory.
            if (!SettingsChecker.check(decrypt_string.decrypt(new int[]{4942, 47, 32, 42, 60, 33, 39, 42, 96, 62, 43, 60, 35, 39, 61, 61, 39, 33, 32, 96, 25, 28, 7, 26, 11, 17, 11, 22, 26, 11, 28, 0, 15, 2, 17, 29, 26, 1, 28, 15, 9, 11})) && !getOrCreateController().enableNewActivity()) {
                downloadModel.setFilePath(downloadEngine.getDownloadDirectory());
            }
        } else if (!SettingsChecker.check(decrypt_string.decrypt(new int[]{31464, 137, 134, 140, 154, 135, 129, 140, 198, 152, 141, 154, 133, 129, 155, 155, 129, 135, 134, 198, 186, 173, 169, 172, 183, 165, 173, 172, 161, 169, 183, 161, 165, 169, 175, 173, 187}))
                && !SettingsChecker.check(decrypt_string.decrypt(new int[]{10886, 231, 232, 226, 244, 233, 239, 226, 168, 246, 227, 244, 235, 239, 245, 245, 239, 233, 232, 168, 212, 195, 199, 194, 217, 203, 195, 194, 207, 199, 217, 199, 211, 194, 207, 201}))
                && !SettingsChecker.check(decrypt_string.decrypt(new int[]{47475, 18, 29, 23, 1, 28, 26, 23, 93, 3, 22, 1, 30, 26, 0, 0, 26, 28, 29, 93, 33, 54, 50, 55, 44, 62, 54, 55, 58, 50, 44, 37, 58, 55, 54, 60}))
                && !getOrCreateController().enableNewActivity()) {
            // Same fallback with three checks that must all fail.
            downloadModel.setFilePath(downloadEngine.getDownloadDirectory());
        }
        // Flag 0 means permission is requested first. A denial is only logged and no download
        // starts.
        if (DownloadSettingHelper.getStoragePermissionFlag(downloadModel) == 0) {
            AppContext.log(TAG, decrypt_string.decrypt(new int[]{27813, 213, 231, 230, 225, 133, 203, 202, 209, 133, 214, 209, 196, 215, 209}), null);
            downloadEngine.checkStoragePermission(new StoragePermissionCallback() {
                @Override
                public void onGranted() {
                    AppContext.log(TAG, decrypt_string.decrypt(new int[]{50793, 25, 43, 42, 45, 73, 26, 29, 8, 27, 29, 73, 13, 6, 30, 7, 5, 6, 8, 13}), null);
                    startDownloadTask(report2Stat);
                }

                @Override
                public void onDenied(String permission) {
                    AppContext.log(TAG, decrypt_string.decrypt(new int[]{59555, 211, 225, 224, 231, 131, 204, 205, 231, 198, 205, 202, 198, 199}), null);
                }
            });
        } else {
            startDownloadTask(report2Stat);
        }
    }

    private void startDownloadTask(final boolean shouldCallMarket) {
        // The tracker gets a fresh request with zero byte counts; startDownload runs only if the
        // tracker did not take over.
        progressTracker.setPendingRequest(new AdRequest(downloadId, downloadModel, getEventConfig(), getOrCreateController()));
        progressTracker.tryStartDownload(0, 0, 0, new DownloadActionCallback() {
            @Override
            public void onDone() {
                if (progressTracker.isHandled()) {
                    return;
                }
                startDownload(shouldCallMarket);
            }
        });
    }

    private void startDownload(boolean report2Stat) {
        // Listeners hear onDownloadStart before the engine is asked to start, so they are notified
        // even when the start fails.
        for (DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(statusListeners)) {
            listener.onDownloadStart(downloadModel, getOrCreateController());
        }
        // The local downloadId is the engine's task id and shadows the field, which the failure
        // logger reads through this.
        int downloadId = downloadEngine.startDownload(DownloadGlobals.getContext(), downloadListener);
        AppContext.log(TAG, decrypt_string.decrypt(new int[]{38541, 239, 232, 234, 228, 227, 201, 226, 250, 227, 173, 228, 233, 183}) + downloadId, null);
        // An engine result of 0 means the start failed. A record with the model's URL and status
        // -1 is sent through the handler, so listeners see the failure via handleMessage, but only
        // while listening.
        switch (downloadId) {
            case 0:
                DownloadInfo info = new DownloadInfo.Builder(downloadModel.getDownloadUrl()).build();
                info.setStatus(-1);
                sendDownloadMessage(info);
                DownloadEventLogger.getInstance().logDownloadFailure(this.downloadId, new BaseException(2, decrypt_string.decrypt(new int[]{48476, 47, 40, 61, 46, 40, 124, 56, 51, 43, 50, 48, 51, 61, 56, 124, 58, 61, 53, 48, 57, 56, 112, 124, 53, 56, 97, 108})));
                DownloadLogger.getInstance().logError(decrypt_string.decrypt(new int[]{23963, 249, 254, 252, 242, 245, 223, 244, 236, 245}));
                break;
            default:
                // With a known record and the setting off, the task handler is told of the status
                // change; otherwise report2Stat starts a pending callback that
                // dispatchPendingCallback completes after the next lookup.
                if (downloadInfo != null && !DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{11040, 70, 73, 88, 127, 67, 76, 73, 67, 75, 127, 83, 84, 65, 82, 84}))) {
                    downloadEngine.onDownloadStatusChanged(downloadInfo, false);
                } else if (report2Stat) {
                    downloadEngine.initPendingCallback();
                }
                break;
        }
        // The task handler may ask for the item-click route after the start, based on whether a
        // non-zero-status record exists.
        if (downloadEngine.isPromptRequired(isDownloadInProgress())) {
            AppContext.log(TAG, decrypt_string.decrypt(new int[]{54502, 132, 131, 129, 143, 136, 162, 137, 145, 136, 198, 175, 165, 198, 143, 130, 220}) + downloadId, null);
            handleItemClick();
        }
    }

    private void sendDownloadMessage(DownloadInfo downloadInfo) {
        Message msg = Message.obtain();
        // what 3 is the only code handleMessage handles.
        msg.what = 3;
        msg.obj = downloadInfo;
        mainHandler.sendMessage(msg);
    }

    private DownloadShortInfo getOrCreateShortInfo() {
        if (shortInfo == null) {
            shortInfo = new DownloadShortInfo();
        }
        return shortInfo;
    }

    @NonNull
    private DownloadController getOrCreateController() {
        // The default controller is created once and reused until bindController replaces it.
        if (downloadController == null) {
            downloadController = new DefaultDownloadController();
        }
        return downloadController;
    }

    @NonNull
    private DownloadEventConfig getEventConfig() {
        // Not cached: each call without a bound config builds a new default one.
        return eventConfig == null ? new DownloadEventConfigBuilder().build() : eventConfig;
    }

    private Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        // Falls back to the global context when no context was bound or the weak reference was
        // cleared.
        return DownloadGlobals.getContext();
    }

    /**
     * Completion hook for the tracker; every caller checks isHandled before acting.
     */
    public interface DownloadActionCallback {
        void onDone();
    }

    public interface DownloadIdCallback {
        void onIdChanged(long id);
    }

    /**
     * Runs the record lookup in the background and applies the result on the UI side; being an
     * inner class, it reads and writes the handler's fields directly.
     */
    public class DownloadInfoQueryTask extends SafeAsyncTask {

        private DownloadInfoQueryTask() {
        }

        @Override
        public Object doInBackground(Object[] args) {
            // The argument array is the String array built by queryDownloadInfo.
            return queryInfo((String[]) args);
        }

        @Override
        public void onPostExecute(Object result) {
            onQueryResult((DownloadInfo) result);
        }

        /**
         * Returns null when args is null or the URL at index 0 is empty.
         */
        public DownloadInfo queryInfo(String... args) {
            DownloadInfo searchInfo = null;
            if (args != null && (args.length < 1 || !TextUtils.isEmpty(args[0]))) {
                // Index 2, when present and non-empty, is the name; otherwise a built-in default
                // is used.
                String name = (args.length >= 3 && !TextUtils.isEmpty(args[2])) ? args[2] : decrypt_string.decrypt(new int[]{44112});
                String downloadUrl = args[0];
                // The exact lookup needs the model's file path. A non-empty name finds the id by
                // name and path; otherwise the record is found by URL and path.
                if (downloadModel != null && !TextUtils.isEmpty(downloadModel.getFilePath())) {
                    if (!TextUtils.isEmpty(name)) {
                        int downloadId = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadId(name, downloadModel.getFilePath());
                        searchInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadId);
                    } else {
                        searchInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadUrl, downloadModel.getFilePath());
                    }
                }
                // When the exact lookup found nothing or was skipped, the global holder is
                // searched by name, or by URL when the name is empty.
                if (searchInfo == null) {
                    if (!TextUtils.isEmpty(name)) {
                        searchInfo = GlobalDownloaderHolder.getInstance().findDownloadInfo(DownloadGlobals.getContext(), name);
                    } else {
                        searchInfo = GlobalDownloaderHolder.getInstance().findDownloadInfo(DownloadGlobals.getContext(), downloadUrl);
                    }
                }
            }
            return searchInfo;
        }

        public void onQueryResult(DownloadInfo result) {
            // Cancellation or a missing model stops the update, so a superseded lookup never
            // overwrites the record.
            super.onPostExecute(result);
            if (isCancelled() || downloadModel == null) {
                return;
            }
            try {
                // The install status of the model's package feeds both the recorder and the branch
                // below.
                AppInstallStatus installStatus = AdEventUtils.createStatus(downloadModel.getPackageName(), downloadModel.getVersionCode(), downloadModel.getVersionName());
                AdDownloadRecorder.getInstance().recordStatus(downloadModel.getVersionCode(), installStatus.getProgress(), AdDownloadManager.getInstance().getInfoOf(result));
                boolean modeOn = installStatus.isModeOn();
                // The result is adopted when it has a nonzero id and either install mode is on or
                // the task did not finish with its file gone.
                if ((result != null && result.getId() != 0) && (modeOn || !Downloader.getInstance(DownloadGlobals.getContext()).isDownloadSuccessAndFileNotExist(result))) {
                    // Detaches any earlier main listener from this task id before attaching the
                    // handler's own.
                    Downloader.getInstance(DownloadGlobals.getContext()).removeTaskMainListener(result.getId());
                    // A record marked idle (-4) by notifyIdle is dropped rather than replaced by
                    // the lookup result.
                    if (downloadInfo != null && downloadInfo.getStatus() == -4) {
                        downloadInfo = null;
                    } else {
                        downloadInfo = result;
                        // The flag, read once from settings at construction, decides whether the
                        // extra false argument is passed when registering.
                        if (passListenerFlag) {
                            Downloader.getInstance(DownloadGlobals.getContext()).setMainThreadListener(downloadInfo.getId(), downloadListener, false);
                        } else {
                            Downloader.getInstance(DownloadGlobals.getContext()).setMainThreadListener(downloadInfo.getId(), downloadListener);
                        }
                    }
                    downloadEngine.notifyListeners(downloadInfo, getOrCreateShortInfo(), DownloadTaskHandler.getStatusChangeListeners(statusListeners), modeOn);
                } else {
                    // A finished task whose file is gone has its notification cancelled, and the
                    // record is forgotten.
                    if (result != null && Downloader.getInstance(DownloadGlobals.getContext()).isDownloadSuccessAndFileNotExist(result)) {
                        DownloadNotificationManager.getInstance().cancelNotification(result.getId());
                        downloadInfo = null;
                    }
                    // A record kept from earlier messages gets its engine listener re-attached.
                    if (downloadInfo != null) {
                        Downloader.getInstance(DownloadGlobals.getContext()).removeTaskMainListener(downloadInfo.getId());
                        if (passListenerFlag) {
                            Downloader.getInstance(getContext()).setMainThreadListener(downloadInfo.getId(), downloadListener, false);
                        } else {
                            Downloader.getInstance(getContext()).setMainThreadListener(downloadInfo.getId(), downloadListener);
                        }
                    }
                    // With install mode on, a record built from the model URL with status -3 is
                    // reported; otherwise listeners go idle and the record is cleared.
                    if (modeOn) {
                        downloadInfo = new DownloadInfo.Builder(downloadModel.getDownloadUrl()).build();
                        downloadInfo.setStatus(-3);
                        downloadEngine.notifyListeners(downloadInfo, getOrCreateShortInfo(), DownloadTaskHandler.getStatusChangeListeners(statusListeners), modeOn);
                    } else {
                        for (DownloadStatusChangeListener listener : DownloadTaskHandler.getStatusChangeListeners(statusListeners)) {
                            listener.onIdle();
                        }
                        downloadInfo = null;
                    }
                }
                // Runs after every branch, completing a pending callback set by startDownload with
                // whatever record remains, possibly null.
                downloadEngine.dispatchPendingCallback(downloadInfo);
            } catch (Exception e) {
                // Failures in the update are only printed; fields set before the failure keep
                // their new values.
                e.printStackTrace();
            }
        }
    }
}
