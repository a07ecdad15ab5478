// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl.builder) (outside code, not in this source).
package com.bytedance.sdk.component.net.impl.builder;

/** Collects the net client's disk cache, executor and interceptor into a config. */
public class ClientBuilder {
    private com.bytedance.sdk.component.net.impl.cache.DiskCacheConfig cache;
    private java.util.concurrent.ExecutorService executor;
    private com.bytedance.sdk.component.net.NetworkInterceptor interceptor;
    public ClientBuilder() {}
    public com.bytedance.sdk.component.net.NetClientConfig build() { return new com.bytedance.sdk.component.net.NetClientConfig(cache, executor, interceptor); }
    public com.bytedance.sdk.component.net.impl.builder.ClientBuilder cache(com.bytedance.sdk.component.net.impl.cache.DiskCacheConfig a0) { cache = a0; return this; }
    public com.bytedance.sdk.component.net.impl.builder.ClientBuilder executor(java.util.concurrent.ExecutorService a0) { executor = a0; return this; }
    public com.bytedance.sdk.component.net.impl.builder.ClientBuilder interceptor(com.bytedance.sdk.component.net.NetworkInterceptor a0) { interceptor = a0; return this; }
    public com.bytedance.sdk.component.net.model.ResponseResult call(com.bytedance.sdk.component.net.NetworkRequest a0) { return null; } // +comp
}
