// Stand-in for the app-download library's monitor hook that tags reports with the download id (outside code, not in this source).
package com.ss.android.downloadlib.addownload;

import android.util.Log;

import com.ss.android.socialbase.downloader.depend.MonitorDepend;

import org.json.JSONObject;

public class DownloadIdMonitor implements MonitorDepend {
    private int downloadId;

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void reportJson(JSONObject json) {
        Log.d("DownloadIdMonitor", downloadId + " " + json);
    }
}
