// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t;

public class yp_2 {
    public yp_2() {}
    public <R> R p() { return null; }
    public boolean t() { return false; }
    public <R> R ut() { return null; }
    public <R> R yp() { return null; }
}
