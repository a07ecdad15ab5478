// Stand-in for a bundled SDK class (com.bytedance.sdk.component.media.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.media.impl;

public class BridgeFactory {
    public BridgeFactory() {}
    public static <R> R getListeners() { return null; }
}
