// Stand-in for the ad SDK component library's ImageCallback (outside code, not in this source).
package com.bytedance.sdk.component.image;

import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.se.image.public;

public interface ImageCallback {
    default @ATSMethod(1) public void onSuccess(LoadResult p0) { return null; }
    default @ATSMethod(2) public void onFailed(int p0, String p1, Throwable p2) { return null; }
}
