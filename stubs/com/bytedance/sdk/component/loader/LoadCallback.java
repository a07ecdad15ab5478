// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class LoadCallback<T0> {
    public LoadCallback() {}
    public void onFailed(int a0, java.lang.String a1, java.lang.Throwable a2) { }
    public void onSuccess(com.bytedance.sdk.component.loader.LoadResult<android.graphics.Bitmap> a0) { }
}
