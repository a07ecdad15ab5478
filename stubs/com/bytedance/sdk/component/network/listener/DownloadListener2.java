// Stand-in for a bundled SDK class (com.bytedance.sdk.component.network.listener) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.network.listener;

public class DownloadListener2 {
    public DownloadListener2() {}
}
