// Stand-in for the bundled download engine's listener fan-out (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadEventDispatcher {
    /**
     * Calls the callback that matches the status on every listener: 1 prepare, 2 start, 6 first
     * start, 11 first success, 4 progress, -2 pause, -3 success, -1 failed, -4 canceled, 5/7
     * retry, 9/10 retry delay, -7 intercepted. With notify false nothing is called.
     */
    public static void dispatch(int status, SparseArray<IDownloadListener> listeners, boolean notify,
                                DownloadInfo info, BaseException error) {
        if (!notify || listeners == null || info == null) {
            return;
        }
        IDownloadListener[] copy;
        synchronized (listeners) {
            copy = new IDownloadListener[listeners.size()];
            for (int i = 0; i < listeners.size(); i++) {
                copy[i] = listeners.valueAt(i);
            }
        }
        for (IDownloadListener listener : copy) {
            if (listener == null) {
                continue;
            }
            switch (status) {
                case 1: listener.onPrepare(info); break;
                case 2: listener.onStart(info); break;
                case 6: listener.onFirstStart(info); break;
                case 11: listener.onFirstSuccess(info); break;
                case 4: listener.onProgress(info); break;
                case -2: listener.onPause(info); break;
                case -3: listener.onSuccessed(info); break;
                case -1: listener.onFailed(info, error); break;
                case -4: listener.onCanceled(info); break;
                case 5:
                case 7: listener.onRetry(info, error); break;
                case 9:
                case 10: listener.onRetryDelay(info, error); break;
                case -7: listener.onIntercept(info); break;
                default: break;
            }
        }
    }
}
