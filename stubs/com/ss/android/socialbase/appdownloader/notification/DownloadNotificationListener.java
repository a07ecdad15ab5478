// Stand-in for the app-downloader's listener that keeps a download's notification item up to date (outside code, not in this source).
package com.ss.android.socialbase.appdownloader.notification;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationItem;

public class DownloadNotificationListener implements IDownloadListener {
    private final NotificationItem item;

    public DownloadNotificationListener(NotificationItem item) {
        this.item = item;
    }

    public DownloadNotificationListener(Context context, int downloadId, String title, String savePath, String name, String extra) {
        this(new DownloadProgressNotification(context, downloadId, title, savePath, name, extra));
    }

    private void update(DownloadInfo info, BaseException e) {
        if (item == null || info == null) {
            return;
        }
        item.updateDownloadInfo(info);
        item.updateNotification(e, false);
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        update(info, null);
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        update(info, e);
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        update(info, null);
    }
}
