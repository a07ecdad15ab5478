// Stand-in for the ad SDK component library's DownloadListener2 (outside code, not in this source).
package com.bytedance.sdk.component.net.callback;
import java.io.IOException;

import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.network.ApiResponse;

public interface DownloadListener2 {
    default void onResponse(BaseRequest p0, ApiResponse p1) { }
    default void onFailure(BaseRequest p0, IOException p1) { }
}
