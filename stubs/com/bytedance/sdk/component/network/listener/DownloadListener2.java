// Stand-in for a bundled SDK class (com.bytedance.sdk.component.network.listener) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.network.listener;

public class DownloadListener2 {
    public DownloadListener2() {}
    public void onFailure(com.bytedance.sdk.component.download.HttpLoader a0, java.io.IOException a1) { }
    public void onFailure(com.bytedance.sdk.component.download.ResumableDownload a0, java.io.IOException a1) { }
    public void onProgress(com.bytedance.sdk.component.download.ResumableDownload a0, long a1, long a2) { }
    public void onResponse(com.bytedance.sdk.component.download.HttpLoader a0, com.bytedance.sdk.component.network.ApiResponse a1) { }
    public void onSuccess(com.bytedance.sdk.component.download.ResumableDownload a0, com.bytedance.sdk.component.network.ApiResponse a1) { }
}
