// Stand-in for the bundled SDK's ValueSet builder (outside code, not in this source). // hand:comp (by tt-c: b.a() starts a builder, a(key, value) puts, b() builds)
package com.xiaomi.ad.mediation.sdk;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class b {
    /** An empty value set, for calls that pass no values. */
    public static final ValueSet a = new ValueSet();

    private final ValueSet values = new ValueSet();

    public static b a() { return new b(); }

    public static b a(int capacity) { return new b(); }

    /** Starts a builder holding a copy of the given values. */
    public static b a(ValueSet from) {
        b builder = new b();
        if (from != null) {
            builder.values.putAll(from);
        }
        return builder;
    }

    public b a(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet b() { return values; }
}
