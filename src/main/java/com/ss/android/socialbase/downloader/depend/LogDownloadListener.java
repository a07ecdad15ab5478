/*
 * Gives AbsDownloadListener a prepared-download hook that only logs. When logging is enabled and
 * the DownloadInfo is not null, it writes a fixed message followed by the download's name under
 * tag "p"; otherwise it does nothing.
 */
package com.ss.android.socialbase.downloader.depend;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class LogDownloadListener extends AbsDownloadListener implements IDownloadListener2 {
    private static final String TAG = "p";

    @Override
    public void onPrepared(DownloadInfo info) {
        if(DownloadLogger.isLoggable()) {
            if(info != null) {
                DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{12741, 229, 170, 171, 146, 164, 172, 177, 172, 171, 162, 129, 170, 178, 171, 169, 170, 164, 161, 134, 170, 168, 181, 169, 160, 177, 160, 141, 164, 171, 161, 169, 160, 183, 229, 232, 232, 229}) + info.getName());

            }
        }
    }
}
