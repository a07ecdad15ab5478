/*
 * Shows an install guide at once and, when the second process check comes back false, shows it
 * once more on the next return to the foreground. handleInstallGuide runs the guide and logs the
 * process state. It then registers a one-shot ForegroundListener that removes itself on first use
 * and skips invalid ad info. Otherwise the listener flags the info for notification, logs an event
 * and runs the same InstallGuide again.
 */
package com.ss.android.downloadlib.launch;

import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.downloadlib.event.DownloadEventLogger;
import com.ss.android.downloadlib.guide.install.InstallGuide;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.log.Logger;

/**
 * 展示安装引导；应用不在前台时，待其回到前台后再次展示。
 */
public class InstallHelper {


    /**
     * installGuide must not be null and runs up to twice. adInfo may be null for the first run but
     * is passed on to isInvalid in the listener.
     */
    public static void handleInstallGuide(final AdDownloadInfo2 adInfo, @NonNull final InstallGuide installGuide) {
        final boolean isMainProcess = ForegroundMonitor.getInstance().isMainProcess();
        // As in DownloadAdHelper.startAppCheck, outside the main process on API 29 and above,
        // foreground is requested first.
        if (!isMainProcess && Build.VERSION.SDK_INT >= 29) {
            AdEventUtils.ensureForeground();
        }
        final boolean isSyncBootCompleted = ForegroundMonitor.getInstance().isMainProcess();
        // Paused is set only when the first process check was false and the second true, and only
        // for non-null info.
        if (!isMainProcess && isSyncBootCompleted && adInfo != null) {
            adInfo.setPaused(true);
        }
        installGuide.execute();
        // The logged message ends with the second process check, which decides whether the
        // deferred guide is armed.
        String msg = decrypt_string.decrypt(new int[]{64185, 248, 201, 201, 240, 215, 202, 205, 216, 213, 213, 246,
                201, 205, 208, 212, 208, 202, 220, 241, 220, 213, 201, 220, 203, 148, 148, 135, 208, 202, 248, 201, 201,
                255, 214, 203, 220, 222, 203, 214, 204, 215, 221, 234, 220, 218, 214, 215, 221, 131, 131, 131})
                + isSyncBootCompleted;
        String tag = decrypt_string.decrypt(new int[]{26917, 100, 85, 85, 108, 75, 86, 81, 68, 73, 73, 106, 85, 81,
                76, 72, 76, 86, 64, 109, 64, 73, 85, 64, 87});
        Logger.info(tag, msg);
        // Only a false second check arms the deferred guide; a true one leaves the immediate run
        // as the only one.
        if (!isSyncBootCompleted) {
            ForegroundMonitor foregroundMonitor = ForegroundMonitor.getInstance();
            com.ss.android.socialbase.downloader.foreground.ForegroundMonitor.ForegroundListener callback = new com.ss.android.socialbase.downloader.foreground.ForegroundMonitor.ForegroundListener() {
                @Override
                public void onForeground() {
                    String listenerTag = decrypt_string.decrypt(new int[]{62383, 238, 223, 223, 230, 193, 220, 219,
                            206, 195, 195, 224, 223, 219, 198, 194, 198, 220, 202, 231, 202, 195, 223, 202, 221});
                    String message = decrypt_string.decrypt(new int[]{34066, 83, 98, 98, 91, 124, 97, 102, 115, 126,
                            126, 93, 98, 102, 123, 127, 123, 97, 119, 90, 119, 126, 98, 119, 96, 63, 63, 44, 125, 124,
                            83, 98, 98, 84, 125, 96, 119, 117, 96, 125, 103, 124, 118});
                    Logger.info(listenerTag, message);
                    // Unregistering first makes the listener fire at most once, even when the
                    // invalid check below ends the handler early.
                    ForegroundMonitor.getInstance().unregisterListener(this);
                    // Invalid info stops here, already unregistered, so the guide is not shown
                    // again for it.
                    boolean isClearInvalid = AdEventUtils.isInvalid(adInfo);
                    if (isClearInvalid) {
                        return;
                    }
                    adInfo.setNotify(true);
                    String event = decrypt_string.decrypt(new int[]{65156, 237, 234, 247, 240, 229, 232, 232, 219, 224,
                            225, 232, 229, 253, 219, 237, 234, 242, 235, 239, 225});
                    DownloadEventLogger.getInstance().sendSimpleEvent(event, adInfo);
                    // Reuses the InstallGuide instance captured from the outer call.
                    installGuide.execute();
                }

                @Override
                public void onBackground() {

                }
            };
            foregroundMonitor.registerListener(callback);
        }
    }
}
