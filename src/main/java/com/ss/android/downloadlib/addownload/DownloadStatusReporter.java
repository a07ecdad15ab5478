/*
 * Logs each reserve-Wi-Fi status change of a download as an event carrying the base and extra
 * status codes, attached to the ad info found for that download.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStatusReporter implements ReserveWifiStatusListener {

    @Override
    public void onStatusChanged(DownloadInfo downloadInfo, int baseStatus, int extraStatus) {
        // May be null when no ad info matches, and it is passed to the logger unchanged.
        AdDownloadInfo2 info = AdDownloadManager.getInstance().getAdInfo(downloadInfo);
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.putOpt(decrypt_string.decrypt(new int[]{4723, 1, 22, 0, 22, 1, 5, 22, 44, 4, 26, 21, 26, 44, 0, 28, 6, 1, 16, 22}), extraStatus);
            extraJson.putOpt(decrypt_string.decrypt(new int[]{63921, 195, 212, 194, 212, 195, 199, 212, 238, 198, 216, 215, 216, 238, 194, 197, 208, 197, 196, 194}), baseStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DownloadEventLogger.getInstance().sendEventWithExtra(decrypt_string.decrypt(new int[]{33137, 1, 16, 4, 2, 20, 46, 3, 20, 2, 20, 3, 7, 20, 46, 6, 24, 23, 24}), extraJson, info);
    }
}
