/*
 * Keeps a list of downloaded but not yet installed app records and, on request, shows an
 * install-reminder dialog for the best candidate. showPendingDialog gets a candidate download from
 * findLastSuccessfulDownload. findAndShowDialog then weighs that candidate against the stored
 * records, walked newest first. registerAndShow shows the chosen dialog and wipes the records from
 * memory and storage. saveRecord adds or replaces records by ad id and persists the whole list
 * through PendingStorage after every change. The shown record's package is held in pendingPackage
 * until a dialog action clears it, so isPendingPackage can be queried meanwhile.
 */
package com.ss.android.downloadlib.addownload.pending;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadUiFactory;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.AppContext;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.DownloadRecord;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class PendingInstallManager {
    private static final String TAG = "p";
    /**
     * Created lazily by the first getInstance call, which also loads the stored records.
     */
    private static PendingInstallManager instance;

    private PendingStorage storage;
    /**
     * In-memory records in insertion order, treated as oldest first. load always returns a list,
     * so this field starts non-null. saveRecord appends unknown ad ids at the end and replaces
     * known ones in place.
     */
    @NonNull
    private CopyOnWriteArrayList<DownloadRecord> records;
    /**
     * Set only by registerAndShow and never reset here; once true, showPendingDialog returns false
     * without looking for a candidate.
     */
    private boolean dialogShown = false;
    /**
     * Package of the record whose dialog was last requested; compared by isPendingPackage and
     * reset by clearPendingPackage.
     */
    private String pendingPackage;

    private PendingInstallManager() {
        this.storage = new PendingStorage();
        // Reads the persisted list once at construction; later changes go through saveRecord or
        // registerAndShow, which write back to storage.
        this.records = storage.load(decrypt_string.decrypt(new int[]{302, 93, 94, 113, 79, 74, 113, 71, 64, 93, 90, 79, 66, 66, 113, 76, 79, 77, 69, 113, 74, 71, 79, 66, 65, 73}), decrypt_string.decrypt(new int[]{28946, 121, 119, 107, 77, 103, 124, 123, 124, 97, 102, 115, 126, 126, 119, 118, 77, 126, 123, 97, 102}));
    }

    public static PendingInstallManager getInstance() {
        if (instance == null) {
            instance = new PendingInstallManager();
        }
        return instance;
    }

    /**
     * An empty argument resets the pending package unconditionally. Any other value resets it only
     * when it equals the current one, so a reset for a different package leaves the current one in
     * place.
     */
    public void clearPendingPackage(String str) {
        if (TextUtils.isEmpty(str)) {
            this.pendingPackage = decrypt_string.decrypt(new int[]{60443});
        } else if (TextUtils.equals(this.pendingPackage, str)) {
            this.pendingPackage = decrypt_string.decrypt(new int[]{60443});
        }
    }

    private boolean findAndShowDialog(Activity activity, DownloadInfo downloadInfo, boolean z, Callback callback) {
        try {
            // Nothing to offer: there is no candidate download and no stored record.
            if(downloadInfo == null && records.isEmpty()) {
                return false;
            }
            // A missing or finishing activity cannot host the dialog, so false is returned and
            // nothing is shown.
            if(activity == null || activity.isFinishing()) {
                return false;
            }
            boolean flag = true;
            // With no stored records the candidate is shown directly. It is wrapped in a record
            // that takes its id, package, title and file path, with zero in the second and third
            // fields.
            if(downloadInfo != null && records.isEmpty()) {
                registerAndShow(
                        activity,
                        new DownloadRecord(
                                downloadInfo.getId(),
                                0L,
                                0L,
                                downloadInfo.getPackageName(),
                                downloadInfo.getTitle(),
                                null,
                                downloadInfo.getTargetFilePath()
                        ),
                        z,
                        callback
                );
                return true;
            } // end if(downloadInfo != null && records.isEmpty())
            // File time of the candidate, or 0 with no candidate. With 0, any stored record whose
            // file time is at or after the epoch wins the comparison below.
            long l =
                    downloadInfo != null ?
                    (new File(downloadInfo.getTargetFilePath())).lastModified() : 0;
            CopyOnWriteArrayList<DownloadRecord> lst = records;
            // walk the records from the newest to the oldest
            ListIterator<DownloadRecord> listIterator = lst.listIterator(lst.size());
            // Null entries, already-installed packages and records whose file is gone are skipped.
            // The first surviving record decides the outcome and ends the loop. If the walk runs
            // out, flag becomes false and no dialog is shown.
            do {
                if(!listIterator.hasPrevious())  {
                    flag = false;
                    break;
                }
                DownloadRecord downloadRecord = listIterator.previous();
                if(downloadRecord != null) {
                    if(AdEventUtils.isAppInstalled(DownloadGlobals.getContext(), downloadRecord.packageName)) {
                        continue;
                    }
                    if(!AdEventUtils.isFileExists(downloadRecord.url)) {
                        continue;
                    }
                    // The stored record wins when its file is as new as the candidate's or newer.
                    // For example, a stored file at 1500 and a candidate at 2000 shows the
                    // candidate; equal times keep the stored record.
                    if(((new File(downloadRecord.url).lastModified()) >= l)) {
                        registerAndShow(activity,
                                downloadRecord, z, callback);
                    } else {
                        registerAndShow(
                                activity,
                                new DownloadRecord(
                                        downloadInfo.getId(), 0L, 0L, downloadInfo.getPackageName(),
                                        downloadInfo.getTitle(), null, downloadInfo.getTargetFilePath()
                                ),
                                z,
                                callback
                        );
                    }
                    break;
                }
            } while(true);

            AppContext.log(
                    TAG,
                    decrypt_string.decrypt(
                            new int[]{
                                    59722, 62, 56, 51, 25, 34, 37, 61, 3, 36, 57, 62, 43, 38, 38, 14, 35, 43, 38, 37, 45, 106, 35, 57, 25, 34, 37, 61, 112
                            }) + flag,
                    null
            );
            return flag;
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return false;
    } // end findAndShowDialog

    /**
     * Returns false when the extra-config integer under the decoded key is 1 or a dialog was
     * already shown. Otherwise the candidate, which may be null, goes to findAndShowDialog, and
     * flag is passed through to pick the dialog texts.
     */
    @MainThread
    public boolean showPendingDialog(Activity activity, boolean flag, Callback callback) {
        if (DownloadGlobals.getExtraJson()
                .optInt(decrypt_string.decrypt(new int[]{17211, 95, 82, 72, 90, 89, 87, 94, 100, 82, 85, 72, 79, 90, 87, 87, 100, 90, 75, 75, 100, 95, 82, 90, 87, 84, 92}))
                == 1 || dialogShown) {
            return false;
        }
        return findAndShowDialog(
                activity,
                findLastSuccessfulDownload(activity),
                flag,
                callback
        );
    }

    /**
     * The in-memory list is cleared before the dialog is requested and the persisted copy after
     * it, so later saveRecord calls start from an empty list. dialogShown is set even when
     * showInstallDialog returns early because no ad info was found.
     */
    public void registerAndShow(Context context, DownloadRecord downloadRecord, boolean flag, Callback callback) {
        records.clear();
        showInstallDialog(context, downloadRecord, callback, flag);
        dialogShown = true;
        AdDownloadManager.getInstance(context).markActive();
        storage.clear(
                decrypt_string.decrypt(new int[]{10645, 230, 229, 202, 244, 241, 202, 252, 251, 230, 225, 244, 249, 249, 202, 247, 244, 246, 254, 202, 241, 252, 244, 249, 250, 242}),
                decrypt_string.decrypt(new int[]{48043, 192, 206, 210, 244, 222, 197, 194, 197, 216, 223, 202, 199, 199, 206, 207, 244, 199, 194, 216, 223})
        );
        AppContext.log(
                TAG,
                decrypt_string.decrypt(new int[]{60336, 196, 194, 201, 227, 216, 223, 199, 249, 222, 195, 196, 209, 220, 220, 244, 217, 209, 220, 223, 215, 144, 217, 195, 227, 216, 223, 199, 138, 196, 194, 197, 213}), null);
    }

    /**
     * Finds the newest successful download that finished after the last active time
     * and whose extra data carries the marker key.
     */
    public DownloadInfo findLastSuccessfulDownload(Context context)
    {
        DownloadInfo downloadInfo = null;
        DownloadInfo _downloadInfo;
        long l;
        JSONObject jsonObject;
        Iterator<DownloadInfo> iterator;

        try {
            l = AdDownloadManager.getInstance(context).getLastActiveTime();
            jsonObject = DownloadGlobals.getExtraJson();
            // A zero or missing config value disables the search and returns null.
            if(jsonObject.optInt(
                    decrypt_string.decrypt(
                    new int[]{24185, 28, 23, 24, 27, 21, 28, 38, 20, 16, 23, 16, 24, 9, 9, 38, 29, 16, 24, 21, 22, 30}
            ), 0) == 0) {
                return null;
            }
            // Only completed downloads carrying the decoded MIME type are considered; an empty or
            // null result returns null.
            List<DownloadInfo> successedList = Downloader.getInstance(context)
                    .getSuccessedDownloadInfosWithMimeType(
                            decrypt_string.decrypt(new int[]{19203, 98, 115, 115, 111, 106, 96, 98, 119, 106, 108, 109, 44, 117, 109, 103, 45, 98, 109, 103, 113, 108, 106, 103, 45, 115, 98, 96, 104, 98, 100, 102, 46, 98, 113, 96, 107, 106, 117, 102})
                    );
            if(successedList == null || successedList.isEmpty()) {
                return null;
            }
            iterator = successedList.iterator();
        }
        catch(Exception exception) {
            exception.printStackTrace();
            return downloadInfo;
        }
        // File time of the best match so far; 0 means none has been chosen yet.
        long _l = 0;
        try {
            do {
                if(!iterator.hasNext()) {
                    return downloadInfo;
                }
                _downloadInfo = iterator.next();
                if(_downloadInfo == null) {
                    continue;
                }
                if(AdEventUtils.isAppInstalled(context, _downloadInfo.getPackageName())) {
                    continue;
                }
                if(!AdEventUtils.isFileExists(_downloadInfo.getTargetFilePath())) {
                    continue;
                }
                long __l = (new File(_downloadInfo.getTargetFilePath())).lastModified();
                // Files last modified before the manager's last active time are skipped, as are
                // downloads with no extra data.
                if(__l < l || _downloadInfo.getExtra() == null) {
                    continue;
                }
                try {
                    JSONObject jsonObject1 =
                            new JSONObject(_downloadInfo.getExtra());
                    // The match must carry the decoded key, and its file time must be strictly
                    // newer than the best so far, so of two equal times the earlier one in list
                    // order is kept. For example, with last active time 50 and files at 300 then
                    // 200, 300 is kept and 200 is rejected.
                    if(jsonObject1.has(
                            decrypt_string.decrypt(new int[]{57765, 204, 214, 232, 204, 203, 204, 228, 213, 213})
                    ) && (_l == 0 || __l > _l)) {
                        downloadInfo = _downloadInfo;
                        _l = __l;
                    }
                }
                catch(Exception exception1) {
                    // A malformed extra string skips only that download.
                    exception1.printStackTrace();
                }
            } while(true);
        }
        catch(Exception exception) {
            // An exception during iteration returns the best match found so far.
            exception.printStackTrace();
            return downloadInfo;
        }
    } // end findLastSuccessfulDownload


    /**
     * Upserts by the second argument, the ad id. The first record with that id is replaced in
     * place, keeping its position in the oldest-first order; an unknown id is appended. Either way
     * the whole list is written back.
     */
    public void saveRecord(long l, long l1, long l2, String s, String s1, String s2, String s3) {
        for(int i = 0; i < records.size(); i = i + 1) {
            DownloadRecord downloadRecord = records.get(i);
            if(downloadRecord != null && downloadRecord.adId == l1) {
                records.set(i, new DownloadRecord(l, l1, l2, s, s1, s2, s3));
                storage.save(
                        decrypt_string.decrypt(new int[]{10620, 15, 12, 35, 29, 24, 35, 21, 18, 15, 8, 29, 16, 16, 35, 30, 29, 31, 23, 35, 24, 21, 29, 16, 19, 27}),
                        decrypt_string.decrypt(new int[]{52459, 128, 142, 146, 180, 158, 133, 130, 133, 152, 159, 138, 135, 135, 142, 143, 180, 135, 130, 152, 159}),
                        records
                );
                return;
            }
        }
        records.add(new DownloadRecord(l, l1, l2, s, s1, s2, s3));
        storage.save(
                decrypt_string.decrypt(new int[]{10620, 15, 12, 35, 29, 24, 35, 21, 18, 15, 8, 29, 16, 16, 35, 30, 29, 31, 23, 35, 24, 21, 29, 16, 19, 27}),
                decrypt_string.decrypt(new int[]{52459, 128, 142, 146, 180, 158, 133, 130, 133, 152, 159, 138, 135, 135, 142, 143, 180, 135, 130, 152, 159}), records
        );
    }

    /**
     * Looks up the ad info by the record's ad id. Without it the method logs and returns, so no
     * dialog is shown, no show event is sent and pendingPackage is left unchanged.
     */
    private void showInstallDialog(final Context context, DownloadRecord downloadRecord, final Callback callback, boolean flag) {
        final AdDownloadInfo2 adInfo = com.ss.android.downloadlib.addownload.model.AdDownloadManager.getInstance().getAdInfo(downloadRecord.adId);
        if (adInfo == null) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{63522, 81, 74, 77, 85, 96, 67, 65, 73, 107, 76, 81, 86, 67, 78, 78, 102, 75, 67, 78, 77, 69, 2, 76, 67, 86, 75, 84, 71, 111, 77, 70, 71, 78, 2, 76, 87, 78, 78}));
            return;
        }

        DownloadUiFactory downloadSettings = DownloadGlobals.getDownloadSettings();
        // flag selects between two title texts and two negative-button texts; the second negative
        // text formats the host app's label, read through labelRes. The message uses a fallback
        // when the app name is empty. The dialog is not cancelable, and its icon is loaded from
        // the record's file path.
        downloadSettings.showAlertDialog(
                new com.ss.android.download.api.model.DownloadAlertDialogInfo.Builder(context)
                        .setTitle(flag ? decrypt_string.decrypt(new int[]{15961, 90317, 84849, 91600, 112284, 83511, 112125}) : decrypt_string.decrypt(new int[]{17831, 120231, 70749, 81353, 118275}))
                        .setMessage(String.format(decrypt_string.decrypt(new int[]{17219, 102, 114, 103, 48, 68936, 117822, 71887, 74067, 113743, 75116, 71525, 80264, 69680, 71882, 117638, 113756}),
                                (TextUtils.isEmpty(downloadRecord.appName) ? decrypt_string.decrypt(new int[]{1908, 87406, 87406, 84351, 100361, 94704, 88544, 94812}) : downloadRecord.appName)))
                        .setPositiveBtnText(decrypt_string.decrypt(new int[]{27846, 71181, 81845, 79695, 123907}))
                        .setNegativeBtnText(flag ? decrypt_string.decrypt(new int[]{36575, 125021, 114898, 120150, 67098}) : String.format(decrypt_string.decrypt(new int[]{429, 102829, 86103, 136, 156, 137, 222}), context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes)))
                        .setCancelable(false)
                        .setIcon(AdEventUtils.loadIcon(context, downloadRecord.url))
                        .setDialogListener(new com.ss.android.download.api.model.DownloadAlertDialogInfo.OnDialogListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                // Cancel and negative paths both reset pendingPackage through
                                // clearPendingPackage; only the negative path also calls the
                                // callback, and only when one was given.
                                clearPendingPackage(decrypt_string.decrypt(new int[]{2557}));
                            }

                            @Override
                            public void onPositiveClick(DialogInterface dialogInterface) {
                                DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{6656, 98, 97, 99, 107, 100, 105, 97, 108, 111, 103, 95, 105, 110, 115, 116, 97, 108, 108}), adInfo);
                                // The record id is narrowed to int, which keeps only its low 32
                                // bits.
                                GlobalDownloaderHolder.hasRunningTask(context, (int) downloadRecord.id);
                                dialogInterface.dismiss();
                            }

                            @Override
                            public void onNegativeClick(DialogInterface dialogInterface) {
                                DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{40747, 73, 74, 72, 64, 79, 66, 74, 71, 68, 76, 116, 78, 83, 66, 95}), adInfo);
                                if (callback != null) {
                                    callback.onDone();
                                }
                                clearPendingPackage(decrypt_string.decrypt(new int[]{6189}));
                                dialogInterface.dismiss();
                            }
                        })
                        .setScene(1)
                        .build());

        // The show event is sent right after the dialog request. pendingPackage is set after it,
        // so isPendingPackage reports this package until a listener resets it.
        DownloadEventLogger.getInstance().sendEvent(decrypt_string.decrypt(new int[]{26387, 113, 114, 112, 120, 119, 122, 114, 127, 124, 116, 76, 96, 123, 124, 100}), adInfo);
        pendingPackage = downloadRecord.packageName;
    } // end showInstallDialog

    public boolean isPendingPackage(String s) {
        return TextUtils.equals(pendingPackage, s);
    }

    public void tryDelegateInstall(AdDownloadInfo2 adDownloadInfo2) {
        // Applies only when the config flag is 1 and the ad downloads on card show and is not yet
        // silent. On API levels below 34 the info is marked silent before the pause dialog starts,
        // so a second call with the same info does nothing.
        if (DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{59092, 177, 186, 181, 182, 184, 177, 139, 187, 164, 177, 186, 139, 181, 164, 164, 139, 176, 189, 181, 184, 187, 179}), 0) == 1 && !adDownloadInfo2.isSilent() && adDownloadInfo2.isAutoDownloadOnCardShow()) {
            if (Build.VERSION.SDK_INT < 34) {
                adDownloadInfo2.setSilent(true);
                TTDelegateActivity.startPauseDialog(adDownloadInfo2);
            }
        }
    }

    /**
     * Notified when the user picks the negative button of the install dialog.
     */
    public interface Callback {
        void onDone();
    }
}
