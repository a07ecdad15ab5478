// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.e) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.e;

public class e {
    public java.lang.Object av;
    public java.lang.Object b;
    public java.lang.Object e;
    public java.lang.Object mr;
    public java.lang.Object nb;
    public java.lang.Object o;
    public java.lang.Object p;
    public java.lang.Object po;
    public java.lang.Object q;
    public java.lang.Object t;
    public java.lang.Object ut;
    public java.lang.Object yp;
    public java.lang.Object z;
    public e() {}
}
