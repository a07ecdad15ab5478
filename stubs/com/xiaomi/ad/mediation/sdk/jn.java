// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

public class jn extends com.xiaomi.ad.mediation.sdk.gt {
    public jn() {}
}
