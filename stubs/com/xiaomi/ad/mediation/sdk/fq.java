// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class fq extends com.xiaomi.ad.mediation.sdk.fo {
    public static final int a = 91401;
    public fq() {}
}
