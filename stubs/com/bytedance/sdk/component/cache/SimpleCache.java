// Stand-in for a bundled SDK class (com.bytedance.sdk.component.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.cache;

public interface SimpleCache {
    default boolean containsKey(java.lang.Object a0) { return false; }
    default java.lang.Object get(java.lang.Object a0) { return null; }
    default java.io.InputStream getStream(java.lang.String a0) { return null; }
    default boolean put(java.lang.String a0, byte[] a1) { return false; }
    default void setSizeRatio(double a0) { }
}
