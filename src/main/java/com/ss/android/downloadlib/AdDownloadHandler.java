/*
 * Decides, for one ad download record, whether to start a timed expiry countdown, and later flips
 * the record's dismissed or canceled state when the countdown reports back. handleDownload and
 * checkDownloadExpiry both read a countdown length in seconds from DownloadGlobals' extra JSON
 * (600 by default). They measure elapsed time against the millisecond timestamp that the record
 * keeps through setTotalSize and getTotalSize. Both hand a ScheduleCallback to scheduleAction,
 * which registers it on the shared GlobalDownloaderHolder and starts the timer there. The record
 * is written back through DownloadRecordStore or AdDownloadManager once its state changes.
 */
package com.ss.android.downloadlib;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.WifiRetryHelper;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.AdRequest;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.callback.ScheduleCallback;

/**
 * 广告下载逻辑
 */
public class AdDownloadHandler {

    /**
     * Returns the single instance built when SingletonHolder is first loaded; the private
     * constructor stops other code from making more.
     */
    public static AdDownloadHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Exposes TAG; the anonymous callbacks below log through this accessor.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Entry point for one ad record. It returns early when the ad setting is off, the record is
     * null or the record is already dismissed. Otherwise it may start or skip the expiry
     * countdown, may submit the record to WifiRetryHelper, and then saves the record. Any
     * exception in the main body is logged and swallowed, so callers never see a failure, and the
     * record may be left unsaved.
     */
    public void handleDownload(AdRequest adRequest, final AdDownloadInfo2 adInfo) {
            boolean adSettingEnabled = DownloadSettingHelper.isAdSettingEnabled(adInfo);
            String logSection = decrypt_string.decrypt(new int[]{18220, 79, 68, 73, 79, 71, 97, 77, 94, 71, 73, 88,
                    101, 66, 95, 88, 77, 64, 64, 106, 69, 66, 69, 95, 68, 105, 90, 73, 66, 88});
            if (!adSettingEnabled) {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                        decrypt_string.decrypt(new int[]{17532, 72572, 70927, 74582, 72572, 69715, 80, 92, 68209,
                        68355, 78164, 71380, 74877, 72195, 73937, 78509, 69712, 115841, 71399}));
                return;
            }

            if (adInfo == null) {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logError(TAG, logSection,
                        decrypt_string.decrypt(new int[]{14359, 121, 118, 99, 126, 97, 114, 83, 120, 96, 121, 123,
                        120, 118, 115, 90, 120, 115, 114, 123, 95789, 82541, 59, 95770, 82737, 93215, 106643,
                        89864}));
                return;
            }

            // A dismissed record is left untouched: no countdown, no retry submission and no save.
            if (adInfo.isDismissed()) {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logError(TAG, logSection,
                        decrypt_string.decrypt(new int[]{63710, 103357, 110582, 101903, 109810, 112371, 242, 112339,
                        92435, 106963, 101903, 109810}));
                return;
            }

            try {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                        decrypt_string.decrypt(new int[]{52585, 88545, 104080, 104495, 103422, 113565, 110588,
                        103190, 104739, 69, 103017, 103586, 107945, 106530, 104160, 83372, 104165, 110457, 99298,
                        99231}));
                // Only the countdown part depends on this flag; the retry submission and the save
                // below run either way.
                if (DownloadSettingHelper.isSettingFlagEnabled(adInfo)) {
                    com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                            decrypt_string.decrypt(new int[]{53337, 102233, 100754, 89986, 88085, 99057, 110680,
                            101926, 111860, 108168, 99445}));
                    // Countdown length in seconds, defaulting to 600 when the extra JSON lacks the
                    // key.
                    int expireTime = DownloadGlobals.getExtraJson().optInt(
                            decrypt_string.decrypt(new int[]{24642, 47, 35, 48, 41, 39, 54, 29, 43, 44, 49, 54, 35, 46,
                            46, 29, 36, 43, 44, 43, 49, 42, 29, 33, 42, 39, 33, 41, 29, 54, 43, 47, 39}),
                            600);
                    // A fresh countdown starts only when no timestamp is stored yet (0) or the
                    // stored one is older than the countdown. Example with the default 600: a
                    // stamp 601 s old gives 601000 > 600000, so the record is restamped with the
                    // current time and a 600 s timer starts. A stamp 300 s old falls to the else
                    // branch and only logs, so a running countdown is not restarted.
                    if (adInfo.getTotalSize() == 0 || (System.currentTimeMillis() - adInfo.getTotalSize()) > expireTime * 1000L) {
                        // The new stamp is set before scheduling, so the callbacks and later
                        // checkDownloadExpiry calls measure from this start, and the save at the
                        // end of the try keeps it.
                        adInfo.setTotalSize(System.currentTimeMillis());
                        // expireTime is passed without conversion because scheduleAction takes
                        // seconds.
                        scheduleAction(expireTime, new ScheduleCallback() {
                            @Override
                            public void onSuccess() {
                                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(getTag(),
                                        decrypt_string.decrypt(new int[]{14279, 164, 175, 162, 164, 172, 138, 166, 181,
                                        172, 162, 179, 142, 169, 180, 179, 166, 171, 171, 129, 174, 169, 174, 180, 175,
                                        130, 177, 162, 169, 179}),
                                        decrypt_string.decrypt(new int[]{47548, 120148, 124976, 124867, 122129,
                                        118637, 126352, 121772, 125731, 144, 120148, 124976, 80299, 121930})
                                        + (System.currentTimeMillis() - adInfo.getTotalSize()));
                                // Timer completed: the record becomes dismissed, which makes later
                                // handleDownload calls return at the dismissed check.
                                adInfo.setDismissed(true);
                                AdDownloadManager.getInstance().updateAdModel(adInfo);
                            }

                            @Override
                            public void onFailure() {
                                String section = decrypt_string.decrypt(new int[]{29543, 4, 15, 2, 4, 12, 42, 6, 21,
                                        12, 2, 19, 46, 9, 20, 19, 6, 11, 11, 33, 14, 9, 14, 20, 15, 34, 17, 2, 9, 19});
                                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(getTag(), section,
                                        decrypt_string.decrypt(new int[]{12336, 93775, 87197, 83681, 91164, 87494,
                                        107972, 85731, 87919, 28, 97803, 90776, 113107, 108116, 97974, 93775, 87197,
                                        83681, 91164}));
                                if (!AdEventUtils.isEventValid(adInfo)) {
                                    com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(getTag(), section,
                                            decrypt_string.decrypt(new int[]{8311, 87718, 95323, 89764, 83752, 94186,
                                            86337, 85206, 83838, 97275, 82535, 97278, 108722}));
                                }
                                // On failure the dismissed flag is cleared whatever the event
                                // check said; that check only adds a log line.
                                adInfo.setDismissed(false);
                                AdDownloadManager.getInstance().updateAdModel(adInfo);
                            }
                        });
                    } else {
                        com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                                decrypt_string.decrypt(new int[]{57877, 103675, 110680, 109784, 111933, 113770,
                                100024, 103620, 112185, 103569, 104202, 100189, 99594, 111504, 57, 109592, 93646,
                                92761, 95192, 113432, 102141, 111513}));
                    }
                }

                // Independent of the countdown branch above, so a record can be both timed and
                // submitted for retry.
                if (DownloadSettingHelper.isAdOrSettingEnabled(adInfo)) {
                    com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                            decrypt_string.decrypt(new int[]{11791, 94479, 96800, 106849, 108013, 86192, 87044,
                            110322, 97428, 35, 90451, 90165, 95670, 89713, 85060, 83386}));
                    WifiRetryHelper.getInstance().submitAd(adInfo);
                }
                // Reached on every path through the try body that does not throw, so a timestamp
                // set above is persisted here.
                DownloadRecordStore.getInstance().saveRecord(adInfo);
            } catch (Exception e) {
                // The error is only logged; the method still returns normally.
                DownloadLogger.getInstance().log(false,
                        decrypt_string.decrypt(new int[]{24729, 71240, 79029, 79327, 81422, 79779, 67318, 80656,
                        125020, 80661, 66185, 77330, 77423, 78664, 71046, 81819, 81569}));
            }
    }

    /**
     * Resumes a countdown from the stored timestamp instead of starting a new one. Unlike
     * handleDownload, it does not look at the dismissed flag. On success it sets the record's
     * canceled flag rather than its dismissed flag.
     */
    public void checkDownloadExpiry(AdDownloadInfo2 adInfo) {
        boolean adSettingEnabled = DownloadSettingHelper.isAdSettingEnabled(adInfo);
        String logSection = decrypt_string.decrypt(new int[]{36207, 12, 7, 10, 12, 4, 34, 14, 29, 4, 10, 27, 38, 1,
                28, 27, 14, 3, 3, 41, 6, 1, 6, 28, 7, 42, 25, 10, 1, 27, 41, 0, 29, 61, 10, 13, 0, 0, 27});
        if (!adSettingEnabled) {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                    decrypt_string.decrypt(new int[]{10770, 87213, 86041, 107900, 106992, 84521, 95506, 97121, 85304,
                    95506, 97853, 62, 97522, 82294, 91167, 84085, 107102, 97102, 95367, 113193, 107907}));
            return;
        }

        if (adInfo == null) {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logError(TAG, logSection,
                    decrypt_string.decrypt(new int[]{38232, 54, 57, 44, 49, 46, 61, 28, 55, 47, 54, 52, 55, 57, 60, 21,
                    55, 60, 61, 52, 121698, 126754, 116, 121685, 126590, 115024, 69084, 127559}));
            return;
        }

        // A record that is canceled and stamped more than 30 s ago is left as is. Example:
        // canceled with a stamp 45 s old gives 45000 > 30000 and returns; with a stamp 20 s old,
        // execution goes on to the countdown check.
        if (adInfo.canceled.get() && (System.currentTimeMillis() - adInfo.getTotalSize()) > 30_000L) {
            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                    decrypt_string.decrypt(new int[]{9678, 95378, 97115, 109065, 93134, 85743, 93000, 226, 93123,
                    109077, 109954, 111619, 97475, 95378, 97115}));
            return;
        }

        // With this flag off nothing further happens: no timer and no save.
        if (DownloadSettingHelper.isSettingFlagEnabled(adInfo)) {
            // 读秒逻辑
            long expireTime = DownloadGlobals.getExtraJson().optInt(
                    decrypt_string.decrypt(new int[]{53505, 108, 96, 115, 106, 100, 117, 94, 104, 111, 114, 117, 96,
                    109, 109, 94, 103, 104, 111, 104, 114, 105, 94, 98, 105, 100, 98, 106, 94, 117, 104, 108, 100}),
                    600) * 1000L;
            // Countdown already used up: returns without scheduling or saving. This uses >= while
            // handleDownload uses >, so at exactly the limit this method stops and handleDownload
            // also does not restart.
            if ((System.currentTimeMillis() - adInfo.getTotalSize()) >= expireTime) {
                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG, logSection,
                        decrypt_string.decrypt(new int[]{45392, 126467, 123677, 119974, 74916, 81037, 116971, 75974,
                        121457, 121232, 121883, 119974, 74916, 81109, 123050, 131030, 126767, 120317, 115791, 119832,
                        120399, 124, 130909, 123101, 119607, 80156, 122892, 126917, 117254, 115765}));
                return;
            }
            // Remaining time in whole seconds, truncated. Example: a 600000 ms countdown and a
            // stamp 449500 ms old leave 150500 ms, giving 150 s. Under one second remaining gives
            // 0.
            int nextTime = (int) ((adInfo.getTotalSize() + expireTime - System.currentTimeMillis()) / 1000L);
            scheduleAction(nextTime,
                    new ScheduleCallback() {
                        @Override
                        public void onSuccess() {
                            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(getTag(),
                                    decrypt_string.decrypt(new int[]{19469, 110, 101, 104, 110, 102, 64, 108, 127, 102,
                                    104, 121, 68, 99, 126, 121, 108, 97, 97, 75, 100, 99, 100, 126, 101, 72, 123, 104,
                                    99, 121, 75, 98, 127, 95, 104, 111, 98, 98, 121}),
                                    decrypt_string.decrypt(new int[]{7002, 103553, 90449, 103409, 97306, 118, 101015,
                                    98026, 96178, 84694, 83237, 98295, 93579, 85878, 96586, 84421, 118, 94265, 83029,
                                    96573, 103190, 84717, 85877, 84486, 83407, 101217, 103627}));
                            // compareAndSet leaves an already canceled record as it is; the record
                            // is saved either way.
                            adInfo.canceled.compareAndSet(false, true);
                            DownloadRecordStore.getInstance().saveRecord(adInfo);
                        }

                        @Override
                        public void onFailure() {
                            String section = decrypt_string.decrypt(new int[]{30084, 231, 236, 225, 231, 239, 201, 229,
                                    246, 239, 225, 240, 205, 234, 247, 240, 229, 232, 232, 194, 237, 234, 237, 247, 236,
                                    193, 242, 225, 234, 240, 194, 235, 246, 214, 225, 230, 235, 235, 240});
                            com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(getTag(), section,
                                    decrypt_string.decrypt(new int[]{41433, 127109, 130892, 120584, 128501, 115646,
                                    76181, 129621, 117260, 245, 75834, 79805, 130982, 116084, 120584, 128501}));
                            if (!AdEventUtils.isEventValid(adInfo)) {
                                com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(getTag(), section,
                                        decrypt_string.decrypt(new int[]{35517, 130156, 122513, 128110, 126434, 116000,
                                        129931, 124444, 126388, 119089, 125101, 119092, 66168}));
                            }
                            // Reverses a cancel and also clears dismissed, so a record dismissed
                            // by handleDownload's timer becomes eligible again.
                            adInfo.canceled.compareAndSet(true, false);
                            adInfo.setDismissed(false);
                            DownloadRecordStore.getInstance().saveRecord(adInfo);
                        }
                    });
        }
    }

    /** 注册本次回调，然后按给定秒数调度 */
    public void scheduleAction(int downloadDuration, ScheduleCallback callback) {
        // Each call registers its own callback in place of the previous one, so the holder reports
        // to the ad of the latest call. Both callers pass downloadDuration in seconds.
        com.ss.android.downloadlib.ads.AdLogger.getInstance().logDebug(TAG,
                decrypt_string.decrypt(new int[]{49399, 133, 146, 144, 158, 132, 131, 146, 133, 186, 150, 133, 156,
                146, 131, 190, 153, 132, 131, 150, 155, 155, 177, 158, 153, 158, 132, 159, 181, 133, 152, 150, 147, 148,
                150, 132, 131}),
                decrypt_string.decrypt(new int[]{38972, 117396, 129085, 116291, 130193, 126701, 117776, 126648,
                129853, 124625, 130506, 69064, 120326, 6}) + downloadDuration);
        GlobalDownloaderHolder.getInstance().setReceiverCallback(callback);
        // The duration is passed on unchanged; no conversion to milliseconds happens here.
        GlobalDownloaderHolder.getInstance().scheduleRetry(downloadDuration);
    }

    public static class SingletonHolder {
        /**
         * Created eagerly when the holder class is initialized; JVM class initialization runs that
         * creation once, even with several threads.
         */
        private static AdDownloadHandler instance = new AdDownloadHandler();

        public static AdDownloadHandler getInstance() {
            return instance;
        }
    }

    private AdDownloadHandler() {
    }

    private static final String TAG = "t";

}
