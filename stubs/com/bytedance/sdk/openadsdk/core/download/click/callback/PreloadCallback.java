// Stand-in for the bundled ad SDK's PreloadCallback (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.download.click.callback;

public interface PreloadCallback {
    default void onPreloaded() { }
}
