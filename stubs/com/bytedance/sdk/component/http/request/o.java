// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

public interface o {
    default com.bytedance.sdk.component.http.request.a p(com.bytedance.sdk.component.http.request.o.p a0) { return null; }
    public @interface p {}
}
