// Stand-in for the ad SDK component library's yp_2 (outside code, not in this source).
package com.bytedance.sdk.component.t;

public interface yp_2 {
}
