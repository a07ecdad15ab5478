// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache.impl.util) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache.impl.util;

public class KeyHasher {
    public KeyHasher() {}
    public static <R> R hash(java.lang.String a0) { return null; }
}
