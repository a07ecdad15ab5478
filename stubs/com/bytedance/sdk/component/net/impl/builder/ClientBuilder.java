// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl.builder) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl.builder;

public class ClientBuilder {
    public ClientBuilder() {}
    public com.bytedance.sdk.component.net.model.ResponseResult call(com.bytedance.sdk.component.net.NetworkRequest a0) { return null; }
    public <R> R build() { return null; }
    public com.bytedance.sdk.component.net.impl.builder.ClientBuilder cache(com.bytedance.sdk.component.net.impl.cache.DiskCacheConfig a0) { return null; }
    public com.bytedance.sdk.component.net.impl.builder.ClientBuilder executor(com.bytedance.sdk.component.pool.PoolConstants a0) { return null; }
    public com.bytedance.sdk.component.net.impl.builder.ClientBuilder interceptor(com.bytedance.sdk.component.net.NetworkInterceptor a0) { return null; }
}
