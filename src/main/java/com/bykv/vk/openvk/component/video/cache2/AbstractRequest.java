/*
 * Holds the shared state of a proxied video load request and builds its HTTP requests. A lifecycle
 * field moves once from running to either cancelled or finished. buildRequest assembles a
 * CacheInfo from a URL entry, filtered caller headers, an optional range and cache lookups, then
 * hands it to the shared RequestExecutor. onProgress turns byte counts into whole percentages and
 * posts only increases to the listener on the main thread.
 */
package com.bykv.vk.openvk.component.video.cache2;

import com.bykv.vk.openvk.component.video.proxy.cache.PreloadManager;
import com.bykv.vk.openvk.component.video.cache3.CacheBase;
import com.bykv.vk.openvk.component.video.cache3.PlainFileCache;
import com.bykv.vk.openvk.component.video.proxy.cache2.callback.RequestCallback;
import com.bykv.vk.openvk.component.video.proxy.cache2.exception.CancelledException;
import com.bykv.vk.openvk.component.video.http.BaseResponse;
import com.bykv.vk.openvk.component.video.http.CacheInfo;
import com.bykv.vk.openvk.component.video.http.RequestExecutor;
import com.bykv.vk.openvk.component.video.http.RequestManager;
import com.bykv.vk.openvk.component.video.database.DatabaseManager;
import com.bykv.vk.openvk.component.video.proxy.util.ProxyUtils;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractRequest implements Loadable {

    public final AtomicInteger stateCounter = new AtomicInteger();
    public final AtomicLong bytesReceived = new AtomicLong();
    public volatile boolean cancelled = false;

    public volatile CacheBase source;
    public volatile UrlQueue requestSpec;
    public volatile Playlist response;
    public final DatabaseManager transport;

    /**
     * Unique per instance: taken from the static idGenerator, so the first request gets 1.
     */
    public final long requestId;
    public RequestCallback listener;
    public volatile String appId;
    public volatile String mediaType;
    public volatile List<Playlist.KeyValue> headers;
    static final AtomicLong idGenerator = new AtomicLong();
    // 0 = running, 1 = cancelled, 2 = finished
    final AtomicInteger state = new AtomicInteger(0);
    /**
     * Starts at -1 so that a first report of 0 percent still counts as an increase.
     */
    private int lastProgress = -1;

    public AbstractRequest(CacheBase source, DatabaseManager transport) {
        this.requestId = idGenerator.incrementAndGet();
        this.source = source;
        this.transport = transport;
    }

    public boolean isStreamSource() {
        return getSourceType() == 1;
    }

    public int getSourceType() {
        // A known response decides the type through its info flag; before that, a PlainFileCache
        // source counts as type 1 and any other source as 0.
        return response != null ? response.info.flag : (source instanceof PlainFileCache ? 1 : 0);
    }

    public void throwIfCancelled() throws CancelledException {
        if (isCancelled()) {
            throw new CancelledException();
        }
    }

    public boolean isFinished() {
        return state.get() == 2;
    }

    public boolean isCancelled() {
        return state.get() == 1;
    }

    public void markFinished() {
        state.compareAndSet(0, 2);
    }

    public void markCancelled() {
        state.compareAndSet(0, 1);
    }

    public BaseResponse buildRequest(final UrlQueue.UrlEntry entry, int start, int end, String requestMethod) throws IOException {
        RequestExecutor requestExecutor = RequestManager.getInstance().getExecutor();

        CacheInfo cacheInfo = new CacheInfo();
        Map<String, String> reqHeaders = new HashMap<>();
        cacheInfo.url = entry.url;
        cacheInfo.requestType = 0;

        int decrypt = 2260;
        // The request type stays 0 unless the method matches the decoded name, ignoring case.
        if (decrypt_string.decrypt(new int[]{decrypt, 156, 145, 149, 144}).equalsIgnoreCase(requestMethod)) {
            cacheInfo.requestType = 4;
        }

        List<Playlist.KeyValue> headers = this.headers;
        if (headers != null && !headers.isEmpty()) {
            String reservedHeader = decrypt_string.decrypt(new int[]{54336, 18, 33, 46, 39, 37});
            // Caller headers are copied except for keys matching any of four decoded names.
            for (Playlist.KeyValue keyValue : headers) {
                // This key is decoded from the same array as the range header key below, so a
                // caller value can never override the computed range.
                if (reservedHeader.equalsIgnoreCase(keyValue.key)) {
                    continue;
                }
                if (decrypt_string.decrypt(new int[]{55866, 121, 85, 84, 84, 95, 89, 78, 83, 85, 84}).equalsIgnoreCase(keyValue.key)
                        || decrypt_string.decrypt(new int[]{53969, 129, 163, 190, 169, 168, 252, 146, 190, 191, 191, 180, 178, 165, 184, 190, 191}).equalsIgnoreCase(keyValue.key)) {
                    continue;
                }
                if (decrypt_string.decrypt(new int[]{26471, 47, 8, 20, 19}).equalsIgnoreCase(keyValue.key)) {
                    continue;
                }
                reqHeaders.put(keyValue.key, keyValue.value);
            }
        }

        String range = ProxyUtils.buildRangeHeader(start, end);
        // With no range from buildRangeHeader, the request carries no range header.
        if (range != null) {
            reqHeaders.put(decrypt_string.decrypt(new int[]{54336, 18, 33, 46, 39, 37}), range);
        }

        if (ProxyManager.extraHeaderEnabled) {
            reqHeaders.put(decrypt_string.decrypt(new int[]{17787, 56, 26, 24, 19, 30, 86, 56, 20, 21, 15, 9, 20, 23}), decrypt_string.decrypt(new int[]{32092, 50, 51, 113, 63, 61, 63, 52, 57}));
        }

        GlobalDownloaderHolder globalDownloaderHolder = GlobalDownloaderHolder.getInstance();
        PreloadManager preloadManager = PreloadManager.getInstance();

        // Before a response exists, the lookups use the global downloader's strategy and fallback
        // loader; afterwards they use the preload manager's caches. Each lookup runs only if its
        // cache is non-null.
        boolean isPreload = response == null;
        Cache cache2 = isPreload ? globalDownloaderHolder.getLoadStrategy() : preloadManager.getCache();
        Cache cache3 = isPreload ? globalDownloaderHolder.getFallbackLoader() : preloadManager.getFileCache();

        if (cache2 != null || cache3 != null) {
            if (cache2 != null) {
                cacheInfo.primaryCacheEntry = cache2.lookup(entry.url);
            }
            if (cache3 != null) {
                cacheInfo.secondaryCacheEntry = cache3.lookup(entry.url);
            }
        }
        cacheInfo.headers = reqHeaders;
        // The cancelled flag is consumed here: it is reset and null is returned instead of
        // executing, so callers must handle a null response.
        if (cancelled) {
            cancelled = false;
            return null;
        }

        return requestExecutor.execute(cacheInfo);
    }

    public void onProgress(int total, int current) {
        // A non-positive total would divide by zero or make the percentage meaningless, so such
        // reports are dropped.
        if (total <= 0 || current < 0) {
            return;
        }

        // mode 1 reports progress for every source, mode 2 only for source type 1
        final int flag = ProxyManager.progressMode;
        int sourceType = getSourceType();
        // Mode 1 reports progress for every source. Mode 2 reports only when getSourceType is 1.
        // Any other mode reports nothing.
        if (flag == 1 || (flag == 2 && sourceType == 1)) {
            // For example, 512 of 1024 bytes gives 50. If current exceeds total, the result is
            // capped at 100.
            int progress = (int) ((current / (float) total) * 100F);
            if (progress > 100) progress = 100;

            synchronized (this) {
                // The lock makes the compare and update of lastProgress atomic, so concurrent
                // calls post only strictly rising values.
                if (progress <= lastProgress) {
                    return;
                }
                lastProgress = progress;
            }

            ProxyUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    RequestCallback callback = listener;
                    if (callback != null) {
                        // lastProgress is read when the runnable runs, not when it is posted.
                        callback.onProgress(requestSpec, lastProgress);
                    }
                }
            });
        }
    }

    /**
     * Does nothing in this class; a failure has an effect only in a subclass that overrides it.
     */
    public void onFailure(Boolean replaceDomain, String action, Throwable error) {

    }

}
