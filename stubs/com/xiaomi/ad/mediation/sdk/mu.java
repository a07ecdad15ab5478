// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source): a metrics-event parameter builder that keeps the values given, in order.
package com.xiaomi.ad.mediation.sdk;

import java.util.ArrayList;
import java.util.List;

public class mu {
    private final List<Object> values = new ArrayList<>();

    public mu() {}

    public mu a(long a0) { values.add(a0); return this; }
    public mu a(java.lang.Object a0) { values.add(a0); return this; }
    public mu b(java.lang.String a0) { values.add(a0); return this; }
    public mu b(long a0) { values.add(a0); return this; }

    /** Ends the chain: the parameters as given. */
    public mu a() { return this; }

    public List<Object> values() { return values; }
}
