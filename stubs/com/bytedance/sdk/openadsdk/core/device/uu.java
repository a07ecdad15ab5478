// Stand-in for the bundled ad SDK's uu (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.component.widget.SSWebView;

public interface uu {
    static void p(SSWebView p0, Object p1, Object p2) { }
}
