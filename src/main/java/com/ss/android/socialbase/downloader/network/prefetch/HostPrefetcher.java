/*
 * Fetches response headers for a URL ahead of a download on one background HandlerThread and
 * caches the successful responses. Static setup reads the TTLs and the cache size from download
 * settings, starts the thread and lowers its priority from inside it; the same looper also serves
 * DNS work. prefetch reuses a cached response when one is available, otherwise connects, caches
 * the response only on a 2xx code, hands the captured headers to the callback and disconnects.
 */
package com.ss.android.socialbase.downloader.network.prefetch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HeaderCallback;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.util.List;
import java.util.Map;

public class HostPrefetcher {
    /**
     * Single worker thread, so prefetches queued here run one at a time in posting order.
     */
    private static final HandlerThread thread = new HandlerThread(decrypt_string.decrypt(new int[]{53815, 115, 88, 64,
            89, 91, 88, 86, 83, 82, 69, 26, 71, 69, 82, 84, 88, 89, 89, 82, 84, 67, 82, 69}));
    private static final Handler handler;
    /**
     * Defaults to 300000 ms (five minutes) unless the settings give another value.
     */
    public static long cacheTtlMillis;
    /**
     * Reuse window checked by PrefetchResponse.isFresh; defaults to 300000 ms.
     */
    public static long reuseTtlMillis;

    static {
        // Settings are read before the thread starts, so the TTLs are set before any task can run.
        loadConfig();
        thread.start();
        handler = new Handler(thread.getLooper());
        // Posted to the thread so the priority change applies to the worker thread, not to the one
        // running class initialization.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public static List filter(long offset, DownloadInfo downloadInfo, List list) {
        return filterByTag(offset, downloadInfo, list);
    }

    private static void loadConfig() {
        DownloadSettings downloadSettings = DownloadSettings.getDefaultInstance();
        cacheTtlMillis = downloadSettings.getLong(decrypt_string.decrypt(new int[]{4402, 66, 64, 87, 81, 93, 92, 92, 87, 81,
                70, 109, 81, 93, 92, 92, 87, 81, 70, 91, 93, 92, 109, 93, 71, 70, 86, 83, 70, 87, 109, 70, 91, 95, 87}),
                300000L);
        reuseTtlMillis = downloadSettings.getLong(decrypt_string.decrypt(new int[]{29112, 200, 202, 221, 219, 215, 214,
                214, 221, 219, 204, 231, 208, 221, 217, 220, 231, 209, 214, 222, 215, 231, 215, 205, 204, 220, 217, 204,
                221, 231, 204, 209, 213, 221}), 300000L);
        // The cache holds three responses unless the settings give another size.
        PrefetchCache.getInstance().setMaxSize(downloadSettings.getInt(decrypt_string.decrypt(new int[]{13041, 129, 131,
                148, 146, 158, 159, 159, 148, 146, 133, 174, 156, 144, 137, 174, 146, 144, 146, 153, 148, 174, 130, 152,
                139, 148}), 3));
    }

    public static Looper getLooper() {
        return thread.getLooper();
    }

    public static void prefetch(final String url, final HeaderCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // An empty or null URL skips the network and reports null headers.
                if (!TextUtils.isEmpty(url)) {
                    PrefetchResponse pResopnse = null;
                    try {
                        // Request headers for a plain prefetch: offset 0 and no download info, so
                        // no ETag is added.
                        List iList = filter(0L, null, null);
                        if (PrefetchCache.getInstance().contains(url)) {
                            pResopnse = PrefetchCache.getInstance().get(url, iList);
                        }
                        if (pResopnse == null) {
                            pResopnse = new PrefetchResponse(url, iList, 0L);
                            pResopnse.connect();
                            // Only a 2xx response goes into the cache, but headers are passed to
                            // the callback either way.
                            if (pResopnse.isValid()) {
                                PrefetchCache.getInstance().put(url, pResopnse);
                            }
                        }
                        Map headersMap = pResopnse.getHeaders();

                        if (callback != null) {
                            callback.onHeaders(headersMap);
                        }
                    } catch (Exception e) {
                        // On an Exception the callback is not called, but the disconnect below
                        // still runs.
                        e.printStackTrace();
                    } catch (Throwable th) {
                        try {
                            pResopnse.disconnect();
                        } catch (Throwable ignored) {
                        }
                        throw th;
                    }
                    try {
                        // Safe to drop the connection here because connect already copied the
                        // wanted headers into the response.
                        pResopnse.disconnect();
                    } catch (Throwable ignored) {
                    }
                    return;
                }
                if (callback != null) {
                    callback.onHeaders(null);
                }
            }
        });
    }

    /**
     * Builds the request header list from the given list, the download's ETag when info is
     * present, and the byte offset.
     */
    private static List<KeyValuePair> filterByTag(long offset, DownloadInfo downloadInfo, List<KeyValuePair> list) {
        return DownloadUtils.buildRequestHeaders(list, downloadInfo == null ? null : downloadInfo.geteTag(), offset, 0L);
    }
}
