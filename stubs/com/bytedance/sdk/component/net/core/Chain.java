// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.core;

public class Chain {
    public Chain() {}
}
