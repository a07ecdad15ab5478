// Stand-in for the app-download library's per-button download handler interface (outside code, not in this source).
package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

public interface DownloadActionBuilder {
    DownloadActionBuilder setDownloadModel(DownloadModel model);

    DownloadActionBuilder setEventConfig(DownloadEventConfig config);

    DownloadActionBuilder setDownloadController(DownloadController controller);

    DownloadActionBuilder setContext(Context context);

    DownloadActionBuilder setItemClickListener(OnItemClickListener listener);

    DownloadActionBuilder setButtonClickListener(IDownloadButtonClickListener listener);

    DownloadActionBuilder addStatusListener(int id, DownloadStatusChangeListener listener);

    DownloadActionBuilder bindDownloadId(long id);

    DownloadActionBuilder bindName(String name);

    boolean isListening();

    void startListening();

    long getIdleTime();

    boolean removeStatusListener(int id);

    void release();

    void handleAction(int action);

    void cancelDownload(boolean disableNoti);
}
