// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source).
package com.bytedance.sdk.component.net;

/** The net client's settings: disk cache, executor and the interceptor that carries out requests. */
public class NetClientConfig {
    private final com.bytedance.sdk.component.net.impl.cache.DiskCacheConfig cache;
    private final java.util.concurrent.ExecutorService executor;
    private final NetworkInterceptor interceptor;
    public NetClientConfig() { this(null, null, null); }
    public NetClientConfig(com.bytedance.sdk.component.net.impl.cache.DiskCacheConfig cache, java.util.concurrent.ExecutorService executor, NetworkInterceptor interceptor) {
        this.cache = cache;
        this.executor = executor;
        this.interceptor = interceptor;
    }
}
