/*
 * Decides whether an ad download may be installed silently. Every condition must hold, and
 * platform and privilege facts are checked before the per-ad setting.
 */
package com.ss.android.downloadlib.launch;

import android.os.Build;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.DownloadSettingHelper;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;

public class SilentInstallChecker {

    /**
     * True only on a Harmony ROM below API 29, with a non-null ad model provider that reports
     * privileged, a per-ad setting equal to 1, and info.isInstallAllowed(). Any failed step
     * returns false.
     */
    public static boolean canInstallSilently(@NonNull AdDownloadInfo info) {
        boolean HARMONY = RomUtils.isHarmonyRom();
        boolean vailedHarmony = HARMONY && Build.VERSION.SDK_INT < 29;
        boolean isPrivilegedApp = vailedHarmony && DownloadGlobals.getAdModelProvider() != null && DownloadGlobals.getAdModelProvider().isPrivileged();
        // The setting is read only after the platform and privilege gate passes.
        if (!isPrivilegedApp) {
            return false;
        }
        DownloadSettingHelper helper = DownloadSettingHelper.getDownloaderFromAd(info);
        int settingValue = helper.getInt(decrypt_string.decrypt(new int[]{15413, 92, 91, 67, 90, 94, 80, 106, 84, 69,
                69, 106, 83, 90, 71, 88, 106, 87, 84, 86, 94, 82, 71, 90, 64, 91, 81, 106, 70, 66, 92, 65, 86, 93}));
        boolean canInstall = settingValue == 1 && info.isInstallAllowed();
        return canInstall;
    }
}
