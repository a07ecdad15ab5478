// Stand-in for the bundled ad SDK's E (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class E {
    public E() {}
    public <R> R b() { return null; } // +comp
}
