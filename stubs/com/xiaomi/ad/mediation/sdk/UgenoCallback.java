// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class UgenoCallback {
    public UgenoCallback() {}
    public static class Result {
        public Result() {}
    }
}
