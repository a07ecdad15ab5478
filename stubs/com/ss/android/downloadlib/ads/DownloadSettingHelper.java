// Stand-in for the app-download library's settings switches for ad downloads (outside code, not in this source).
package com.ss.android.downloadlib.ads;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

// The switch keys live in server settings that are not part of this source, so every switch
// reads as off and every count or delay as 0 unless the per-download settings carry a value.
public class DownloadSettingHelper {
    private final DownloadSettings settings;

    private DownloadSettingHelper(DownloadSettings settings) {
        this.settings = settings;
    }

    public static DownloadSettingHelper getDownloaderFromAd(AdDownloadInfo info) {
        return new DownloadSettingHelper(DownloadSettings.forJson(info == null ? null : info.getDownloadSettings()));
    }

    public static DownloadSettings getModelSettings(DownloadModel model) {
        return DownloadSettings.forJson(getModelSettingsJson(model));
    }

    public static org.json.JSONObject getModelSettingsJson(DownloadModel model) {
        return model == null ? null : model.getDownloadSettings();
    }

    // Save-path mode 0 keeps the engine's default directory.
    public static int getSavePathMode(DownloadSettings settings) {
        return 0;
    }

    public static DownloadSettingHelper getDownloaderForModel(DownloadModel model) {
        return new DownloadSettingHelper(DownloadSettings.forJson(model == null ? null : model.getDownloadSettings()));
    }

    public int getInt(String key) {
        return settings.getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return settings.getLong(key, defaultValue);
    }

    public static int getAdIntValue(AdDownloadInfo2 info) {
        return 0;
    }

    public static int getAdMaxCount(AdDownloadInfo2 info) {
        return 0;
    }

    public static int getAdRetryTimeout(AdDownloadInfo2 info) {
        return 0;
    }

    public static long getAdTimeoutMillis(AdDownloadInfo2 info) {
        return 0L;
    }

    public static long getDefaultDelayMillis() {
        return 0L;
    }

    public static long getDefaultTimeoutMillis() {
        return 0L;
    }

    public static double getDoubleValueById(int id) {
        return 0D;
    }

    public static long getLongValueById(int id) {
        return 0L;
    }

    public static long getRetryDelayById(int id) {
        return 0L;
    }

    public static int getStoragePermissionFlag(DownloadModel model) {
        return 0;
    }

    public static boolean isAdOrSettingEnabled(AdDownloadInfo2 info) {
        return false;
    }

    public static boolean isAdSettingEnabled(AdDownloadInfo2 info) {
        return false;
    }

    public static boolean isAdSwitchOn(AdDownloadInfo info) {
        return false;
    }

    public static boolean isAdSwitchOn(DownloadSettings settings) {
        return false;
    }

    public static boolean isAdSwitchOnForModel(AdDownloadInfo info) {
        return false;
    }

    public static boolean isDownloadLongSwitchOn(int id) {
        return false;
    }

    public static boolean isDownloadSwitchOn(int id) {
        return false;
    }

    public static boolean isLongFlagSet(int id) {
        return false;
    }

    public static boolean isOptionEnabledGlobal() {
        return false;
    }

    public static boolean isSettingFlagEnabled(AdDownloadInfo2 info) {
        return false;
    }

    public static boolean isEnabledForDownload(int downloadId) {
        return false;
    }
}
