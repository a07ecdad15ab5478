// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.stage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.stage;

public class Stage {
    public Stage() {}
    public java.lang.String name() { return null; }
    public void process(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { }
}
