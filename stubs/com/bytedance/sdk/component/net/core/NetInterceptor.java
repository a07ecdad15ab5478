// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.core;

public class NetInterceptor {
    public java.lang.Object response;
    public NetInterceptor() {}
    public com.bytedance.sdk.component.net.core.NetResponse intercept(com.bytedance.sdk.component.net.core.NetInterceptor.Chain a0) { return null; }
}
