// Stand-in for the bundled ad SDK's e (outside code, not in this source): the end-card page's WebChromeClient.
package com.bytedance.sdk.openadsdk.core.widget.p;

import android.webkit.WebChromeClient;

import com.bytedance.sdk.openadsdk.core.bk;

public class e extends WebChromeClient {
    public e(bk p0, com.bytedance.sdk.openadsdk.core.nb.ut p1) { }
}
