/*
 * Remaps download progress along a square-root curve for downloads whose settings enable it. Early
 * progress is reported ahead of the real value, while 0 and 100 stay fixed. scaleBytes converts
 * bytes to a percent, scales it and converts back. scaleShortInfo applies that in place to a
 * DownloadShortInfo. Both settings checked by isScalableType must equal 1; otherwise every value
 * passes through unchanged.
 */
package com.ss.android.downloadlib.addownload;

import com.common.decrypt_string;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class ProgressScaler {
    public static int scaleProgressPercent(int downloadId, int originPercent) {
        if (originPercent > 0 && originPercent < 100 && isScalableType(downloadId)) {
            // Example: 25 becomes sqrt(25)*10 = 50 and 81 becomes 90. Values of 0 or less and 100
            // or more are returned as given.
            return (int) (Math.sqrt(originPercent) * 10f);
        }
        return originPercent;
    }

    public static long scaleBytes(int downloadId, long curBytes, long totalBytes) {
        if (!isScalableType(downloadId)) {
            return curBytes;
        }
        // Example: 250 of 1000 bytes is 25 percent, scaled to 50, giving 1000*50/100 = 500 bytes.
        // An unknown total leaves the bytes unscaled.
        if (curBytes <= 0) {
            return 0;
        } else if (totalBytes <= 0) {
            return curBytes;
        } else {
            return totalBytes * scaleProgressPercent(downloadId, (int) (curBytes * 100 / totalBytes)) / 100;
        }
    }

    public static DownloadShortInfo scaleShortInfo(DownloadShortInfo shortInfo) {
        // The long id is cast to int for the settings lookup. The same object is modified and
        // returned.
        if (shortInfo != null && isScalableType((int) shortInfo.id)) {
            shortInfo.currentBytes = scaleBytes((int) shortInfo.id, shortInfo.currentBytes, shortInfo.totalBytes);
        }
        return shortInfo;
    }

    private static boolean isScalableType(int dowanloadId) {
        if (DownloadSettings.forId(dowanloadId).getInt(decrypt_string.decrypt(new int[]{52146, 194, 211, 199, 193, 215, 237, 221, 194, 198, 219, 223, 219, 193, 215, 237, 194, 192, 215, 198, 215, 220, 214, 237, 214, 221, 197, 220, 222, 221, 211, 214, 237, 194, 215, 192, 209, 215, 220, 198, 237, 193, 197, 219, 198, 209, 218}), 0) == 1
                && DownloadSettings.forId(dowanloadId).getInt(decrypt_string.decrypt(new int[]{24290, 146, 131, 151, 145, 135, 189, 141, 146, 150, 139, 143, 139, 145, 135, 189, 145, 149, 139, 150, 129, 138}), 0) == 1) {
            return true;
        }
        return false;

    }

}
