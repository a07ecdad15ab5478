// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader;

public class KeyGenerator2 {
    public KeyGenerator2() {}
    public <R> R createStage(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { return null; }
    public <R> R generateKey(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { return null; }
}
