// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.loader;

public class KeyGenerator2 {
    public KeyGenerator2() {}
    public com.bytedance.sdk.component.loader.stage.Stage createStage(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { return null; }
    public java.lang.String generateKey(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { return null; }
}
