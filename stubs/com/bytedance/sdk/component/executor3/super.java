// Stand-in for a bundled SDK class (com.bytedance.sdk.component.executor3) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.executor3;

public class super {
    public super() {}
}
