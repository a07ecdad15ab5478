// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;
import java.util.Map;

import java.util.List;

public interface ng {
    default List<String> q() { return null; }
    default Map<String, Integer> b() { return null; }
    default Map<String, Object> av() { return null; }
    default Map<String, Object> p() { return null; }
    default String ut() { return null; }
    default String yp() { return null; }
    default String e() { return null; }
}
