// Stand-in for the bundled ad SDK's ut (outside code, not in this source): the end-card page's WebViewClient.
package com.bytedance.sdk.openadsdk.core.widget.p;

import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.core.bk;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;

public class ut extends WebViewClient {

    public ut(TTBaseVideoActivity p0, bk p1, String p2, com.bytedance.sdk.openadsdk.core.nb.ut p3) { }

    public void yp(boolean p0) { }

    public void e() { }
}
