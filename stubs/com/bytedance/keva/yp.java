// Stand-in for a bundled SDK class (com.bytedance.keva) (outside code, not in this source). // gen:comp
package com.bytedance.keva;

public class yp {
    public yp() {}
}
