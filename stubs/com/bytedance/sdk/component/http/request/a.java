// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request;

import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

public interface a {
    default <R> R q() { return null; }
    public a() { }
    public a(String p0, String p1, String p2, int p3) { }
    default void a(PglITokenObserver p0) { }
    default void a(String p0, String p1) { }
    default a a(String p0) { return null; }
}
