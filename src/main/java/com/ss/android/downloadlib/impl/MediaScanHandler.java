/*
 * Completion hook, switched on by the per-download ad setting, that renames a finished package
 * file after its app label and records its MediaStore uri in the download's DB JSON data. handle
 * runs the rename first and touches MediaStore only when it reports success, which includes the
 * case where the name already matches. The uri comes from a MediaStore.Files query on the file
 * path. When no row exists, the file goes to MediaScannerConnection and the uri is stored from the
 * scan callback, which also pushes the info to the download dispatcher.
 */
package com.ss.android.downloadlib.impl;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.apkparse.PackageInfoLoader;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.File;

public class MediaScanHandler implements CompleteHandler {

    // Renames the downloaded file after the app label read from the package
    private boolean renameDownloadedFile(DownloadInfo info) {
        // The path is built from the save path and the current name, so it must point at the file
        // as it sits on disk now.
        String path = info.getSavePath() + File.separator + info.getName();
        File downloadedFile = new File(path);
        PackageInfo packageInfo = AppInstallHelper.getApkPackageInfo(info, downloadedFile);
        String title = PackageInfoLoader.loadAppLabel(DownloadGlobals.getContext(), packageInfo, path);
        boolean isSuccess = false;
        // An empty or missing label returns false, which skips the MediaStore step as well.
        if (!TextUtils.isEmpty(title)) {
            String newName = title + decrypt_string.decrypt(new int[]{60908,194,141,156,135});
            // If the file already has the label-based name, true is returned without renaming, so
            // MediaStore is still updated.
            if (newName.equals(info.getName())) return true;

            try {
                // renameTo reports most failures by returning false. The name on the info is
                // changed only on success, so the info keeps pointing at the file that actually
                // exists.
                isSuccess = downloadedFile.renameTo(new File(info.getSavePath() + File.separator + newName));
                if (isSuccess) {
                    info.setName(newName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    @Override
    public void handle(DownloadInfo info) throws BaseException {
        if (info == null) return;

        if (renameDownloadedFile(info)) {
            addToMediaStore(DownloadGlobals.getContext(), info);
        }

    }

    @Override
    public boolean needHandle(DownloadInfo info) {

        if (info == null) {
            return false;
        }
        boolean enable = DownloadSettingHelper.isAdSwitchOn(DownloadSettings.forId(info.getId()));
        return enable;
    }

    // Stores the media store uri of the file, scanning the file first if it is not indexed yet
    private void addToMediaStore(Context context, DownloadInfo downloadInfo) {
        // This runs after the rename, so it uses the new name set on the info.
        String downLoadPath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
        ContentResolver contentResolver = context.getContentResolver();

        Uri uri = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{53171,214,203,199,214,193,221,210,223}));

        String columnId = decrypt_string.decrypt(new int[]{23874,29,43,38});
        String[] columns = new String[]{columnId};
        String selection = decrypt_string.decrypt(new int[]{60023,40,19,22,3,22,74,72,87});
        // The selection has one placeholder, bound to the full file path.
        Cursor cursor = contentResolver.query(uri, columns, selection, new String[]{downLoadPath}, null);
        // A null cursor or an empty result both fall through to scanning the file.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(columnId));
            Uri uri1 = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{53171,214,203,199,214,193,221,210,223}));
            // The row id is appended to the files uri; for example, id 42 gives that uri followed
            // by "/42".
            Uri retUri = ContentUris.withAppendedId(uri1, id);

            String retUriStr = retUri.toString();
            // This branch only stores the uri in the DB JSON data; unlike the scan callback, it
            // does not call updateInfo.
            downloadInfo.safePutToDBJsonData(decrypt_string.decrypt(new int[]{48527,233,230,227,234,208,236,224,225,251,234,225,251,208,250,253,230}), retUriStr);
        } else {
            // This array is passed to scanFile as its mime type list, one entry for the single
            // path.
            String[] whereArgs = new String[]{decrypt_string.decrypt(new int[]{15806,223,206,206,210,215,221,223,202,215,209,208,145,200,208,218,144,223,208,218,204,209,215,218,144,206,223,221,213,223,217,219,147,223,204,221,214,215,200,219})};
            MediaScannerConnection.scanFile(context, new String[]{downLoadPath}, whereArgs, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    // A null uri means the scan produced no entry; nothing is stored then.
                    if (uri != null) {
                        downloadInfo.safePutToDBJsonData(decrypt_string.decrypt(new int[]{25163,45,34,39,46,20,40,36,37,63,46,37,63,20,62,57,34}), uri.toString());
                        // The callback runs after handle has returned, so the updated info is
                        // pushed to the dispatcher here.
                        DownloadManager.getDownloadDispatcher().updateInfo(downloadInfo);
                    }
                }
            });
        }
        // The cursor is closed in both branches; the scan callback does not use it, so closing it
        // right away is fine.
        DownloadUtils.safeClose(new Cursor[]{cursor});
    }
}
