/*
 * Runs a background polling job for an ad download. The job repeatedly sleeps, then checks
 * AdEventUtils.isReady, and reports through DownloadEventManager once the ad is ready. submitAd
 * queues a ProcessTask on the download executor. That task keeps the ad marked dismissed while
 * processing and clears the mark afterwards, even on failure. processAdModel chooses between a
 * settings-driven two-phase schedule in handleRetries and a fixed 15 polls at 20-second intervals.
 * Every wait uses SystemClock.sleep, so one task blocks an executor thread for minutes.
 */
package com.ss.android.downloadlib.addownload;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.DownloadEventManager;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;

import org.json.JSONObject;

public class WifiRetryHelper {

    private static final String TAG = "nb";

    private WifiRetryHelper() {
    }

    public static class SingletonHolder {
        /**
         * INSTANCE is created when SingletonHolder is first initialised, which JVM class
         * initialisation performs once.
         */
        private static WifiRetryHelper INSTANCE = new WifiRetryHelper();

        public static WifiRetryHelper getInstance() {
            return INSTANCE;
        }
    }

    public static WifiRetryHelper getInstance() {
        return SingletonHolder.getInstance();
    }


    public void submitAd(AdDownloadInfo2 ad) {
        com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{12797, 137, 143, 132, 177, 148, 142, 137, 152, 147, 180, 147, 142, 137, 156, 145, 145, 187, 148, 147, 148, 142, 149}), decrypt_string.decrypt(new int[]{35333, 120069, 119758, 72223, 67010, 66923, 66023, 128186, 126990, 130260, 122409, 119180, 66240, 119177, 124949, 115854, 115955}));
        ExecutorManager.getInstance().executeDownload(new ProcessTask(ad));
    }

    public static void dispatchProcess(WifiRetryHelper helper, AdDownloadInfo2 ad) {
        // ProcessTask calls this with the outer instance to reach processAdModel.
        helper.processAdModel(ad);
    }

    public class ProcessTask implements Runnable {

        private final AdDownloadInfo2 ad;

        public ProcessTask(AdDownloadInfo2 ad) {
            this.ad = ad;
        }

        @Override
        public void run() {
            try {
                // The dismissed flag is true for the whole run. The finally block resets it to
                // false whether processing returns normally or throws; exceptions are only
                // printed.
                ad.setDismissed(true);
                dispatchProcess(WifiRetryHelper.this, ad);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ad.setDismissed(false);
            }

        }
    }

    private void processAdModel(AdDownloadInfo2 adModel) {
        JSONObject extras = new JSONObject();
        int maxCount = DownloadSettingHelper.getAdMaxCount(adModel);
        int timeout = DownloadSettingHelper.getAdRetryTimeout(adModel);
        boolean adCheckFlag = DownloadSettingHelper.isAdOrSettingEnabled(adModel);
        String tag = decrypt_string.decrypt(new int[]{9903, 219, 221, 214, 227, 198, 220, 219, 202, 193, 230, 193, 220, 219, 206, 195, 195, 233, 198, 193, 198, 220, 199, 234, 217, 202, 193, 219});
        // Both setting checks must pass for the two-phase path. The fallback makes 15 checks 20000
        // ms apart, each after a sleep, so 300000 ms (five minutes) in all when the ad is never
        // ready.
        if (adCheckFlag && DownloadSettingHelper.isSettingFlagEnabled(adModel)) {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, tag, decrypt_string.decrypt(new int[]{55001, 104659, 101019, 100426, 100825, 99062, 104533, 108670, 108646, 109778, 88503, 89403, 114201, 113554, 109967, 107452}));
            handleRetries(adModel, maxCount, timeout, extras);
        } else {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, tag, decrypt_string.decrypt(new int[]{8570, 110781, 87122, 94949, 83571, 114594, 109278, 110100, 109208, 88620, 87071}));
            pollUntilReady(adModel, 15, 20000, extras);
        }
    }

    private void handleRetries(AdDownloadInfo2 adModel, int maxCount, int timeout, JSONObject extras) {
        // A retry count of exactly 4 reads a seconds value from the global extra JSON, defaulting
        // to 600. Any other count uses the ad's own value from DownloadSettingHelper.
        int notifyCheckCount = (adModel.getRetryCount() == 4) ? DownloadGlobals.getExtraJson().optInt(decrypt_string.decrypt(new int[]{37397, 120, 116, 103, 126, 112, 97, 74, 124, 123, 102, 97, 116, 121, 121, 74, 115, 124, 123, 124, 102, 125, 74, 118, 125, 112, 118, 126, 74, 97, 124, 120, 112}), 600) : DownloadSettingHelper.getAdIntValue(adModel);
        // 先以 20 秒为间隔轮询
        int times = (notifyCheckCount * 1000 / 20000) + 1;
        com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{63877, 247, 224, 228, 233, 201, 236, 246, 241, 224, 235, 204, 235, 246, 241, 228, 233, 233, 195, 236, 235, 236, 246, 237, 192, 243, 224, 235, 241, 202, 245, 241}), decrypt_string.decrypt(new int[]{47446, 128854, 116721, 79416, 78516, 119415, 121894, 83546, 125477, 124713, 122363, 117833, 121886, 122441, 125139, 118738, 79416, 78516, 119415, 121894, 128876, 108}) + times);
        // Readiness ends the job here; the second phase runs only when no first-phase check saw
        // the ad ready.
        if (pollUntilReady(adModel, times, 20000, extras)) {
            return;
        }
        long downloadFailedFirstTime = DownloadSettingHelper.getAdTimeoutMillis(adModel);
        String tag = decrypt_string.decrypt(new int[]{16942, 90, 92, 87, 98, 71, 93, 90, 75, 64, 103, 64, 93, 90, 79, 66, 66, 104, 71, 64, 71, 93, 70, 107, 88, 75, 64, 90, 97, 94, 90});
        // The second phase runs only when the first window, in milliseconds, is shorter than the
        // ad's timeout. Example: 600 seconds is 600000 ms, so a timeout of 900000 ms triggers
        // maxCount more checks. Those checks are spaced by the getAdRetryTimeout value, used as
        // milliseconds.
        if (notifyCheckCount * 1000L < downloadFailedFirstTime) {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, tag, decrypt_string.decrypt(new int[]{60837, 111578, 100616, 104634, 100589, 100435, 96337, 111795, 70313, 107429, 103170, 90827, 91719, 112169, 102325, 107441, 98564, 101036, 99685, 98542, 114581, 112172, 91488, 112169, 102325, 107310, 107347, 70313, 111269, 111726, 107305, 103170, 99685, 98542}));
            boolean timesOverDownloadFailed = pollUntilReady(adModel, maxCount, timeout, extras);
            if (timesOverDownloadFailed) {
                return;
            }
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, tag, decrypt_string.decrypt(new int[]{39257, 126856, 118133, 130223, 68781, 124810, 130566, 117, 120516, 125039, 128504, 130640, 126856, 118133, 117609, 115408, 70044, 115413, 129865, 120786, 120751}));
        } else {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, tag, decrypt_string.decrypt(new int[]{35710, 116094, 128473, 66576, 65692, 126600, 73354, 120689, 116208, 120065, 126931, 130479, 122706, 126600, 73354, 82, 116074, 126036, 130479, 122706, 121166, 119031, 66491, 119026, 125294, 116213, 116104}));
        }
    }

    /**
     * Returns true as soon as a check finds the ad ready, and false after remainingTimes failed
     * checks. It sleeps once before the first check and between checks, but not after the last, so
     * n checks cost n sleeps. A count of 0 or less still sleeps once and returns false without
     * checking.
     */
    private boolean pollUntilReady(AdDownloadInfo2 adModel, int remainingTimes, int timeout, JSONObject extras) {
        com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{44994, 176, 167, 163, 174, 142, 171, 177, 182, 167, 172, 139, 172, 177, 182, 163, 174, 174, 132, 171, 172, 171, 177, 170, 135, 180, 167, 172, 182}), decrypt_string.decrypt(new int[]{17992, 72008, 73603, 117030, 118186, 77448, 76547, 100, 117030, 118186, 74686, 119740, 119740, 119004, 67698}) + timeout + decrypt_string.decrypt(new int[]{17608, 228, 117670, 118570, 77801, 74168, 68338}) + remainingTimes);
        SystemClock.sleep(timeout);
        while (remainingTimes > 0) {
            if (AdEventUtils.isReady(adModel)) {
                // The event is reported with the ad id, at most once per call, because the method
                // returns right after.
                DownloadEventManager.getInstance().reportDownloadEvent(adModel.getAdId());
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, decrypt_string.decrypt(new int[]{44994, 176, 167, 163, 174, 142, 171, 177, 182, 167, 172, 139, 172, 177, 182, 163, 174, 174, 132, 171, 172, 171, 177, 170, 135, 180, 167, 172, 182}), decrypt_string.decrypt(new int[]{29356, 72300, 73703, 73884, 76069, 129641, 69820, 73779, 101792, 77311, 73953, 73925, 81397, 66600, 130498, 129358, 72077, 71644, 81046}) + remainingTimes);
                return true;
            }
            --remainingTimes;
            // Breaking here skips a useless sleep once no checks remain.
            if (remainingTimes == 0) {
                break;
            }
            SystemClock.sleep(timeout);
        }
        return false;
    }
}
