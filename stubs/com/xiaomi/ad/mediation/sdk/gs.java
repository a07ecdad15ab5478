// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class gs<T0> {
    public java.lang.Object av;
    public boolean dq;
    public java.lang.Object e;
    public boolean is;
    public int p;
    public boolean uu;
    public boolean wo;
    public java.lang.Object yp;
    public gs() {}
    public gs(android.content.Context a0) {}
    public android.view.View e() { return null; }
    public void p(android.content.Context a0, java.lang.String a1, java.lang.String a2) { }
    public static class a {
        public int p;
        public int yp;
        public a() {}
        public android.view.ViewGroup.LayoutParams p() { return null; }
        public java.lang.String toString() { return null; }
    }
}
