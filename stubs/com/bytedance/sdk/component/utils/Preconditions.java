// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class Preconditions {
    public Preconditions() {}
    public static void checkNotNull(com.bytedance.sdk.openadsdk.core.settings.AdInfo a0, java.lang.String a1) { }
    public static void checkState(boolean a0, java.lang.String a1) { }
}
