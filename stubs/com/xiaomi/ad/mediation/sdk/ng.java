// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source).
package com.xiaomi.ad.mediation.sdk;

/** Custom-info provider of the crash-report SDK: the host's extra fields for a report. */
public interface ng {
    java.util.List<String> q();

    java.util.Map<String, Integer> b();

    java.util.Map<String, Object> av();

    java.util.Map<String, Object> p();

    String ut();

    String yp();

    String e();
}
