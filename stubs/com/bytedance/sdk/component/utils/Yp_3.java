// Stand-in for the bundled ad SDK's Yp_3 (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class Yp_3 {
    public Yp_3() {}
}
