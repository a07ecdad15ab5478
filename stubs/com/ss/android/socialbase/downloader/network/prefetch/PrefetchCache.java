// Stand-in for the bundled download engine's cache of prefetched head responses (outside code, not in this source).
package com.ss.android.socialbase.downloader.network.prefetch;

import com.ss.android.socialbase.downloader.sql.LruCache;

import java.util.List;

public class PrefetchCache {
    private static final PrefetchCache INSTANCE = new PrefetchCache();
    private final LruCache<String, PrefetchResponse> cache = new LruCache<>(4, 4);

    public static PrefetchCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setMaxSize(int maxSize) {
        cache.setMaxSize(maxSize);
    }

    public synchronized boolean contains(String url) {
        return cache.containsKey(url);
    }

    /** The cached response for the url, or null when absent or no longer valid. */
    public synchronized PrefetchResponse get(String url, List headers) {
        PrefetchResponse response = cache.get(url);
        if (response != null && !response.isValid()) {
            cache.remove(url);
            return null;
        }
        return response;
    }

    public synchronized void put(String url, PrefetchResponse response) {
        cache.put(url, response);
    }
}
