// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public interface AdDownloadChecker {
    public static class Target extends com.xiaomi.ad.mediation.sdk.UgenoComponent {
        public Target() {}
        public void dispatch(boolean a0) { }
    }
    public static class Callback {
        public Callback() {}
    }
}
