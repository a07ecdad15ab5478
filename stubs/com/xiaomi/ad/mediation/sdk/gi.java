// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // hand:comp compb
package com.xiaomi.ad.mediation.sdk;

/** Number parsing with a default. */
public class gi {
    public gi() {}
    public static float a(java.lang.String a0, float a1) {
        try {
            return Float.parseFloat(a0.trim());
        } catch (RuntimeException e) {
            return a1;
        }
    }
    public static int a(java.lang.String a0, int a1) {
        try {
            return Integer.parseInt(a0.trim());
        } catch (RuntimeException e) {
            return a1;
        }
    }
}
