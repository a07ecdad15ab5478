// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net.impl) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net.impl;

public interface DownloadPackageUtils {
    default <R> R getErrorInfo() { return null; }
}
