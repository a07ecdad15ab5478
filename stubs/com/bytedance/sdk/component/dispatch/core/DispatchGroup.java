// Stand-in for a bundled SDK class (com.bytedance.sdk.component.dispatch.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.dispatch.core;

public class DispatchGroup {
    public DispatchGroup() {}
}
