/*
 * Gates a download behind an ordered set of prompt handlers before it goes ahead. The code first
 * looks up the stored download record for the ad info. The handlers are consulted only when that
 * record exists and its MIME type equals one fixed value: a time-limit prompt first, then each
 * handler in the list. The first handler that reports a prompt was shown ends the run and takes
 * over the callback. On every other path, callback.onChecked is called at once with the same ad
 * info. One shared instance holds the handler list, which is built once in the constructor.
 */
package com.ss.android.downloadlib.addownload.check;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.pending.DownloadActionListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadCheckChain {

    private static DownloadCheckChain instance;
    /**
     * Order matters: URL check, then size limit, then progress prompt, and the first one that
     * returns true stops the loop, so later handlers never see that download.
     */
    private List<DownloadHandler> handlers = new ArrayList<>();

    private DownloadCheckChain() {
        handlers.add(new UrlChecker());
        handlers.add(new SizeLimitChecker());
        handlers.add(new ProgressPromptHandler());
    }

    /**
     * Creates the shared instance lazily. The second null check inside the lock stops two threads
     * that both saw null from each building a chain.
     */
    public static DownloadCheckChain getInstance() {
        if (instance == null) {
            synchronized (PrecheckChain.class) {
                if (instance == null) {
                    instance = new DownloadCheckChain();
                }
            }
        }
        return instance;
    }

    /**
     * callback must be non-null, because even the early-exit path calls it. The record is looked
     * up by task key when one is set, otherwise by download URL, and then by the ad info's index
     * through Downloader if both lookups miss. Each call ends in exactly one of two ways: a
     * handler returns true and owns the callback from then on, or onChecked is invoked here.
     */
    public void handleDownload(AdDownloadInfo2 adDownloadInfo, int downloadStatus, DownloadCallback callback, DownloadActionListener listener) {
        if (handlers == null || handlers.size() == 0 || adDownloadInfo == null) {
            callback.onChecked(adDownloadInfo);
            return;
        }
        DownloadInfo downloadInfo;
        if (!TextUtils.isEmpty(adDownloadInfo.getTaskKey2())) {
            downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).findDownloadInfo(adDownloadInfo.getTaskKey2(), null, true);
        } else {
            downloadInfo = AdDownloadManager.getInstance(DownloadGlobals.getContext()).getDownloadInfoById(adDownloadInfo.getDownloadUrl());
        }
        if (downloadInfo == null) {
            downloadInfo = Downloader.getInstance(DownloadGlobals.getContext()).getDownloadInfo(adDownloadInfo.getIndex());
        }
        if (downloadInfo != null) {
            // Only downloads of the matching MIME type go through the handlers
            String mimeType = downloadInfo.getMimeType();
            if (decrypt_string.decrypt(new int[]{35740,253,236,236,240,245,255,253,232,245,243,242,179,234,242,248,178,253,242,248,238,243,245,248,178,236,253,255,247,253,251,249,177,253,238,255,244,245,234,249}).equals(mimeType)) {
                // A new time-limit prompt is created on each call and checked before the handler
                // list. If it shows a prompt, none of the handlers run.
                TimeLimitPromptHandler promptHandler = new TimeLimitPromptHandler();
                boolean isShowTip = promptHandler.tryShow(adDownloadInfo, downloadStatus, callback);
                if (isShowTip) {
                    return;
                }
                for (DownloadHandler handler : handlers) {
                    boolean result = handler.tryShow(adDownloadInfo, downloadStatus, callback, listener);
                    if (result) {
                        return;
                    }
                }
                callback.onChecked(adDownloadInfo);
                return;
            }
        }

        callback.onChecked(adDownloadInfo);
    }

}
