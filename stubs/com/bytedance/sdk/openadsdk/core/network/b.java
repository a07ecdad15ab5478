// Stand-in for the bundled ad SDK's b (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.t.yp.e;

public interface b {
    static b p() { return null; }
    Object a = null;
    default b yp() { return this; }
    default e e() { return null; }
}
