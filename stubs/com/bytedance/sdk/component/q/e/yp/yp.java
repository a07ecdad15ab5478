// Stand-in for a bundled SDK class (com.bytedance.sdk.component.q.e.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.q.e.yp;

public class yp {
    public yp() {}
}
