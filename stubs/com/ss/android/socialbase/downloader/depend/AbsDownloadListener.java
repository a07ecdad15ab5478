// Stand-in for the bundled download engine's AbsDownloadListener (outside code, not in this source).
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class AbsDownloadListener implements IDownloadListener {
    public void onCanceled(DownloadInfo p0) {
        
    }
    public void onFailed(DownloadInfo p0, BaseException p1) {
        
    }
    public void onIntercept(DownloadInfo p0) {
        
    }
    public void onPause(DownloadInfo p0) {
        
    }
    public void onPrepare(DownloadInfo p0) {
        
    }
    public void onPrepared(DownloadInfo p0) {
        
    }
    public void onProgress(DownloadInfo p0) {
        
    }
    public void onStart(DownloadInfo p0) {
        
    }
    public void onSuccessed(DownloadInfo p0) {
        
    }
}
