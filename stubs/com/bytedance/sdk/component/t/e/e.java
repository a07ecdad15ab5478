// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.e) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.t.e;

/** One host-routing config as parsed from the server: flags, host lists and limits. */
public class e {
    public boolean p;
    public boolean yp;
    public java.util.Map<java.lang.String, java.lang.Integer> e;
    public java.util.Map<java.lang.String, java.lang.String> ut;
    public int b;
    public int q;
    public int av;
    public int t;
    public int o;
    public int mr;
    public int z;
    public int nb;
    public java.lang.String po;
    public e() {}

    @Override
    public java.lang.String toString() {
        return "e{p=" + p + ", yp=" + yp + ", e=" + e + ", ut=" + ut + ", b=" + b + ", q=" + q + ", av=" + av
                + ", t=" + t + ", o=" + o + ", mr=" + mr + ", z=" + z + ", nb=" + nb + ", po=" + po + "}";
    }
}
