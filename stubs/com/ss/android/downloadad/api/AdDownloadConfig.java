// Stand-in for the app-download library's ad download entry interface (outside code, not in this source).
package com.ss.android.downloadad.api;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

public interface AdDownloadConfig {
    Dialog showDownloadDialogWithListener(Context context, String mimeType, boolean isEnableBackNotice, DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, DownloadStatusChangeListener listener, int scene);

    Dialog showDownloadDialogWithListener(Context context, String mimeType, boolean isEnableBackNotice, DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, DownloadStatusChangeListener listener, int scene, IDownloadButtonClickListener adHandleCallback);

    boolean startDownload(Context context, long downloadId, String reason, DownloadStatusChangeListener downloadStatusChangeListener, int handlerType);

    boolean setDownloadStatus(long downloadId, int handlerType);

    boolean isDownloadExist(long downloadId);

    boolean tryOpenUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig uiConfig, DownloadController downloadController);

    boolean tryOpenUri(Context context, Uri uri, DownloadModel downloadModel, DownloadEventConfig uiConfig, DownloadController downloadController, IDownloadButtonClickListener adHandleCallback);
}
