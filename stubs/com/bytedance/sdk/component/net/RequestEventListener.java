// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public interface RequestEventListener {
    default void onRequestEnd(java.lang.String a0, com.bytedance.sdk.component.net.RequestInfo a1) { }
    default void onRequestStart(java.lang.String a0, com.bytedance.sdk.component.net.RequestInfo a1) { }
}
