// Stand-in for a bundled SDK class (com.bytedance.sdk.component.loader.core) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.loader.core;

public class ResultBuilder {
    public ResultBuilder() {}
    public <R> R build(com.bytedance.sdk.component.loader.core.DownloadPackageUtils a0, java.lang.Object a1, java.util.Map<java.lang.String,java.lang.String> a2, boolean a3) { return null; }
}
