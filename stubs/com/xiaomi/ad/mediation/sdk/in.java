// Stand-in for a bundled SDK class (com.xiaomi.ad.mediation.sdk) (outside code, not in this source). // gen:comp
package com.xiaomi.ad.mediation.sdk;

public class in {
    public in() {}
    public in(android.content.Context a0) {}
    public in(android.app.Activity a0) {}
}
