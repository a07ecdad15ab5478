// Stand-in for the ad SDK component library's request listener (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.network.callback;

import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.network.ApiResponse;

import java.io.IOException;

public interface DownloadListener2 {
    void onResponse(BaseRequest request, ApiResponse response);

    void onFailure(BaseRequest request, IOException e);

    default void onProgress(BaseRequest request, long current, long total) { }
}
