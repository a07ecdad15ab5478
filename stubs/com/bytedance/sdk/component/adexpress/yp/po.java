// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class po {
    public po() {}
    public com.bytedance.sdk.component.adexpress.yp.po b() { return null; }
    public <R> R q() { return null; }
    public void wo() { }
}
