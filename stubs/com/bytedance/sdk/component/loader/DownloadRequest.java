// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class DownloadRequest {
    public DownloadRequest() {}
    public boolean isBitmapEnabled() { return false; }
    public boolean isByteEnabled() { return false; }
    public boolean isOffline() { return false; }
}
