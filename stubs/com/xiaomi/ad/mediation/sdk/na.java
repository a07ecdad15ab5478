// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

/** Crash filter of the crash-report SDK: says whether a crash, or a main-thread hang, is one to report. */
public interface na {
    boolean p(Throwable throwable, Thread thread);

    boolean p();
}
