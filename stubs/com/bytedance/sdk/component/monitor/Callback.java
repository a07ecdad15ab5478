// Stand-in for a bundled SDK class (com.bytedance.sdk.component.monitor) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.monitor;

public class Callback {
    public Callback() {}
}
