// Stand-in for the bundled ad SDK's gg (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;

public class gg {
    public static void p(TTBaseVideoActivity p0, SSWebView p1) { }
    public static void p(SSWebView p0) { }
}
