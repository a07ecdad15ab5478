// Stand-in for the bundled ad SDK's NativeExpressModel (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class NativeExpressModel {
    public NativeExpressModel() {}
    public com.bytedance.sdk.openadsdk.core.multipro.yp.ConfigState getConfigState() { return null; }
}
