// Stand-in for a bundled SDK class (com.bytedance.sdk.component.t.e) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.t.e;

public class av {
    public av() {}
    public static com.bytedance.sdk.component.t.e.av p() { return null; }
}
