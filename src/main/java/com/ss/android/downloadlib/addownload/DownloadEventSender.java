/*
 * Schedules a delayed check on the main thread for each download record and, when it fires,
 * reports an ad event chosen by whether the package is installed, the file is usable or an install
 * is pending. sendDownloadEvent builds a DownloadRecord and, when a per-download setting is 0 on
 * certain ROMs, either reports a failure at once or posts a message marked arg1 == 2. It then
 * spaces regular sends apart using lastSendTime and posts message 200. handleMessage passes the
 * record and arg1 to handleAdEvent, which reports a failure first for arg1 == 2 and then logs
 * exactly one of several events.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.DownloadRecord;
import com.ss.android.downloadlib.addownload.pending.PendingInstallManager;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.downloadlib.ads.MainMessageHandler;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.ComponentUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONObject;

public class DownloadEventSender implements MainMessageHandler.DownloadHandlerCallback {

    private static final String TAG = "p";
    /**
     * Bound to the main Looper, so handleMessage and handleAdEvent run on the main thread
     * whichever thread called sendDownloadEvent.
     */
    private MainMessageHandler handler = new MainMessageHandler(Looper.getMainLooper(), this);
    private static DownloadEventSender instance;
    private long lastSendTime;

    private DownloadEventSender() {
    }

    /**
     * Lazily creates the shared instance; the second null check inside the class lock stops two
     * racing first callers from each constructing one.
     */
    public static DownloadEventSender getInstance() {
        if (instance == null) {
            synchronized (DownloadEventSender.class) {
                if (instance == null) {
                    instance = new DownloadEventSender();
                }
            }
        }
        return instance;
    }

    public void sendDownloadEvent(@NonNull DownloadInfo downloadInfo, long adBreakTime, long extValue, String eventTag, String source, String btn, String url) {
        DownloadRecord record = new DownloadRecord(downloadInfo.getId(), adBreakTime, extValue, eventTag, source, btn, url);
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadInfo.getId());

        // The setting defaults to 1, so the ROM-specific branch runs only when this download's
        // setting is explicitly 0.
        int checkSwitch = downloadSettings.getInt(decrypt_string.decrypt(new int[]{61705, 107, 104, 106, 98, 86, 100, 96, 124, 96, 86, 122, 96, 101, 108, 103, 125, 86, 96, 103, 122, 125, 104, 101, 101}), 1);
        if (checkSwitch == 0) {
            if (RomUtils.isFiveLetterRom() || RomUtils.isFourLetterRom()) {
                // Only when this component is available does the temp-cache flag decide between
                // deferring the check and failing immediately.
                if (ComponentUtils.isComponentAvailable(DownloadGlobals.getContext(), decrypt_string.decrypt(new int[]{10290, 81, 93, 95, 28, 95, 91, 71, 91, 28, 65, 87, 81, 71, 64, 91, 70, 75, 81, 93, 64, 87}), decrypt_string.decrypt(new int[]{21763, 96, 108, 110, 45, 110, 106, 118, 106, 45, 102, 109, 119, 102, 113, 115, 113, 106, 112, 102, 45, 112, 102, 113, 117, 106, 96, 102, 45, 70, 109, 119, 74, 109, 112, 119, 98, 111, 111, 80, 102, 113, 117, 106, 96, 102}))) {
                    if (DownloadUtils.toBoolean(downloadInfo.getTempCacheData().get(decrypt_string.decrypt(new int[]{2078, 123, 102, 106, 108, 127, 65, 109, 119, 114, 123, 112, 106, 65, 119, 112, 109, 106, 127, 114, 114, 65, 109, 107, 125, 125, 123, 123, 122})), false)) {
                        // Re-checked later in handleAdEvent with arg1 == 2
                        Message msg = handler.obtainMessage(200, record);
                        msg.arg1 = 2;
                        // The delay defaults to 60 * 1000 = 60000 ms, one minute, when the setting
                        // is absent.
                        int delayMillis = downloadSettings.getInt(decrypt_string.decrypt(new int[]{520, 107, 96, 109, 107, 99, 87, 123, 97, 100, 109, 102, 124, 87, 97, 102, 123, 124, 105, 100, 100, 87, 97, 102, 124, 109, 122, 126, 105, 100}), 60 * 1000);
                        handler.sendMessageDelayed(msg, delayMillis);
                        // Returning skips the throttled send below, so this record gets only the
                        // arg1 == 2 message; handleAdEvent then reports the failure and still runs
                        // its regular checks.
                        return;
                    } else {
                        AdDownloadInfo2 adDownloadInfo2 = AdDownloadManager.getInstance().getModel(record.adId);
                        JSONObject jsonObject = new JSONObject();

                        // Stays -1 if either put throws, so the exception and notifier then carry
                        // -1 with whatever JSON was built so far.
                        int errCodeStatus = -1;
                        try {
                            jsonObject.put(decrypt_string.decrypt(new int[]{64053, 65, 65, 81, 90, 66, 91, 89, 90, 84, 81, 80, 71, 106, 65, 76, 69, 80}), decrypt_string.decrypt(new int[]{17213, 80, 84, 72, 84, 98, 78, 84, 81, 88, 83, 73, 98, 84, 83, 78, 73, 92, 81, 81}));
                            jsonObject.put(decrypt_string.decrypt(new int[]{5893, 113, 113, 97, 106, 114, 107, 105, 106, 100, 97, 96, 119, 90, 104, 96, 118, 118, 100, 98, 96}), decrypt_string.decrypt(new int[]{56079, 98, 102, 122, 102, 80, 124, 102, 99, 106, 97, 123, 80, 102, 97, 124, 123, 110, 99, 99, 80, 105, 110, 102, 99, 106, 107, 53, 47, 103, 110, 124, 47, 97, 96, 123, 47, 124, 123, 110, 125, 123, 106, 107, 47, 124, 106, 125, 121, 102, 108, 106}));
                            errCodeStatus = 5;
                        } catch (Exception e) {

                        }
                        BaseException e = new BaseException(errCodeStatus, jsonObject.toString());
                        // There is no return after this report, so control falls through to the
                        // throttled send and the record is also checked later by handleAdEvent.
                        DownloadGlobals.getDownloadNotifier().onDownloadEvent(null, e, errCodeStatus);

                        DownloadEventLogger.getInstance().sendLabeledEventWithExtra(decrypt_string.decrypt(new int[]{56615, 66, 74, 69, 66, 67, 66, 67, 120, 70, 67}), decrypt_string.decrypt(new int[]{43923, 242, 251, 204, 225, 246, 224, 230, 255, 231}), jsonObject, adDownloadInfo2);

                    }
                }
            }
        }

        // With the global option off nothing is posted, so a record reaching this point never
        // reaches handleAdEvent.
        if (!DownloadSettingHelper.isOptionEnabledGlobal()) {
            return;
        }
        // Spaces sends at least the default delay apart. With delay D = 5000 and three calls at
        // the same instant: the first finds a large gap and sets lastSendTime to now; the second
        // gets gap 0, dGap 5000, so it waits timeout + 5000 and lastSendTime becomes now + 5000;
        // the third gets gap -5000, dGap 10000, and waits timeout + 10000.
        long timeGap = System.currentTimeMillis() - lastSendTime;

        long sendDelayTime = DownloadSettingHelper.getDefaultTimeoutMillis();
        if (timeGap < DownloadSettingHelper.getDefaultDelayMillis()) {
            long dGap = DownloadSettingHelper.getDefaultDelayMillis() - timeGap;
            sendDelayTime += dGap;
            lastSendTime = System.currentTimeMillis() + dGap;
        } else {
            lastSendTime = System.currentTimeMillis();
        }
        // No arg1 is set here, so it stays 0 and handleAdEvent skips the failure branch for this
        // message.
        Message msg = handler.obtainMessage(200, record);
        handler.sendMessageDelayed(msg, sendDelayTime);
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 200:
                DownloadRecord r = (DownloadRecord) msg.obj;
                int arg1 = msg.arg1;
                // Only what == 200 is handled; any other message is ignored.
                handleAdEvent(r, arg1);
            default:
                break;
        }
    }

    /**
     * Returns silently without a provider, when the provider says to skip, or on a null record, so
     * in those cases even a deferred record's failure is not reported.
     */
    private void handleAdEvent(DownloadRecord msgObj, int arg1) {
        //防止出入参空指针，增加兼容性
        if (DownloadGlobals.getAdModelProvider() == null) {
            return;
        }

        if (DownloadGlobals.getAdModelProvider().shouldSkip()) {
            return;
        }
        if (msgObj == null) {
            return;
        }
        // Unlike the immediate failure in sendDownloadEvent, the code here depends on
        // installation: 4 when the package is installed, 5 when not, and -1 if a put throws.
        if (2 == arg1) {

            //代表延时，直接 fail
            AdDownloadInfo2 adDownloadInfo2 = AdDownloadManager.getInstance().getModel(msgObj.adId);
            JSONObject jsonObject = new JSONObject();

            int errCodeStatus = -1;
            try {
                jsonObject.put(decrypt_string.decrypt(new int[]{57851, 143, 143, 159, 148, 140, 149, 151, 148, 154, 159, 158, 137, 164, 143, 130, 139, 158}), decrypt_string.decrypt(new int[]{11761, 156, 152, 132, 152, 174, 130, 152, 157, 148, 159, 133, 174, 152, 159, 130, 133, 144, 157, 157}));
                boolean isInstalledPackage = AdEventUtils.isInstalled(DownloadGlobals.getContext(), msgObj.packageName);
                if (isInstalledPackage) {
                    jsonObject.put(decrypt_string.decrypt(new int[]{37526, 226, 226, 242, 249, 225, 248, 250, 249, 247, 242, 243, 228, 201, 251, 243, 229, 229, 247, 241, 243}), decrypt_string.decrypt(new int[]{24741, 200, 204, 208, 204, 250, 214, 204, 201, 192, 203, 209, 250, 204, 203, 214, 209, 196, 201, 201, 250, 214, 208, 198, 198, 192, 192, 193}));
                    errCodeStatus = 4;
                } else {
                    jsonObject.put(decrypt_string.decrypt(new int[]{37526, 226, 226, 242, 249, 225, 248, 250, 249, 247, 242, 243, 228, 201, 251, 243, 229, 229, 247, 241, 243}), decrypt_string.decrypt(new int[]{28479, 82, 86, 74, 86, 96, 76, 86, 83, 90, 81, 75, 96, 86, 81, 76, 75, 94, 83, 83, 96, 89, 94, 86, 83, 90, 91, 5, 31, 87, 94, 76, 31, 76, 75, 94, 77, 75, 90, 91, 31, 76, 90, 77, 73, 86, 92, 90}));
                    errCodeStatus = 5;
                }

            } catch (Exception e) {

            }
            BaseException e = new BaseException(errCodeStatus, jsonObject.toString());
            DownloadGlobals.getDownloadNotifier().onDownloadEvent(null, e, errCodeStatus);
            DownloadEventLogger.getInstance().sendLabeledEventWithExtra(decrypt_string.decrypt(new int[]{59628, 137, 129, 142, 137, 136, 137, 136, 179, 141, 136}), decrypt_string.decrypt(new int[]{42556, 93, 84, 99, 78, 89, 79, 73, 80, 72}), jsonObject, adDownloadInfo2);
        }


        // Reached after the failure branch too, so a deferred record yields a failure report plus
        // one event below. The checks run in fixed order and the first match logs its event and
        // returns; only a record passing all three reaches the final event.
        if (AdEventUtils.isInstalled(DownloadGlobals.getContext(), msgObj.packageName)) {
            DownloadEventLogger.getInstance().sendEventForId(decrypt_string.decrypt(new int[]{1099, 47, 46, 39, 42, 50, 34, 37, 56, 63, 42, 39, 39, 20, 34, 37, 56, 63, 42, 39, 39, 46, 47}), msgObj.adId);
            return;
        }
        if (!AdEventUtils.isFileValid(msgObj.url)) {
            DownloadEventLogger.getInstance().sendEventForId(decrypt_string.decrypt(new int[]{65255, 131, 130, 139, 134, 158, 142, 137, 148, 147, 134, 139, 139, 184, 129, 142, 139, 130, 184, 139, 136, 148, 147}), msgObj.adId);
            return;
        }
        if (PendingInstallManager.getInstance().isPendingPackage(msgObj.packageName)) {
            DownloadEventLogger.getInstance().sendEventForId(decrypt_string.decrypt(new int[]{6854, 162, 163, 170, 167, 191, 175, 168, 181, 178, 167, 170, 170, 153, 165, 169, 168, 160, 170, 175, 165, 178, 153, 177, 175, 178, 174, 153, 164, 167, 165, 173, 153, 162, 175, 167, 170, 169, 161}), msgObj.adId);
            return;
        } else {
            DownloadEventLogger.getInstance().sendEventForId(decrypt_string.decrypt(new int[]{21144, 252, 253, 244, 249, 225, 241, 246, 235, 236, 249, 244, 244, 199, 241, 246, 235, 236, 249, 244, 244, 199, 235, 236, 249, 234, 236}), msgObj.adId);
        }
        // The record id is narrowed to int for this lookup.
        GlobalDownloaderHolder.hasRunningTask(DownloadGlobals.getContext(), (int) msgObj.id);
    }

}
