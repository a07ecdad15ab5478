// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class Preconditions {
    public Preconditions() {}
    public static void checkNotNull(java.lang.Object a0, java.lang.String a1) { }
    public static void checkState(boolean a0, java.lang.String a1) { }
}
