// Stand-in for the app-download library's event extra filler (outside code, not in this source).
package com.ss.android.downloadlib;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

public class DownloadExtraHelper {
    // Adds the download's id, status and byte counts.
    public static void fillBaseExtra(JSONObject extra, DownloadInfo info) {
        if (extra == null || info == null) {
            return;
        }
        try {
            extra.put("download_id", info.getId());
            extra.put("download_status", info.getRealStatus());
            extra.put("cur_bytes", info.getCurBytes());
            extra.put("total_bytes", info.getTotalBytes());
        } catch (Throwable ignored) {
        }
    }

    // Adds the file name of the finished download.
    public static void fillInstallExtra(JSONObject extra, DownloadInfo info) {
        if (extra == null || info == null) {
            return;
        }
        try {
            extra.put("name", info.getName());
        } catch (Throwable ignored) {
        }
    }
}
