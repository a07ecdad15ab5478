/*
 * Implements the fluent DownloadInitializer setup. Each setter stores its argument in
 * DownloadGlobals and returns this, so calls can be chained. setDownloaderBuilder adds
 * notification-click handling and a completion handler, then passes the builder to
 * Downloader.initOrCover. init finishes the wiring: it installs the logger as exception handler,
 * sets the default save path and the installer, then runs ROM and environment checks on an IO
 * thread. init reads the download directory and context from DownloadGlobals, so the setters that
 * fill them need to run first.
 */
package com.ss.android.downloadlib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.DownloadInitializer;
import com.ss.android.download.api.config.AdDownloadConfig;
import com.ss.android.download.api.config.AdModelProvider;
import com.ss.android.download.api.config.AppDownloadHost;
import com.ss.android.download.api.config.CommonConfig;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.DownloadSettingsProvider;
import com.ss.android.download.api.config.ExtraConfigProvider;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.model.ModelInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.DownloadHelper;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.ads.AppInstallChecker;
import com.ss.android.downloadlib.impl.DownloadCompleteHandler;
import com.ss.android.downloadlib.launch.AdDownloadLauncher;
import com.ss.android.downloadlib.log.DownloadLogger;
import com.ss.android.socialbase.appdownloader.GlobalDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.environment.EnvironmentDetector;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.downloader.depend.DownloadConfig;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadBuilderImpl implements DownloadInitializer {
    @Override
    public DownloadInitializer setCommonConfig(@NonNull CommonConfig commonConfig) {
        DownloadGlobals.setCommonConfig(commonConfig);
        return this;
    }

    @Override
    public DownloadInitializer setDownloadCallback(@NonNull DownloadCallback downloadCallback) {
        DownloadGlobals.setDownloadCallback(downloadCallback);
        return this;
    }

    @Override
    public DownloadInitializer setDownloadSettings(@NonNull DownloadSettingsProvider settingsProvider) {
        DownloadGlobals.setDownloadSettings(settingsProvider);
        return this;
    }

    @Override
    public DownloadInitializer setNetworkProvider(@NonNull NetworkProvider networkProvider) {
        DownloadGlobals.setNetworkProvider(networkProvider);
        return this;
    }

    @Override
    public DownloadInitializer setExtraConfigProvider(@NonNull ExtraConfigProvider provider) {
        DownloadGlobals.setExtraConfigProvider(provider);
        return this;
    }

    /**
     * Stores the ModelInfo through DownloadGlobals.setModelBuilder. The exception handler that
     * init installs is the DownloadLogger instance, not this argument.
     */
    @Override
    public DownloadInitializer setExceptionHandler(@NonNull ModelInfo modelInfo) {
        DownloadGlobals.setModelBuilder(modelInfo);
        return this;
    }

    @Override
    public DownloadInitializer reportLog(String string) {
        DownloadGlobals.reportLog(string);
        return this;
    }

    @Override
    public DownloadInitializer setAdModelProvider(@NonNull final AdModelProvider provider) {
        DownloadGlobals.setAdModelProvider(provider);

        ForegroundMonitor.getInstance().setCallback(new ForegroundMonitor.ForegroundCallback() {
        });
        return this;
    }

    @Override
    public DownloadInitializer setDownloaderBuilder(DownloaderBuilder downloaderBuilder) {
        // The built-in click handling is installed only when the caller supplied no
        // DownloadConfig; a caller's own config is left in place.
        if (downloaderBuilder.getNotificationClickCallback() == null) {
            downloaderBuilder.notificationClickCallback(new DownloadConfig() {
                // Chooses which URL to open. If no ad record is tracked for the download, or its
                // started flag is false, the URL comes from DownloadHelper.getExtraLogValue;
                // otherwise it comes from a per-download setting string that defaults to null.
                // Returns false unless an AdDownloadConfig is registered and the chosen URL is
                // non-empty.
                private boolean handleOpenUrl(DownloadInfo download) {
                    AdDownloadConfig downloadConfig = DownloadGlobals.getAdDownloadConfig();
                    if (downloadConfig != null) {
                        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAdDownloadInfo(download);
                        String url = adDownloadInfo == null || !adDownloadInfo.started.get() ?
                                DownloadHelper.getExtraLogValue(download)
                                : DownloadSettings.forId(download.getId())
                                        .getString(decrypt_string.decrypt(new int[]{46586, 155, 158, 165, 148, 149, 142, 147, 156, 147, 153, 155, 142, 147, 149, 148, 165, 144, 143, 151, 138, 165, 143, 136, 150}), null);
                        if (!TextUtils.isEmpty(url)) {
                            return downloadConfig.openUrl(DownloadGlobals.getContext(), url);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onNotificationClick(DownloadInfo downloadInfo) {
                    // When the first per-download integer setting is not 1, handleOpenUrl is
                    // tried. The click then counts as handled if a second setting equals 1, even
                    // when nothing was opened; otherwise handleOpenUrl's result is returned.
                    DownloadSettings instance = DownloadSettings.forId(downloadInfo.getId());
                    if (instance.getInt(decrypt_string.decrypt(new int[]{912, 254, 255, 228, 249, 246, 249, 243, 241, 228, 249, 255, 254, 207, 255, 224, 228, 207, 162})) != 1) {
                        boolean handleOpenUrl = handleOpenUrl(downloadInfo);
                        if (instance.getInt(decrypt_string.decrypt(new int[]{29469, 121, 116, 110, 124, 127, 113, 120, 66, 121, 120, 113, 120, 105, 120, 66, 121, 116, 124, 113, 114, 122}), 0) == 1) {
                            return true;
                        }
                        return handleOpenUrl;
                    }
                    // This is reached only when the first setting is 1. Any status other than -2
                    // is reported handled with no action taken; status -2 is routed to
                    // DownloadHandlerService.handleStatusAction along with this download's
                    // notification event listener.
                    if (downloadInfo.getStatus() != -2) {
                        return true;
                    }
                    DownloadHandlerService.handleStatusAction(DownloadGlobals.getContext(), downloadInfo, GlobalDownloaderHolder.getInstance().getInfoHandler(), Downloader.getInstance(DownloadGlobals.getContext()).getDownloadNotificationEventListener(downloadInfo.getId()));
                    return true;
                }

                @Override
                public boolean onNotificationCancel(DownloadInfo paramDownloadInfo) {
                    return false;
                }

                @Override
                public boolean onInstalledNotificationClick(DownloadInfo downloadInfo) {
                    if (downloadInfo == null) {
                        return false;
                    }
                    // A tracked ad download opens through openAppForRecord; any other download
                    // falls back to an install check on its package name. In both cases the
                    // notification is cancelled and true is returned.
                    AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAdDownloadInfo(downloadInfo);
                    if (adDownloadInfo != null) {
                        AdDownloadLauncher.openAppForRecord(adDownloadInfo);
                    } else {
                        AppInstallChecker.installCheck(DownloadGlobals.getContext(), downloadInfo.getPackageName());
                    }
                    DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getId());
                    return true;
                }
            });
        }
        // This completion handler is added on every call, whether or not a click callback was
        // supplied above.
        downloaderBuilder.addDownloadCompleteHandler(new DownloadCompleteHandler());
        // The builder is passed on only after both additions, so the downloader is initialised
        // with them in place.
        Downloader.initOrCover(downloaderBuilder, true);
        return this;
    }

    @Override
    public DownloadInitializer setAppDownloadHost(AppDownloadHost host) {
        DownloadGlobals.setAppDownloadHost(host);
        return this;
    }

    @Override
    public void init() {
        // This only logs when DownloadGlobals reports it is not initialised; the remaining setup
        // runs in both cases.
        if (!DownloadGlobals.isInitialized()) {
            DownloadLogger.getInstance().log(decrypt_string.decrypt(new int[]{40255, 75, 75, 91, 80, 72, 81, 83, 80, 94, 91, 90, 77, 31, 86, 81, 86, 75, 31, 90, 77, 77, 80, 77}));
        }
        DownloadGlobals.setExceptionHandler(DownloadLogger.getInstance());
        // A failure while setting the default save path is printed and skipped, so the installer
        // and background checks are still set up.
        try {
            GlobalDownloaderHolder.getInstance().setDefaultSavePath2(DownloadGlobals.getDownloadDirectory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlobalDownloaderHolder.getInstance().setInstaller(DownloadEventManager.getInstance());
        // ROM detection and the environment check run on the IO executor, so init returns without
        // waiting for them.
        ExecutorManager.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                RomUtils.checkRom(decrypt_string.decrypt(new int[]{28800}));
                // Download records are enabled only when RomUtils, after checkRom, reports the
                // matching ROM.
                if (RomUtils.isVivoRom()) {
                    DownloadManager.setEnableDownloadRecord(true);
                }
                // A missing setting reads as 1, so the environment check runs unless it is
                // explicitly set to another value.
                if (DownloadSettings.getDefaultInstance().getInt(decrypt_string.decrypt(new int[]{38428, 120, 117, 111, 125, 126, 112, 121, 67, 111, 121, 127, 105, 110, 117, 104, 101, 67, 117, 114, 117, 104}), 1) == 1) {
                    EnvironmentDetector.checkEnvironment(DownloadGlobals.getContext());
                }
            }
        });
    }
}
