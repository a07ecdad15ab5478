// Stand-in for the bundled ad SDK's PreloadCallback (outside code, not in this source).
// The launch callback of a click preload: a finished launch counts as preloaded.
package com.bytedance.sdk.openadsdk.core.download.click.callback;

import com.bytedance.sdk.openadsdk.core.landing.app.callback.LaunchCallback;

public class PreloadCallback extends LaunchCallback {
    @Override
    public void onLaunched() {
        onPreloaded();
    }

    public void onPreloaded() { }
}
