// Stand-in for a bundled SDK class (com.bytedance.sdk.component.mr.p.p) (outside code, not in this source): a component the template engine runs with two parameter maps.
package com.bytedance.sdk.component.mr.p.p;

public interface e {
    boolean p(java.util.Map<java.lang.String, java.lang.Object> a0, java.util.Map<java.lang.String, java.lang.Object> a1, com.bytedance.sdk.component.mr.p.p_2 a2);
    public static final java.lang.Object yp = null; // +comp
}
