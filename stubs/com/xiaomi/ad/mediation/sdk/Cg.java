// Stand-in for the bundled ad SDK's Cg (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class Cg {
    public Cg() {}
    public <R> R get(int a0) { return null; } // +comp
}
