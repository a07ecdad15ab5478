// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class Codec {
    public Codec() {}
    public <R> R deserialize(java.lang.String a0, java.lang.reflect.Type a1) { return null; }
    public <R> R serialize(T a0) { return null; }
}
