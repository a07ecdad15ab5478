// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.yp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.yp;

public class av {
    public av() {}
    public void p(android.view.View a0, com.bytedance.sdk.component.adexpress.yp.ck a1) { }
    public void p(int a0, java.lang.String a1) { }
}
