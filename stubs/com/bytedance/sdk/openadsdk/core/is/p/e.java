// Stand-in for the bundled ad SDK's e (outside code, not in this source).
// Builds an event-log record from a name, a value and its extra text.
package com.bytedance.sdk.openadsdk.core.is.p;

public class e extends p {
    public static e yp() { return new e(); }

    public e p(Object value) {
        values.add(String.valueOf(value));
        return this;
    }

    public p yp(String extra) {
        this.extra = extra;
        return this;
    }
}
