/*
 * Reports true, after logging an event, when the model's last recorded time falls within a
 * configured window and a per-index switch is on. Unlike the other precheck handlers, it shows no
 * dialog and never calls the callback.
 */
package com.ss.android.downloadlib.addownload.check;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeLimitPromptHandler implements PrecheckHandler {

    /**
     * The check is on only when the setting equals 1; the default of 0 leaves it off.
     */
    private boolean isFeatureEnabled(int configId) {
        return DownloadSettings.forId(configId).getInt(decrypt_string.decrypt(new int[]{21126, 246, 231, 243, 245,
                227, 217, 233, 246, 242, 239, 235, 239, 245, 227, 217, 235, 239, 245, 242, 231, 237, 227, 217, 229, 234,
                239, 229, 237, 217, 239, 232, 242, 227, 244, 240, 231, 234, 217, 245, 241, 239, 242, 229, 238}), 0) == 1;
    }

    @Override
    public boolean tryShow(AdDownloadInfo2 adModel, int reserveWifiStatus, DownloadCallback callback) {
        if (adModel == null) {
            return false;
        }

        if (!isFeatureEnabled(adModel.getIndex())) {
            return false;
        }

        // Used as a millisecond timestamp: the time elapsed since it is compared directly with the
        // limit.
        long duration = adModel.getLastDuration();
        // An elapsed time at or under the limit returns true, e.g. with the default 300 and a
        // stamp 200 ms old, 200 ≤ 300.
        if ((System.currentTimeMillis() - duration <= getTimeLimit(adModel.getIndex()))) {
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(decrypt_string.decrypt(new int[]{45690, 10, 27, 15, 9, 31, 37, 21, 10, 14, 19, 23, 19, 9,
                        31, 37, 14, 3, 10, 31}),
                        decrypt_string.decrypt(new int[]{42345, 4, 0, 26, 29, 8, 2, 12, 54, 10, 5, 0, 10, 2}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DownloadEventLogger.getInstance().sendEventWithJson(decrypt_string.decrypt(new int[]{16495, 31, 14, 26, 28,
                    10, 48, 0, 31, 27, 6, 2, 6, 28, 10}), extra, adModel);
            return true;
        }
        return false;
    }

    /**
     * Returns the per-index limit as a long, with a default of 300 when the setting is missing.
     */
    private long getTimeLimit(int configId) {
        return DownloadSettings.forId(configId).getInt(decrypt_string.decrypt(new int[]{2288, 128, 145, 133, 131,
                149, 175, 159, 128, 132, 153, 157, 153, 131, 149, 175, 157, 153, 131, 132, 145, 155, 149, 175, 147, 156,
                153, 147, 155, 175, 153, 158, 132, 149, 130, 134, 145, 156}), 300);
    }
}
