// Stand-in for a bundled SDK class (com.bytedance.sdk.component.network.callback) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.network.callback;

public interface DownloadListener2 {
    default void onFailure(com.bytedance.sdk.component.download.BaseRequest a0, java.io.IOException a1) { }
    default void onFailure(com.bytedance.sdk.component.network.request.BaseRequest a0, java.io.IOException a1) { }
    default void onResponse(com.bytedance.sdk.component.download.BaseRequest a0, com.bytedance.sdk.component.network.ApiResponse a1) { }
    default void onResponse(com.bytedance.sdk.component.network.request.BaseRequest a0, com.bytedance.sdk.component.network.ApiResponse a1) { }
    default void onSuccess(com.bytedance.sdk.component.download.BodyRequest a0, com.bytedance.sdk.component.network.ApiResponse a1) { }
    default void onSuccess(com.bytedance.sdk.component.download.GetRequest a0, com.bytedance.sdk.component.network.ApiResponse a1) { }
}
