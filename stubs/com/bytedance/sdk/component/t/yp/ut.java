// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.yp;

public class ut {
    public ut() {}
}
