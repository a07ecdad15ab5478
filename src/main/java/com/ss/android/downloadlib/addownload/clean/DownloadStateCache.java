/*
 * Process-wide singleton that holds shared cleanup state: the time of the last space clean, which
 * DownloadWaiter reads to throttle its runs, callbacks keyed by string (PostDownloadHandler uses
 * the download URL as the key), and per-key counts. Static helpers delete a finished download's
 * saved file, but only when a per-download integer setting is nonzero. The callback map is a
 * ConcurrentHashMap, so it can be updated from several threads.
 */
package com.ss.android.downloadlib.addownload.clean;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadStateCache {

    /**
     * A value of 0 means no clean has been recorded, so the first interval check in DownloadWaiter
     * passes.
     */
    private long lastTime = 0L;

    private ConcurrentHashMap<String, CleanCallback> callbacks = new ConcurrentHashMap<String, CleanCallback>();

    private HashMap<String, Integer> counts = new HashMap<>();

    private List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private static volatile DownloadStateCache instance;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully constructed
     * instance.
     */
    public static DownloadStateCache getInstance() {
        if (instance == null) {
            synchronized (DownloadStateCache.class) {
                if (instance == null) {
                    instance = new DownloadStateCache();
                }
            }
        }
        return instance;
    }

    public void updateTimestamp() {
        lastTime = System.currentTimeMillis();
    }

    public long getLastTime() {
        return lastTime;
    }

    /**
     * Returns 0 for a null or empty key and for any key that has no entry.
     */
    public int getCount(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        if (counts == null) {
            counts = new HashMap<>();
        }
        return counts.containsKey(key) ? counts.get(key) : 0;
    }

    /**
     * Empty keys are ignored; ConcurrentHashMap rejects null values, so the callback must be
     * non-null.
     */
    public void putCallback(String key, CleanCallback callback) {
        if (!TextUtils.isEmpty(key)) {
            callbacks.put(key, callback);
        }
    }

    public void removeCallback(String key) {
        if (!TextUtils.isEmpty(key)) {
            callbacks.remove(key);
        }
    }

    @WorkerThread
    public static void deleteFileForModel(AdDownloadInfo2 downloadModel) {
        // Models with a non-positive ad id are skipped; the download record is looked up by the
        // model's index.
        if (downloadModel == null || downloadModel.getAdId() <= 0) {
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(downloadModel.getIndex());
        if (downloadInfo == null) {
            return;
        }
        deleteFile(downloadInfo);
    }

    @WorkerThread
    public static void deleteFile(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        int deleteFlag = DownloadSettings.forId(downloadInfo.getId())
                .getInt(decrypt_string.decrypt(new int[]{42143, 251, 250, 243, 250, 235, 250, 192, 249, 246, 243, 250, 192, 254, 249, 235, 250, 237, 192, 246, 241, 236, 235, 254, 243, 243}), 0);
        // The setting defaults to 0, which leaves deletion disabled.
        if (deleteFlag == 0) {
            return;
        }
        try {
            String path = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            File file = new File(path);
            // Only regular files are deleted, and any exception is printed rather than propagated.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
