/*
 * Runs one ad download, bound by bindDownloadId to an AdRequest looked up by id. It checks storage
 * permission and the save path, builds and starts a DownloadRequest, and turns downloader status
 * changes into listener callbacks and logged events. HandlerDownloadListener posts each downloader
 * callback as a Message with what 3 and the status in arg1, which is the message shape
 * handleDownloadMessage acts on. Listeners come from a map that may hold them directly or behind
 * soft or weak references. Most methods dereference downloadEntry, so bindDownloadId must run
 * first; the callback field and the reported flag each allow a single delivery until they are
 * reset.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.config.StoragePermissionCallback;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.ads.JsonParams;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.DownloadRequest;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handleMessage required by DownloadHandlerCallback does nothing here; status messages are
 * processed through handleDownloadMessage, which also takes the short info and listener map it
 * needs.
 */
public class DownloadTaskHandler implements com.ss.android.downloadlib.ads.MainMessageHandler.DownloadHandlerCallback {

    private boolean isAddedToDownloadManager() {
        return downloadEntry.controller.isAddToDownloadManage();
    }

    /**
     * startDownload passes this result to DownloadHelper.startDownload. It needs a non-null model
     * with a non-empty package name and download URL, plus the add-to-download-manager flag of
     * downloadEntry.controller.
     */
    private boolean isReadyForDownload() {
        return hasPackageAndUrl() && isAddedToDownloadManager();
    }

    /**
     * The anonymous callbacks in prepareDownloadPath and initPendingCallback use this to read the
     * bound id.
     */
    public static long getDownloadId(DownloadTaskHandler downloadTaskHandler) {
        return downloadTaskHandler.downloadId;
    }

    /**
     * True only when AdEventUtils reports the model's app as installed and
     * DownloadHelper.isPausableStatus accepts the controller's link mode.
     */
    private boolean isLinkModeAllowed() {
        return com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(downloadEntry.model) && DownloadHelper.isPausableStatus(downloadEntry.controller.getLinkMode());
    }

    private boolean hasPackageAndUrl() {
        // A null model gives false rather than throwing.
        return downloadEntry.model != null && !TextUtils.isEmpty(downloadEntry.model.getPackageName()) && !TextUtils.isEmpty(downloadEntry.model.getDownloadUrl());
    }

    /**
     * One-shot: the callback is cleared after it fires, so later calls do nothing until
     * initPendingCallback installs a new one. A null info is passed through unchanged.
     */
    public void dispatchPendingCallback(@Nullable DownloadInfo downloadInfo) {
        if (callback != null) {
            callback.onDownloadInfo(downloadInfo);
            callback = null;
        }
    }

    /**
     * Needs the app to be absent and a finished download file on disk; canHandleDirectly uses it
     * as its second option.
     */
    private boolean canResumeDownload(DownloadInfo downloadInfo) {
        return !com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(downloadEntry.model) && isDownloadedFileAvailable(downloadInfo);
    }

    private boolean isDownloadedFileAvailable(DownloadInfo downloadInfo) {
        // Status must be exactly -3 and a file must exist at the save path under the stored name;
        // a null info gives false.
        return downloadInfo != null && downloadInfo.getStatus() == -3 &&
                com.ss.android.socialbase.downloader.sql.DownloadUtils.fileExists(downloadInfo.getSavePath(), downloadInfo.getName());
    }

    /**
     * Sends its event at most once per reset. The reported flag blocks repeats, and
     * resetReportState clears it.
     */
    public void reportStatusOnce(DownloadInfo downloadInfo) {
        if (!DownloadHelper.isValidAdModel(this.downloadEntry.model) || reported) {
            return;
        }
        // Type is 1 when a target file exists and 2 otherwise, so a null info or a missing file
        // reports 2.
        int type = downloadInfo != null && com.ss.android.downloadlib.ads.AdEventUtils.isFileExists(downloadInfo.getTargetFilePath()) ? 1 : 2;
        com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendTypedEvent(
                decrypt_string.decrypt(new int[]{6857, 175, 160, 165, 172, 150, 186, 189, 168, 189, 188, 186}), type, downloadEntry);
        reported = true;
    }

    /**
     * Every later method reads downloadEntry, so this must be called before them.
     */
    public void bindDownloadId(long id) {
        this.downloadId = id;
        this.downloadEntry = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getRequest(downloadId);
        // An invalid entry is only logged; downloadEntry still holds it and later calls use it as
        // is.
        if (this.downloadEntry.isInvalid()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{42003, 96, 118, 103, 82, 119, 90, 119, 51, 94, 124, 119, 118, 127, 81, 124, 107, 51, 125, 124, 103, 69, 114, 127, 122, 119}));
        }
    }

    /**
     * A null callback is accepted; each path checks it before use. The first check grants at once
     * without any request.
     */
    public void checkStoragePermission(StoragePermissionCallback callback) {
        if (com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{30410, 171, 164, 174, 184, 165, 163, 174, 228, 186, 175, 184, 167, 163, 185, 185, 163, 165, 164, 228, 157, 152, 131, 158, 143, 149, 143, 146, 158, 143, 152, 132, 139, 134, 149, 153, 158, 133, 152, 139, 141, 143}))) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        String permission;
        // The extended check grants at once if any one of three checks passes; otherwise the
        // single permission chosen here is requested below.
        if (com.ss.android.downloadlib.ads.AdEventUtils.useExtendedCheck()) {
            permission = decrypt_string.decrypt(new int[]{3033, 184, 183, 189, 171, 182, 176, 189, 247, 169, 188, 171, 180, 176, 170, 170, 176, 182, 183, 247, 139, 156, 152, 157, 134, 148, 156, 157, 144, 152, 134, 144, 148, 152, 158, 156, 138});
            if (com.ss.android.downloadlib.ads.SettingsChecker.check(permission) ||
                    com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{4567, 182, 185, 179, 165, 184, 190, 179, 249, 167, 178, 165, 186, 190, 164, 164, 190, 184, 185, 249, 133, 146, 150, 147, 136, 154, 146, 147, 158, 150, 136, 150, 130, 147, 158, 152}))
                    || com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{51462, 103, 104, 98, 116, 105, 111, 98, 40, 118, 99, 116, 107, 111, 117, 117, 111, 105, 104, 40, 84, 67, 71, 66, 89, 75, 67, 66, 79, 71, 89, 80, 79, 66, 67, 73}))) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
        } else {
            permission = decrypt_string.decrypt(new int[]{56444, 29, 18, 24, 14, 19, 21, 24, 82, 12, 25, 14, 17, 21, 15, 15, 21, 19, 18, 82, 46, 57, 61, 56, 35, 57, 36, 40, 57, 46, 50, 61, 48, 35, 47, 40, 51, 46, 61, 59, 57});
        }

        // Both results of the request are forwarded unchanged to the caller's callback.
        com.ss.android.downloadlib.ads.SettingsChecker.request(new String[]{permission}, new com.ss.android.download.api.config.PermissionResultCallback() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(String message) {
                if (callback != null) {
                    callback.onDenied(message);
                }
            }
        });
    }

    public boolean canHandleDirectly(DownloadInfo info) {
        return isLinkModeAllowed() || canResumeDownload(info);
    }

    /**
     * Clears the once-only guard of reportStatusOnce and flushes any pending info callback with
     * the given info.
     */
    public void resetReportState(DownloadInfo info) {
        reported = false;
        dispatchPendingCallback(info);
    }

    /**
     * Installed app: cancels the stored ad info's notification, if any, and returns whether the
     * app was opened. Otherwise the mode-specific attempt runs only when isDownloadModeAllowed
     * passes, the package name is non-empty and an extra-JSON flag is not 1. The mode-4 branch
     * needs checkFlag and no download in progress; it always returns true.
     */
    public boolean handleDownloadClick(Context context, int downloadMode, boolean checkFlag) {
        if (com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(downloadEntry.model)) {
            com.ss.android.downloadad.api.info.AdDownloadInfo2 info = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance()
                    .getAdInfo(this.downloadEntry.id);
            if (info != null) {
                com.ss.android.socialbase.downloader.notification.DownloadNotificationManager
                        .getInstance().cancelNotification(info.getIndex());
            }
            return com.ss.android.downloadlib.launch.AdDownloadLauncher.openApp(this.downloadEntry);
        } else {
            // optInt returns 0 for an absent key, so the flag only blocks this branch when it is
            // explicitly 1.
            if (isDownloadModeAllowed(downloadMode)
                    && !TextUtils.isEmpty(this.downloadEntry.model.getPackageName())
                    && DownloadGlobals.getExtraJson().optInt(
                    decrypt_string.decrypt(new int[]{9932, 168, 165, 191, 173, 174, 160, 169, 147, 161, 173, 190, 167, 169, 184})) != 1) {
                // When the mode-specific attempt fails, the controller is used only if
                // controller.tryButtonClick() holds.
                if (com.ss.android.downloadlib.launch.AdDownloadLauncher.handlePackageCheck(this.downloadEntry, downloadMode)) {
                    return true;
                } else if (controller.tryButtonClick()) {
                    return controller.handleComplianceDialog2(true);
                } else {
                    return false;
                }
            } else if (checkFlag && this.downloadEntry.controller.getDownloadMode() == 4 && !controller.isDownloadInProgress()) {
                // In this branch the return value of handleDownloadStatus2 is not used; the method
                // reports true regardless.
                controller.handleDownloadStatus2(true);
                return true;
            }
            return false;
        }
    }

    /**
     * Returns null when Android has no external files directory. It also returns null when the
     * directory is missing and could not be created.
     */
    @Nullable
    public String getDownloadDirectory() {
        File externalDir = DownloadGlobals.getContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (externalDir == null) {
            return null;
        } else if (!externalDir.exists()) {
            externalDir.mkdirs();
        }
        // The mkdirs result is not checked, so existence is tested again before the path is
        // returned.
        if (externalDir.exists()) {
            return externalDir.getAbsolutePath();
        }
        return null;
    }

    // Listeners may be stored directly or behind soft/weak references.
    @NonNull
    public static List<com.ss.android.download.api.download.AdDownloadStatusListener> getAdDownloadListeners(Map<Integer, Object> listenerMap) {
        // Values are checked in map iteration order: a direct listener, then a SoftReference, then
        // a WeakReference holding one. Cleared references and other objects are skipped. A null or
        // empty map yields a new empty list the caller may modify.
        List<com.ss.android.download.api.download.AdDownloadStatusListener> listenerList = new ArrayList<>();
        if (listenerMap == null || listenerMap.isEmpty()) {
            return listenerList;
        }
        for (Object listener : listenerMap.values()) {
            if (listener instanceof com.ss.android.download.api.download.AdDownloadStatusListener) {
                listenerList.add((com.ss.android.download.api.download.AdDownloadStatusListener) listener);
                continue;
            }
            if (listener instanceof SoftReference) {
                SoftReference<?> reference = (SoftReference<?>) listener;
                if (reference.get() instanceof com.ss.android.download.api.download.AdDownloadStatusListener) {
                    listenerList.add((com.ss.android.download.api.download.AdDownloadStatusListener) reference.get());
                    continue;
                }
            }
            if (listener instanceof WeakReference) {
                WeakReference<?> reference = (WeakReference<?>) listener;
                if (reference.get() instanceof com.ss.android.download.api.download.AdDownloadStatusListener) {
                    listenerList.add((com.ss.android.download.api.download.AdDownloadStatusListener) reference.get());
                }
            }
        }
        return listenerList;
    }

    /**
     * Pending one-shot receiver for the next DownloadInfo. initPendingCallback sets it;
     * dispatchPendingCallback and handleDownloadMessage consume it and set it back to null.
     */
    private DownloadInfoCallback callback;

    /**
     * Set only by bindDownloadId; used as the key for the click and action events this class logs.
     */
    private long downloadId;

    /**
     * Guard for reportStatusOnce; reset by resetReportState.
     */
    private boolean reported = false;

    /**
     * The handler given to the constructor, used for the button-click and status fallbacks in
     * handleDownloadClick. Mode queries go through downloadEntry.controller instead.
     */
    private AdDownloadHandler controller;
    /**
     * Null until bindDownloadId runs; no method checks it before dereferencing it.
     */
    public AdRequest downloadEntry;

    /**
     * Only stores the controller; downloadEntry and downloadId stay unset until bindDownloadId.
     */
    public DownloadTaskHandler(AdDownloadHandler adDownloadHandler) {
        this.controller = adDownloadHandler;
    }

    /**
     * Receives a single DownloadInfo; the field holding it is cleared after each delivery.
     */
    public interface DownloadInfoCallback {
        void onDownloadInfo(DownloadInfo info);
    }

    /**
     * Both cases need the entry's controller mode to be 2. A requested mode of 2 passes outright;
     * a requested mode of 1 passes only if an extra-JSON flag is 1, and it defaults to 0. For
     * example, controller mode 2 with request 1 and no flag set gives false.
     */
    public boolean isDownloadModeAllowed(int downloadMode) {
        if (this.downloadEntry.controller.getDownloadMode() == 2 && downloadMode == 2) {
            return true;
        }
        return this.downloadEntry.controller.getDownloadMode() == 2 && downloadMode == 1
                && DownloadGlobals.getExtraJson().optInt(
                decrypt_string.decrypt(new int[]{61745, 85, 88, 66, 80, 83, 93, 84, 110, 93, 65, 110, 88, 87, 110, 92, 80, 67, 90, 84, 69}), 0) == 1;
    }

    /**
     * Needs all three: a vendor ROM, an allowed mode and the app not installed.
     */
    public boolean canUseAppDownloader(int downloadMode, DownloadModel model) {
        return com.ss.android.socialbase.appdownloader.environment.RomUtils.isVendorRom() && isDownloadModeAllowed(downloadMode) && !com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(model);
    }

    /**
     * For example, controller mode 1 and alreadyConfirmed false gives true; any other mode or a
     * prior confirmation gives false.
     */
    public boolean isPromptRequired(boolean alreadyConfirmed) {
        return !alreadyConfirmed && this.downloadEntry.controller.getDownloadMode() == 1;
    }

    /**
     * The callback must be non-null, since every path calls it directly. A model path under the
     * data directory, or under the parent of the external cache directory, is granted without
     * asking for permission.
     */
    public void prepareDownloadPath(@NonNull StoragePermissionCallback callback) {
        if (!TextUtils.isEmpty(this.downloadEntry.model.getFilePath())) {
            String fpath = this.downloadEntry.model.getFilePath();
            if (fpath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                callback.onGranted();
                return;
            }

            // getExternalCacheDir can return null on Android; the resulting exception is swallowed
            // and the code falls through to the permission check.
            try {
                if (fpath.startsWith(DownloadGlobals.getContext()
                        .getExternalCacheDir().getParent())) {
                    callback.onGranted();
                    return;
                }
            } catch (Exception ignored) {
            }
        }

        // Both results end at the caller's callback; a denial first shows a toast and logs a click
        // with code 1.
        checkStoragePermission(new StoragePermissionCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(String message) {
                DownloadGlobals.getDownloadSettings().showToast(1, DownloadGlobals.getContext(), downloadEntry.model, decrypt_string.decrypt(new int[]{39687, 129967, 116469, 123526, 127077, 119928, 126511, 114783, 117679, 130116, 68951, 91147, 69872, 129167, 130116, 118537, 117386, 120076, 70778}), null, 1);
                com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().logClick(getDownloadId(DownloadTaskHandler.this), 1);
                callback.onDenied(message);
            }
        });
    }

    /**
     * Only messages with what 3 are handled; the status in arg1 is the value
     * HandlerDownloadListener posted. Status 2 comes from onStart. For that status the
     * first-download event is dispatched once, then the info is logged. startDownload can set the
     * first-download flag again for model type 3.
     */
    public void handleDownloadMessage(Message message, DownloadShortInfo shortInfo, Map<Integer, Object> listenerMap) {
        if (message != null && message.what == 3) {
            DownloadInfo info = (DownloadInfo) message.obj;
            int status = message.arg1;
            if (status == 2) {
                if (info.getIsFirstDownload()) {
                    DownloadHandlerManager.getInstance().dispatchDownloadEvent(this.downloadEntry.model, this.downloadEntry.controller, this.downloadEntry.eventConfig);
                    info.setFirstDownload(false);
                }

                com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().logDownloadInfo(info);
            }

            // The short info is refreshed and scaled before any listener sees it, and arg1 is
            // replaced by the status mapped from the info itself.
            shortInfo.updateFromNewDownloadInfo(info);
            ProgressScaler.scaleShortInfo(shortInfo);
            status = com.ss.android.socialbase.appdownloader.AppInstallHelper.mapDownloadStatus(info.getStatus());
            long totalBytes = info.getTotalBytes();
            int percent = 0;
            // Computed in long arithmetic before narrowing; a total of 0 or less leaves 0. For
            // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
            if (totalBytes > 0) {
                percent = (int) ((info.getCurBytes() * 100L) / totalBytes);
            }

            // The pending callback fires only once a total size is known or a downloader setting
            // allows it, then it is cleared so it fires once.
            if (totalBytes > 0 || com.ss.android.socialbase.downloader.settings.DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{27409, 119, 120, 105, 78, 114, 125, 120, 114, 122, 78, 98, 101, 112, 99, 101}))) {
                if (this.callback != null) {
                    this.callback.onDownloadInfo(info);
                    this.callback = null;
                }
            }

            // With no status-change listeners in the map the loop never runs, so the ad listeners
            // below also receive nothing.
            List<com.ss.android.download.api.download.DownloadStatusChangeListener> listenerList = getStatusChangeListeners(listenerMap);
            Iterator<DownloadStatusChangeListener> listenerIterator = listenerList
                    .iterator();
            while (listenerIterator.hasNext()) {
                DownloadStatusChangeListener listener = listenerIterator.next();
                switch (status) {
                    case 1:
                        // Raw status 11 is the value posted by onIntercept. This inner loop runs
                        // once per status-change listener, so each ad listener is called that many
                        // times. Other statuses under mapped value 1 report active progress.
                        if (info.getStatus() == 11) {
                            List<com.ss.android.download.api.download.AdDownloadStatusListener> adListenerList = getAdDownloadListeners(listenerMap);
                            Iterator<com.ss.android.download.api.download.AdDownloadStatusListener> adListenerIterator = adListenerList.iterator();

                            while (adListenerIterator.hasNext()) {
                                com.ss.android.download.api.download.AdDownloadStatusListener adListener = adListenerIterator.next();
                                adListener.onDownloadIntercepted(info);
                            }
                        } else {
                            listener.onDownloadActive(shortInfo, ProgressScaler.scaleProgressPercent(info.getId(), percent));
                        }
                        break;
                    case 2:
                        listener.onDownloadPaused(shortInfo, ProgressScaler.scaleProgressPercent(info.getId(), percent));
                        break;
                    case 3:
                        // Under mapped value 3, raw -4 reports idle, -1 reports failure and -3
                        // reports installed or finished depending on the app. Any other raw status
                        // notifies nothing.
                        if (info.getStatus() == -4) {
                            listener.onIdle();
                        } else if (info.getStatus() == -1) {
                            listener.onDownloadFailed(shortInfo);
                        } else if (info.getStatus() == -3) {
                            if (com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(downloadEntry.model)) {
                                listener.onInstalled(shortInfo);
                            } else {
                                listener.onDownloadFinished(shortInfo);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Does not replace a callback that is already pending. The installed callback logs an action
     * event with code 2 for the bound id.
     */
    public void initPendingCallback() {
        if (this.callback == null) {
            this.callback = new DownloadInfoCallback() {
                @Override
                public void onDownloadInfo(DownloadInfo info) {
                    com.ss.android.downloadlib.event.DownloadEventLogger.getInstance()
                            .logActionEvent(getDownloadId(DownloadTaskHandler.this), 2, info);
                }
            };
        }

    }

    // Reuses an existing save path when it is still usable, otherwise picks one by the configured mode.
    private String resolveSavePath(com.ss.android.socialbase.downloader.settings.DownloadSettings settings) {
        // A file path set on the model is returned as is, with no permission check and no logging.
        if (!TextUtils.isEmpty(this.downloadEntry.model.getFilePath())) {
            return this.downloadEntry.model.getFilePath();
        }
        DownloadInfo existingInfo = com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder.getInstance().findDownloadInfo(DownloadGlobals.getContext(), this.downloadEntry.model.getDownloadUrl());
        String defaultPath = null;
        boolean permissionGranted;
        if (!com.ss.android.downloadlib.ads.AdEventUtils.useExtendedCheck()) {
            permissionGranted = com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{46893, 76, 67, 73, 95, 66, 68, 73, 3, 93, 72, 95, 64, 68, 94, 94, 68, 66, 67, 3, 122, 127, 100, 121, 104, 114, 104, 117, 121, 104, 127, 99, 108, 97, 114, 126, 121, 98, 127, 108, 106, 104}));
        } else {
            permissionGranted = com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{56991, 254, 241, 251, 237, 240, 246, 251, 177, 239, 250, 237, 242, 246, 236, 236, 246, 240, 241, 177, 205, 218, 222, 219, 192, 210, 218, 219, 214, 222, 192, 214, 210, 222, 216, 218, 204})) || com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{20694, 183, 184, 178, 164, 185, 191, 178, 248, 166, 179, 164, 187, 191, 165, 165, 191, 185, 184, 248, 132, 147, 151, 146, 137, 155, 147, 146, 159, 151, 137, 151, 131, 146, 159, 153})) || com.ss.android.downloadlib.ads.SettingsChecker.check(decrypt_string.decrypt(new int[]{64656, 241, 254, 244, 226, 255, 249, 244, 190, 224, 245, 226, 253, 249, 227, 227, 249, 255, 254, 190, 194, 213, 209, 212, 207, 221, 213, 212, 217, 209, 207, 198, 217, 212, 213, 223}));
        }

        String externalDir = this.getDownloadDirectory();
        // An existing record for the same URL keeps its path if permission is granted, or if the
        // path lies under the data directory or under this app's downloads directory.
        if (existingInfo != null && !TextUtils.isEmpty(existingInfo.getSavePath())) {
            String path = existingInfo.getSavePath();
            if (permissionGranted) {
                return path;
            } else if (path.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                return path;
            } else {
                try {
                    if (!TextUtils.isEmpty(externalDir) && path.startsWith(externalDir)) {
                        return path;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // Reached only when the old path is outside both directories and permission is
                // missing; that task is cancelled before a new path is chosen.
                Downloader.getInstance(com.ss.android.socialbase.downloader.downloader.DownloadManager.getAppContext()).cancel(existingInfo.getId());
            }
        }

        // Logged on every path past this point; the value is 1 with permission and 2 without.
        JSONObject eventJson = new JSONObject();
        String key = decrypt_string.decrypt(new int[]{44326, 82, 82, 66, 73, 81, 72, 74, 73, 71, 66, 67, 84, 121, 69, 73, 66, 67});
        int value = permissionGranted ? 1 : 2;

        try {
            eventJson.putOpt(key, value);
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }

        com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{39870, 210, 223, 220, 219, 210, 225, 219, 198, 202, 219, 204, 208, 223, 210, 225, 206, 219, 204, 211, 215, 205, 205, 215, 209, 208}), eventJson, this.downloadEntry);
        // Fallback path for most modes; if this call throws, it stays null.
        try {
            defaultPath = com.ss.android.socialbase.appdownloader.AppInstallHelper.getDeviceId();
        } catch (Exception ignored) {
        }

        // Mode 0 returns defaultPath. Mode 4, or mode 2 without permission, uses the internal
        // files directory, falling back to defaultPath if it cannot be created. Mode 3, or mode 1
        // without permission, uses externalDir when non-empty. Every other case, such as mode 1
        // with permission, returns defaultPath.
        int pathMode = com.ss.android.downloadlib.ads.DownloadSettingHelper.getSavePathMode(settings);
        if (pathMode != 0) {
            if (pathMode == 4 || !permissionGranted && pathMode == 2) {
                File filesDir = DownloadGlobals.getContext().getFilesDir();
                if (!filesDir.exists()) {
                    filesDir.mkdirs();
                }

                if (filesDir.exists()) {
                    return filesDir.getAbsolutePath();
                }
                return defaultPath;
            } else if (pathMode != 3 && (permissionGranted || pathMode != 1) || TextUtils.isEmpty(externalDir)) {
                return defaultPath;
            }

            return externalDir;
        } else {
            return defaultPath;
        }
    }

    /**
     * A null context returns 0 before anything else runs. The result is the value from
     * DownloadHelper.startDownload, which is also handed to the id monitor when one is attached.
     */
    public int startDownload(Context context, IDownloadListener listener) {
        if (context == null) {
            return 0;
        }

        Map<String, String> headers = this.downloadEntry.model.getHeaders();
        List<com.ss.android.socialbase.downloader.model.KeyValuePair> headerList = new ArrayList<>();
        // The flag defaults to 1 when absent. The header parsed from log extra goes first in the
        // list, ahead of the model's own headers.
        if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{25169, 52, 63, 48, 51, 61, 52, 14, 34, 52, 63, 53, 14, 50, 61, 56, 50, 58, 14, 56, 53, 14, 56, 63, 14, 48, 33, 58}), 1) == 1
                && !TextUtils.isEmpty(this.downloadEntry.model.getLogExtra())) {
            com.ss.android.socialbase.downloader.model.KeyValuePair logHeaderPair = this.parseLogExtraHeader(this.downloadEntry.model.getLogExtra());
            if (logHeaderPair != null) {
                headerList.add(logHeaderPair);
            }
        }

        if (headers != null) {
            Iterator<Map.Entry<String, String>> iter = headers.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                // Null map entries are skipped; other keys and values are copied as given.
                if (entry != null) {
                    headerList.add(new com.ss.android.socialbase.downloader.model.KeyValuePair(entry.getKey(), entry.getValue()));
                }
            }
        }

        String notifyJson = JsonParams.buildJsonParams(String.valueOf(this.downloadEntry.model.getId()), this.downloadEntry.model.getNotificationJumpUrl(), this.downloadEntry.model.isShowToast(), String.valueOf(this.downloadEntry.model.getModelType()));
        com.ss.android.socialbase.downloader.settings.DownloadSettings downloadSettings = com.ss.android.downloadlib.ads.DownloadSettingHelper.getModelSettings(this.downloadEntry.model);
        JSONObject extra = com.ss.android.downloadlib.ads.DownloadSettingHelper.getModelSettingsJson(downloadEntry.model);
        // Without enableAH on the controller, an empty JSON array is written into the extra
        // settings, creating the object first if it was null.
        if (!this.downloadEntry.controller.enableAH()) {
            extra = com.ss.android.downloadlib.ads.AdEventUtils.ensureNotNull(extra);
            JSONArray array = new JSONArray();
            com.ss.android.downloadlib.ads.AdEventUtils.putSafe(extra,
                    decrypt_string.decrypt(new int[]{37645, 108, 101, 82, 125, 97, 108, 99, 126}), array);
        }

        int executorGroup = this.downloadEntry.model.getExecutorGroup();
        // Ad models and models passing isModelType2 always get group 4, overriding the model's own
        // value.
        if (this.downloadEntry.model.isAd()
                || DownloadHelper.isModelType2(this.downloadEntry.model)) {
            executorGroup = 4;
        }

        String popup = this.resolveSavePath(downloadSettings);

        int recordId = com.ss.android.socialbase.downloader.downloader.DownloadManager.queryDownloadRecordByKey(this.downloadEntry.model.getDownloadUrl(), popup);
        DownloadInfo savePath = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(recordId);
        // For model type 3 an existing record is marked as a first download again, so its next
        // start message in handleDownloadMessage dispatches the first-download event again.
        if (savePath != null && 3 == this.downloadEntry.model.getModelType()) {
            savePath.setFirstDownload(true);
        }

        // Most values are taken straight from the model; the rest come from downloadSettings. An
        // absent int setting falls back to the second argument of getInt, for example 5 for
        // setThreadCount and 1 for setEnableMultiThread.
        DownloadRequest builder = new DownloadRequest(context, this.downloadEntry.model.getDownloadUrl())
                .setHeaders(this.downloadEntry.model.getBackupUrls())
                .setTitle(this.downloadEntry.model.getName())
                .setDescription(notifyJson)
                .setExtraHeaders(headerList)
                .setEnableResume(this.downloadEntry.model.isShowNotification())
                .setRetryOnFailure(this.downloadEntry.model.isNeedWifi())
                .setAppId(this.downloadEntry.model.getFileName())
                .setSavePath(popup)
                .setMimeType(this.downloadEntry.model.getAppIcon())
                .setSubtitle(this.downloadEntry.model.getMd5())
                .setDownloadUrl(this.downloadEntry.model.getSdkMonitorScene())
                .setTimeoutMillis(this.downloadEntry.model.getExpectFileLength())
                .setExtraListener(listener)
                .setMobileAllowed(this.downloadEntry.model.needIndependentProcess()
                        || downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{26383, 97, 106, 106, 107, 80, 102, 97, 107, 106, 127, 106, 97, 107, 106, 97, 123, 80, 127, 125, 96, 108, 106, 124, 124}), 0) == 1)
                .setUriProvider(this.downloadEntry.model.getDownloadFileUriProvider())
                .setForceInstall(this.downloadEntry.model.autoInstallWithoutNotification())
                .setAppName(this.downloadEntry.model.getPackageName())
                .setConnectTimeout(1000)
                .setRetryCount(100)
                .setExtraJson(extra)
                .setShowProgress(true)
                .setDeleteAfterInstall(true)
                .setThreadCount(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{52024, 74, 93, 76, 74, 65, 103, 91, 87, 77, 86, 76}), 5))
                .setMaxProgressValue(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{58571, 169, 170, 168, 160, 190, 187, 148, 190, 185, 167, 148, 185, 174, 191, 185, 178, 148, 168, 164, 190, 165, 191}), 0))
                .setDeleteAfterInstall(true)
                .setShowDownloadNotify(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{17080, 214, 221, 221, 220, 231, 208, 221, 217, 220, 231, 219, 215, 214, 214, 221, 219, 204, 209, 215, 214}), 0) == 1)
                .setAutoInstall(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{39282, 28, 23, 23, 22, 45, 26, 6, 6, 2, 1, 45, 6, 29, 45, 26, 6, 6, 2, 45, 0, 23, 6, 0, 11}), 0) == 1)
                .setEnableMultiThread(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{25033, 167, 172, 172, 173, 150, 170, 161, 188, 167, 162, 150, 173, 166, 190, 167, 174, 187, 168, 173, 172, 150, 187, 172, 189, 187, 176}), 1) == 1)
                .setShowToast(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{27304, 198, 205, 205, 204, 247, 218, 205, 220, 218, 209, 247, 204, 205, 196, 201, 209}), 0) == 1)
                .setFileName(downloadSettings
                        .getString(decrypt_string.decrypt(new int[]{17229, 63, 40, 57, 63, 52, 18, 41, 40, 33, 44, 52, 18, 57, 36, 32, 40, 18, 44, 63, 63, 44, 52})))
                .setInstallAfterDownload(downloadSettings
                        .getInt(decrypt_string.decrypt(new int[]{26875, 149, 158, 158, 159, 164, 137, 158, 142, 136, 158, 164, 137, 142, 149, 149, 154, 153, 151, 158}), 0) == 1)
                .setPriority(executorGroup)
                .setEnableBreakpoint(this.downloadEntry.model.isAutoInstall())
                .setAutoOpen(this.downloadEntry.model.distinctDir());
        // An empty model MIME type falls back to a fixed tag.
        if (!TextUtils.isEmpty(this.downloadEntry.model.getMimeType())) {
            builder.setTag(this.downloadEntry.model.getMimeType());
        } else {
            builder.setTag(decrypt_string.decrypt(new int[]{39516, 61, 44, 44, 48, 53, 63, 61, 40, 53, 51, 50, 115, 42, 50, 56, 114, 61, 50, 56, 46, 51, 53, 56, 114, 44, 61, 63, 55, 61, 59, 57, 113, 61, 46, 63, 52, 53, 42, 57}));
        }

        // Applied after the chain, so when this setting is 1 it overrides the setEnableResume and
        // setForceInstall values taken from the model.
        if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{56054, 152, 153, 130, 159, 144, 159, 149, 151, 130, 159, 153, 152, 169, 153, 134, 130, 169, 196}), 0) == 1) {
            builder.setEnableResume(false);
            builder.setForceInstall(true);
        }

        com.ss.android.downloadlib.addownload.DownloadIdMonitor downloadIdCallback = null;
        // The monitor is attached before the start but only learns the id once
        // DownloadHelper.startDownload returns.
        if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{23796, 151, 152, 145, 149, 134, 171, 135, 132, 149, 151, 145, 171, 129, 135, 145, 171, 144, 157, 135, 159, 171, 156, 149, 154, 144, 152, 145, 134}), 0) == 1) {
            downloadIdCallback = new com.ss.android.downloadlib.addownload.DownloadIdMonitor();
            builder.setDownloadSetting(downloadIdCallback);
        }

        DownloadModel blockCount = this.downloadEntry.model;
        if (blockCount instanceof AdDownloadModel
                && !TextUtils.isEmpty((
                (AdDownloadModel) this.downloadEntry.model).getTaskKey())) {
            // A non-empty task key on an AdDownloadModel overrides the save path resolved above.
            builder.setSavePathOverride(((AdDownloadModel) this.downloadEntry.model).getTaskKey());
        }

        int ret = DownloadHelper.startDownload(this.downloadEntry, this.isReadyForDownload(), builder);
        if (downloadIdCallback != null) {
            downloadIdCallback.setDownloadId(ret);
        }

        return ret;
    }

    public void onDownloadStatusChanged(DownloadInfo info, boolean adEvent) {
        // Returns without logging for a null model, a null info or an info with id 0.
        if (this.downloadEntry.model == null) {
            return;
        }

        if (info == null) {
            return;
        }
        if (info.getId() == 0) {
            return;
        }

        int status = info.getStatus();
        // Statuses -1 and -4 always send a click event with code 2. Other statuses send one only
        // for a valid ad model, or, when adEvent is set and a cache setting allows it, for -2 and
        // -3.
        if (status != -1 && status != -4) {
            if (DownloadHelper.isValidAdModel(this.downloadEntry.model)) {
                com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendClickEvent(this.downloadId, 2);
            } else if (adEvent && com.ss.android.downloadlib.event.EventCache.getInstance().isSettingTwoEnabled()
                    && (status == -2 || status == -3)) {
                com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendClickEvent(this.downloadId, 2);
            }
        } else {
            com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendClickEvent(this.downloadId, 2);
        }

        switch (status) {
            case -4:
            case -1:
                // On -4 or -1 a pending callback is armed, and the ad info is registered under the
                // downloader's id.
                this.initPendingCallback();
                com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().addAdInfo(new com.ss.android.downloadad.api.info.AdDownloadInfo2(this.downloadEntry.model, this.downloadEntry.eventConfig, this.downloadEntry.controller, info.getId()));
                break;
            case -3:
                if (com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(this.downloadEntry.model)) {
                    DownloadLogger.getInstance()
                            .logError(decrypt_string.decrypt(new int[]{13531, 136, 142, 152, 152, 158, 136, 136, 158, 159, 251, 178, 168, 146, 181, 168, 175, 186, 183, 183, 190, 191, 154, 171, 171}));
                } else {
                    com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().logActionEvent(this.downloadId, 5, info);
                    // The extra click event needs adEvent, the first cache setting and no cache
                    // entry yet for this id and log extra.
                    if (adEvent && com.ss.android.downloadlib.event.EventCache.getInstance().isSettingOneEnabled()
                            && !com.ss.android.downloadlib.event.EventCache.getInstance().hasEntry(downloadId, this.downloadEntry.model.getLogExtra())) {
                        com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendClickEvent(this.downloadId, 2);
                    }
                }
                break;
            case -2:
                com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().logActionEvent(this.downloadId, 4, info);
                if (adEvent && com.ss.android.downloadlib.event.EventCache.getInstance().isSettingOneEnabled()
                        && !com.ss.android.downloadlib.event.EventCache.getInstance().hasEntry(downloadId, this.downloadEntry.model.getLogExtra())) {
                    com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().sendClickEvent(this.downloadId, 2);
                }
                break;
            // Statuses 1 to 5, 7 and 8 all log action code 3; any status not listed logs nothing
            // here.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                com.ss.android.downloadlib.event.DownloadEventLogger.getInstance().logActionEvent(this.downloadId, 3, info);
                break;
        }
    }

    /**
     * An empty list returns at once. A null info or short info turns every listener idle instead
     * of reporting progress.
     */
    public void notifyListeners(DownloadInfo info, DownloadShortInfo downloadShortInfo, List<DownloadStatusChangeListener> listeners, boolean adEvent) {
        if (listeners.isEmpty()) {
            return;
        }

        if (info == null || downloadShortInfo == null) {
            Iterator<com.ss.android.download.api.download.DownloadStatusChangeListener> iter = listeners.iterator();
            while (iter.hasNext()) {
                com.ss.android.download.api.download.DownloadStatusChangeListener listener = iter.next();
                listener.onIdle();
            }
            return;
        }

        int progress = 0;

        try {
            if (info.getTotalBytes() > 0) {
                // Computed in long arithmetic, and any exception leaves 0. A negative result is
                // clamped to 0. For example, 300 of 1200 bytes gives 25.
                progress = (int) ((info.getCurBytes() * 100L) / info.getTotalBytes());
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        if (progress < 0) {
            progress = 0;
        }

        downloadShortInfo.updateFromNewDownloadInfo(info);
        ProgressScaler.scaleShortInfo(downloadShortInfo);

        Iterator<DownloadStatusChangeListener> iter = listeners.iterator();
        while (iter.hasNext()) {
            DownloadStatusChangeListener listener = iter.next();
            switch (info.getStatus()) {
                case 0:
                case -4:
                    // With the app installed, the short info's status is overwritten with -3
                    // before onInstalled, so listeners see it rather than the raw 0 or -4.
                    if (com.ss.android.downloadlib.ads.AdEventUtils.isAppInstalled(downloadEntry.model)) {
                        downloadShortInfo.status = -3;
                        listener.onInstalled(downloadShortInfo);
                    } else {
                        listener.onIdle();
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    listener.onDownloadActive(downloadShortInfo,
                            ProgressScaler.scaleProgressPercent(info.getId(), progress));
                    break;
                case -1:
                    listener.onDownloadFailed(downloadShortInfo);
                    break;
                case -2:
                    listener.onDownloadPaused(downloadShortInfo,
                            ProgressScaler.scaleProgressPercent(info.getId(), progress));
                    break;
                case -3:
                    // Here adEvent, not an installed check, chooses between onInstalled and
                    // onDownloadFinished.
                    if (adEvent) {
                        listener.onInstalled(downloadShortInfo);
                    } else {
                        listener.onDownloadFinished(downloadShortInfo);
                    }
                    break;
                case 11:
                    // Only ad listeners receive the interception; plain listeners get an
                    // active-progress report instead. Statuses not listed in this switch, such as
                    // 6, notify no one.
                    if (listener instanceof com.ss.android.download.api.download.AdDownloadStatusListener) {
                        ((com.ss.android.download.api.download.AdDownloadStatusListener) listener).onDownloadIntercepted(info);
                    } else {
                        listener.onDownloadActive(downloadShortInfo,
                                ProgressScaler.scaleProgressPercent(info.getId(), progress));
                    }
                    break;
            }
        }
    }

    // Listeners may be stored directly or behind soft/weak references.
    @NonNull
    public static List<DownloadStatusChangeListener> getStatusChangeListeners(Map<Integer, Object> listenerMap) {
        // Uses the same unwrapping as getAdDownloadListeners, but for
        // DownloadStatusChangeListener; handleDownloadMessage calls it on every status message.
        List<DownloadStatusChangeListener> listenerList = new ArrayList<>();
        if (listenerMap == null || listenerMap.isEmpty()) {
            return listenerList;
        }

        Iterator<Object> iter = listenerMap.values().iterator();
        while (iter.hasNext()) {
            Object listener = iter.next();
            if (listener instanceof DownloadStatusChangeListener) {
                listenerList.add((DownloadStatusChangeListener) listener);
                continue;
            }
            if (listener instanceof SoftReference) {
                SoftReference<?> reference = (SoftReference<?>) listener;
                if (reference.get() instanceof DownloadStatusChangeListener) {
                    listenerList.add((DownloadStatusChangeListener) reference.get());
                    continue;
                }
            }
            if (listener instanceof WeakReference) {
                WeakReference<?> reference = (WeakReference<?>) listener;
                if (reference.get() instanceof DownloadStatusChangeListener) {
                    listenerList.add((DownloadStatusChangeListener) reference.get());
                }
            }
        }

        return listenerList;
    }

    /**
     * The fixed string serves as both the JSON key read and the header name returned. optString
     * gives an empty value when the key is absent.
     */
    private com.ss.android.socialbase.downloader.model.KeyValuePair parseLogExtraHeader(String logExtra) {
        String headerName = decrypt_string.decrypt(new int[]{31224, 155, 148, 145, 155, 147, 145, 156});
        try {
            // An empty input returns null. Malformed JSON is reported to the exception handler and
            // also returns null, so startDownload adds no header.
            if (!TextUtils.isEmpty(logExtra)) {
                JSONObject json = new JSONObject(logExtra);
                String headerValue = json.optString(headerName);
                return new com.ss.android.socialbase.downloader.model.KeyValuePair(headerName, headerValue);
            }
        } catch (JSONException exception) {
            DownloadGlobals.getExceptionHandler().handleException(exception, decrypt_string.decrypt(new int[]{3364, 84, 69, 86, 87, 65, 104, 75, 67, 97, 92, 80, 86, 69, 4, 97, 86, 86, 75, 86}));
        }

        return null;
    }

    @Override
    public void handleMessage(Message msg) {
    }


    // Forwards downloader callbacks to the handler as status messages (what == 3, arg1 == status).
    public static class HandlerDownloadListener extends com.ss.android.socialbase.downloader.depend.AbsDownloadListener {
        /**
         * All messages go to this handler, which the listener holds strongly for its whole life.
         */
        private com.ss.android.downloadlib.ads.MainMessageHandler handler;

        public HandlerDownloadListener(com.ss.android.downloadlib.ads.MainMessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onCanceled(DownloadInfo downloadInfo) {
            // onCanceled posts -4, onFailed -1, onPause -2, onPrepare 1, onStart 2, onProgress 4,
            // onSuccessed -3 and onIntercept 11.
            this.postStatus(downloadInfo, -4);
        }

        @Override
        public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
            // The exception is dropped; only the info and status -1 reach the handler.
            this.postStatus(downloadInfo, -1);
        }

        @Override
        public void onPause(DownloadInfo downloadInfo) {
            this.postStatus(downloadInfo, -2);
        }

        @Override
        public void onPrepare(DownloadInfo downloadInfo) {
            this.postStatus(downloadInfo, 1);
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            this.postStatus(downloadInfo, 4);
        }

        @Override
        public void onStart(DownloadInfo downloadInfo) {
            this.postStatus(downloadInfo, 2);
        }

        @Override
        public void onSuccessed(DownloadInfo downloadInfo) {
            this.postStatus(downloadInfo, -3);
        }

        @Override
        public void onIntercept(DownloadInfo downloadInfo) {
            this.postStatus(downloadInfo, 11);
        }

        /**
         * Message.obtain takes a message from Android's pool. what is set to 3, the only value
         * handleDownloadMessage acts on. The info travels as obj and the status as arg1.
         */
        private void postStatus(DownloadInfo downloadInfo, int status) {
            Message message = Message.obtain();
            message.what = 3;
            message.obj = downloadInfo;
            message.arg1 = status;
            this.handler.sendMessage(message);
        }
    }
}
