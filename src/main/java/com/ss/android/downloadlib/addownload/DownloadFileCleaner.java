/*
 * When a flag in the global extra JSON is 1, deletes a download's file and its downloader data,
 * then on the main thread shows a toast and tells the URL's AdDownloadHandler to go idle. The
 * singleton holds a Handler on the main looper, which is created on first use.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.ss.android.downloadlib.DownloadHandlerManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;

public class DownloadFileCleaner {

    private static volatile DownloadFileCleaner instance;
    private Handler mainHandler = null;

    /**
     * Double-checked locking. Declaring instance volatile makes the constructed object visible to
     * other threads once it is assigned.
     */
    public static DownloadFileCleaner getInstance() {
        if (instance == null) {
            synchronized (DownloadFileCleaner.class) {
                if (instance == null) {
                    instance = new DownloadFileCleaner();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        // A missing key defaults to 0, so cleaning stays off unless the value is exactly 1.
        int optInt = DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{21946, 220, 213, 200, 216, 211, 222, 229, 211, 212, 204, 219, 214, 211, 222, 206, 223, 229, 222, 213, 205, 212, 214, 213, 219, 222, 229, 220, 211, 214, 223, 229, 211, 212, 201, 206, 219, 214, 214}), 0);
        return optInt == 1;
    }

    public void clearDownload(Context context, DownloadInfo downloadInfo) {
        if (!isEnabled()) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        try {
            // The file path is savePath joined with name, and only an existing regular file is
            // deleted.
            File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            // A file access error is printed, and the downloader data is still cleared afterwards.
            e.printStackTrace();
        }
        // Created on the first clear and reused for later ones.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Read before posting, so the Runnable looks up the handler for this download's URL.
        final String url = downloadInfo.getUrl();
        Downloader.getInstance(context).clearDownloadData(downloadInfo.getId());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadGlobals.getDownloadSettings().showToast(3, DownloadGlobals.getContext(), null, decrypt_string.decrypt(new int[]{30823, 79468, 128794, 74070, 128322, 100203, 127888, 125354, 127922, 100198}), null, 0);
                // When no handler is registered for the URL, the toast is still shown but nothing
                // is notified.
                AdDownloadHandler adDownloadHandler = DownloadHandlerManager.getInstance().getHandler(url);
                if (adDownloadHandler != null) {
                    adDownloadHandler.notifyIdle();
                }
            }
        });
    }
}
