// Stand-in for the app-download library's initializer interface that hosts configure (outside code, not in this source).
package com.ss.android.download.api;

import com.ss.android.download.api.config.AdModelProvider;
import com.ss.android.download.api.config.AppDownloadHost;
import com.ss.android.download.api.config.CommonConfig;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.DownloadSettingsProvider;
import com.ss.android.download.api.config.ExtraConfigProvider;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.model.ModelInfo;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface DownloadInitializer {
    DownloadInitializer setCommonConfig(CommonConfig commonConfig);

    DownloadInitializer setDownloadCallback(DownloadCallback downloadCallback);

    DownloadInitializer setDownloadSettings(DownloadSettingsProvider settingsProvider);

    DownloadInitializer setNetworkProvider(NetworkProvider networkProvider);

    DownloadInitializer setExtraConfigProvider(ExtraConfigProvider provider);

    DownloadInitializer setExceptionHandler(ModelInfo modelInfo);

    DownloadInitializer reportLog(String string);

    DownloadInitializer setAdModelProvider(AdModelProvider provider);

    DownloadInitializer setDownloaderBuilder(DownloaderBuilder downloaderBuilder);

    DownloadInitializer setAppDownloadHost(AppDownloadHost host);

    void init();
}
