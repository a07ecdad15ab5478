/*
 * Resolves a URL's host to IP addresses on the prefetcher's background thread and keeps results
 * per host in a small LRU cache. A request goes through resolve, which queues resolveHost on that
 * thread, so lookups run one after another. A fresh cache entry answers at once. Otherwise an
 * app-supplied DNS is tried if a setting allows it, then the default resolver, and a stale cache
 * entry is the last fallback. A delayed task on a second looper hands the caller the cached
 * addresses (or null) if the lookup outlasts the timeout.
 */
package com.ss.android.socialbase.downloader.network;

import android.net.Uri;
import android.os.Handler;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.network.prefetch.HostPrefetcher;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.LruCache;
import com.ss.android.socialbase.downloader.thread.DelayedTaskScheduler;

import java.net.InetAddress;
import java.util.List;

public class DnsResolver {
    /**
     * Maps host name to its last resolved addresses and resolve time; every read and write locks
     * on this object because resolves and timeouts run on different threads.
     */
    private final LruCache<String, DnsEntry> cache = new LruCache<>(4, 16, false);
    private final Handler networkHandler = new Handler(HostPrefetcher.getLooper());
    /**
     * Runs only the timeout fallback, so it can fire while the network thread is still blocked in
     * a lookup.
     */
    private final Handler callbackHandler = new Handler(DelayedTaskScheduler.getLooper());

    public static void dispatchResolve(DnsResolver dnsResolver, String url, ResolveCallback resolveCallback, long timeout) {
        dnsResolver.resolveHost(url, resolveCallback, timeout);
    }

    private void resolveHost(String url, ResolveCallback callback, long timeout) {
        DnsEntry cachedEntry;
        try {
            String host = Uri.parse(url).getHost();
            synchronized (this.cache) {
                cachedEntry = this.cache.get(host);
            }
            if (cachedEntry != null) {
                try {
                    DownloadSettings downloadSettings = DownloadSettings.getDefaultInstance();
                    int cacheMinutes = downloadSettings.getInt(decrypt_string.decrypt(new int[]{10375, 227, 233, 244, 216,
                            226, 255, 247, 238, 245, 226, 216, 234, 238, 233}), 10);
                    // The setting counts minutes: with the default 10 an entry is fresh for 10 *
                    // 60 * 1000 = 600000 ms; a fresh entry returns without any lookup or timer.
                    if (System.currentTimeMillis() - cachedEntry.timestamp < cacheMinutes * 60 * 1000) {
                        if (callback != null) {
                            callback.onResolved(url, cachedEntry.addresses);
                        }
                        return;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    // If reading the setting throws, the method returns without calling the
                    // callback.
                    return;
                }
            }
            // Delivers the cached addresses if the lookup does not finish within the timeout.
            Runnable runnable = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (callback != null) {
                        callback.onResolved(url, cachedEntry == null ? null : cachedEntry.addresses);
                    }
                }
            };
            // Must be posted before the blocking lookups so it can fire during them.
            callbackHandler.postDelayed(runnable, timeout);
            List<InetAddress> list = null;
            DownloadSettings downloadSettings = DownloadSettings.getDefaultInstance();
            int customDnsEnabled = downloadSettings.getInt(decrypt_string.decrypt(new int[]{22911, 10, 12, 26, 32, 23, 16,
                    12, 11, 32, 27, 17, 12}), 1);
            // A setting value of 1 (also the default) lets the app-supplied DNS run first; any
            // other value skips straight to the default resolver.
            if (customDnsEnabled == 1) {
                DownloadDns downloadDns = DownloadManager.getDownloadDns();
                if (downloadDns != null) {
                    try {
                        list = downloadDns.lookup(host);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            if (list == null || list.isEmpty()) {
                DownloadDns defaultDns = DownloadManager.getDnsResolver();
                try {
                    list = defaultDns.lookup(host);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // A failed or empty lookup falls back to the stale cached addresses, or null if none;
            // only a non-empty result refreshes the cache.
            if (list == null || list.isEmpty()) {
                if (cachedEntry != null) {
                    list = cachedEntry.addresses;
                }
            } else {
                storeAddresses(host, list);
            }
            // Cancels the timeout fallback once the lookup has returned.
            callbackHandler.removeCallbacks(runnable);
            if (callback == null) {
                return;
            }
            callback.onResolved(url, list);
            return;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static class DnsEntry {
        public List<InetAddress> addresses;
        public long timestamp;

        private DnsEntry() {
        }
    }

    public static class InstanceHolder {
        private static final DnsResolver instance = new DnsResolver();

        public static DnsResolver get() {
            return instance;
        }
    }

    public interface ResolveCallback {
        void onResolved(String url, List<InetAddress> addresses);
    }

    private DnsResolver() {
    }

    public static DnsResolver getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Queues the work on the network handler so the caller's thread never blocks on DNS.
     */
    public void resolve(final String url, final ResolveCallback callback, final long timeout) {
        networkHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                dispatchResolve(DnsResolver.this, url, callback, timeout);
            }
        });
    }

    /**
     * Reuses an existing entry in place and stamps the current time, which restarts its freshness
     * window.
     */
    private void storeAddresses(String host, List<InetAddress> addresses) {
        synchronized (this.cache) {
            DnsEntry dnsEntry = this.cache.get(host);
            if (dnsEntry == null) {
                dnsEntry = new DnsEntry();
                this.cache.put(host, dnsEntry);
            }
            dnsEntry.addresses = addresses;
            dnsEntry.timestamp = System.currentTimeMillis();
        }
    }
}
