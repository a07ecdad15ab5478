// Stand-in for a bundled SDK class (com.bytedance.sdk.component.mr.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.mr.yp;

public @interface p {
}
