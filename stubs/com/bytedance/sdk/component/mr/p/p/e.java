// Stand-in for a bundled SDK class (com.bytedance.sdk.component.mr.p.p) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.mr.p.p;

import com.bytedance.sdk.component.mr.p.p_2;
import java.util.Map;

public class e {
    public java.lang.Object yp;
    public e() {}
    public boolean p(java.util.Map<java.lang.String, java.lang.Object> a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.bytedance.sdk.component.mr.p.p_2 a2) { return false; }
    public <R> R p() { return null; }
    public boolean p(Map<String, Object> p0, Map<String, Object> p1, p_2 p2) { return false; }
}
