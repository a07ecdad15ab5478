/*
 * Frees storage taken by download files. clearExpiredDownloads checks each unfinished download's
 * temp file against an hours-based age limit from that download's settings, wipes files that are
 * too old and clears that download's stored data. clearStaleSuccessFiles applies the same age test
 * to completed downloads returned for a MIME-type query, and also wipes files that
 * AdEventUtils.canDeleteFile accepts, but keeps their records. clearExternalCache removes the
 * app's external cache directory tree through deleteRecursively. All methods are static and share
 * no state.
 */
package com.ss.android.downloadlib.addownload.clean;

import android.content.Context;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CacheCleaner {

    public static void clearExpiredDownloads() {
        List<DownloadInfo> uncompletedInfos = GlobalDownloaderHolder.getInstance().getUncompletedInfos(DownloadGlobals.getContext());
        if (uncompletedInfos == null || uncompletedInfos.size() <= 0) {
            return;
        }
        for (int i = 0; i < uncompletedInfos.size(); i++) {
            DownloadInfo downloadInfo = uncompletedInfos.get(i);
            File file = new File(downloadInfo.getTempPath(), downloadInfo.getTempName());
            // lastModified returns 0 for a missing file, which would pass the age test, so the
            // isFile and exists checks below are what keep such entries from being cleared.
            long lastModified = file.lastModified();
            // The setting is in hours and is converted to milliseconds, for example 48 becomes 48
            // * 3600 * 1000 = 172,800,000 ms; the 3600L literal makes the product a long, so large
            // hour values do not overflow int.
            long maxAliveDuration = DownloadSettings.forId(downloadInfo.getId())
                    .getInt(decrypt_string.decrypt(new int[]{59889, 149, 158, 134, 159, 157, 158, 144, 149, 174, 151, 152, 157, 148, 174, 148, 137, 129, 152, 131, 148, 174, 153, 158, 132, 131, 130}), 0) * 3600L * 1000L;
            if (maxAliveDuration <= 0) {
                // Zero or negative settings fall back to 24 * 3600 * 1000 * 7 = 604,800,000 ms,
                // which is seven days.
                maxAliveDuration = 24 * 3600 * 1000L * 7;
            }
            if (file.isFile() && file.exists() && System.currentTimeMillis() - lastModified >= maxAliveDuration) {
                wipeFile(file);
                // The record is cleared only after its temp file has been wiped, so a download
                // whose temp file is already gone keeps its record.
                Downloader.getInstance(DownloadGlobals.getContext()).clearDownloadData(downloadInfo.getId());
            }
        }
    }

    // Overwrites the file content before deleting it.
    public static void wipeFile(File file) {
        // Opening the stream truncates the file, and a short fixed byte sequence is written before
        // deletion.
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(decrypt_string.decrypt(new int[]{2541, 220}).getBytes());
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Errors that are not Exceptions are rethrown after closing, so the file is then not
            // deleted.
            throw th;
        }
        // The boolean result of delete is ignored, so a failed delete goes unnoticed by callers.
        file.delete();
    }

    public static void clearExternalCache(Context context) {
        // Does nothing when there is no context, or when getExternalCacheDir returns null, for
        // example because external storage is unavailable.
        if (context == null) {
            return;
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir == null) {
            return;
        }
        try {
            // deleteRecursively also removes the cache directory itself, not only its contents.
            deleteRecursively(externalCacheDir.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearStaleSuccessFiles() {
        List<DownloadInfo> successedDownloadInfosWithMimeType = Downloader.getInstance(DownloadGlobals.getContext())
                                                                          .getSuccessedDownloadInfosWithMimeType(decrypt_string.decrypt(new int[]{48739, 2, 19, 19, 15, 10, 0, 2, 23, 10, 12, 13, 76, 21, 13, 7, 77, 2, 13, 7, 17, 12, 10, 7, 77, 19, 2, 0, 8, 2, 4, 6, 78, 2, 17, 0, 11, 10, 21, 6}));
        if (successedDownloadInfosWithMimeType == null || successedDownloadInfosWithMimeType.isEmpty()) {
            return;
        }
        for (int i = 0; i < successedDownloadInfosWithMimeType.size(); i++) {
            DownloadInfo downloadInfo = successedDownloadInfosWithMimeType.get(i);
            if (downloadInfo == null) {
                continue;
            }
            // The full path is the save directory joined with the file name, and the same string
            // is passed to canDeleteFile.
            String path = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
            File file = new File(path);
            if (file.exists()) {
                long age = System.currentTimeMillis() - file.lastModified();
                long maxAliveDuration = DownloadSettings.forId(downloadInfo.getId())
                        .getInt(decrypt_string.decrypt(new int[]{15982, 10, 1, 25, 0, 2, 1, 15, 10, 49, 13, 1, 3, 30, 2, 11, 26, 11, 49, 8, 7, 2, 11, 49, 11, 22, 30, 7, 28, 11, 49, 6, 1, 27, 28, 29}), 0) * 3600L * 1000L;
                if (maxAliveDuration <= 0) {
                    maxAliveDuration = 24 * 3600 * 1000L * 7;
                }
                // Because of short-circuit evaluation, canDeleteFile is consulted only when the
                // file is younger than the age limit.
                boolean shouldDelete = age >= maxAliveDuration || AdEventUtils.canDeleteFile(DownloadGlobals.getContext(), path);
                if (shouldDelete) {
                    // Unlike clearExpiredDownloads, the download record is left in place and only
                    // the file is removed.
                    wipeFile(file);
                }
            }
        }
    }

    /**
     * Deletes depth first, children before their parent, because File.delete fails on a directory
     * that still has entries.
     */
    private static void deleteRecursively(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        String[] names = file.list();
        // list returns null on an I/O error, and the method then returns without deleting that
        // directory.
        if (names == null) {
            return;
        }
        for (String childName : names) {
            if (childName != null) {
                String separator = File.separator;
                // Avoids a doubled separator: "/a/" becomes "/a/b", and "/a" becomes "/a" + "/" +
                // "b".
                String childPath = path.endsWith(separator) ? path + childName : path + separator + childName;
                File child = new File(childPath);
                if (child.isFile()) {
                    child.delete();
                }
                if (child.isDirectory()) {
                    deleteRecursively(childPath);
                }
            }
        }
        file.delete();
    }
}
