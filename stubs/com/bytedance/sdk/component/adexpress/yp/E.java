// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class E {
    public E() {}
    public <R> R optJSONObject(java.lang.String a0) { return null; }
}
