// Stand-in for the bundled ad SDK's AdSession (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core;

import android.net.Uri;

public class AdSession {
    public boolean canHandle(Uri p0) { return false; }
    public void handle(Uri p0) { }
}
