// Stand-in for a bundled SDK class (com.bytedance.sdk.component.store.impl.sp) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.store.impl.sp;

public class KvStoreFactory {
    public KvStoreFactory() {}
    public static <R> R get(java.lang.String a0, android.content.Context a1) { return null; }
}
