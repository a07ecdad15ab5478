// Stand-in for the bundled ad SDK's yp (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget.p;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;

public class yp {
    public static yp p(TTBaseVideoActivity p0) { return null; }
}
