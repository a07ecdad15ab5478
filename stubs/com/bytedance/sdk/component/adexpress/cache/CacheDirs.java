// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.cache) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.cache;

public class CacheDirs {
    public CacheDirs() {}
    public static <R> R getRootDir() { return null; }
}
