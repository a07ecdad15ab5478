// Stand-in for the ad SDK component library's request listener, under the name some callers use (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.network.listener;

public interface DownloadListener2 extends com.bytedance.sdk.component.network.callback.DownloadListener2 {
}
