// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl;

public class NetClientFactory {
    public NetClientFactory() {}
    public static <R> R create(android.content.Context a0, com.bytedance.sdk.component.net.NetClientConfig a1) { return null; }
}
