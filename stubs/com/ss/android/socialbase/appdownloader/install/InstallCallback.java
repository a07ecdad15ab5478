// Stand-in for the app-downloader's notification event callback interface (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.install;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface InstallCallback {
    void onEvent(int type, String title, int status, long downloadTime);

    void onPackageEvent(int type, String packageName, String title, String desc);

    void onOpen(Context context, String title);

    void onDownloadInfoEvent(DownloadInfo downloadInfo);

    boolean interceptEvent(boolean skipQueue);

    String getNotifyName();
}
