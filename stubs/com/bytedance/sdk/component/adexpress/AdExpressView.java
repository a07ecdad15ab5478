// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress;

public class AdExpressView {
    public AdExpressView() {}
    public <R> R release(java.lang.Object a0) { return null; }
}
