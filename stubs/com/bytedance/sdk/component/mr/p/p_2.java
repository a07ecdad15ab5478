// Stand-in for a bundled SDK class (com.bytedance.sdk.component.mr.p) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.mr.p;

public class p_2 {
    public p_2() {}
}
