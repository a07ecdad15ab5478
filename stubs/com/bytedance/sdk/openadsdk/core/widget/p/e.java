// Stand-in for the bundled ad SDK's e (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.widget.p;

import android.webkit.WebView;

public class e {
    public void onProgressChanged(WebView p0, int p1) { }
}
