// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.stage) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.stage;

public interface Step {
    default java.lang.String name() { return null; }
    default void process(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0) { }
}
