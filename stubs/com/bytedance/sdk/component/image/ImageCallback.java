// Stand-in for a bundled SDK class (com.bytedance.sdk.component.image) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.image;

public interface ImageCallback {
    default void onFailed(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    default void onSuccess(com.bytedance.sdk.component.image.ImageResponse a0) { }
    default void onSuccess(com.bytedance.sdk.component.image.LoadResult a0) { }
}
