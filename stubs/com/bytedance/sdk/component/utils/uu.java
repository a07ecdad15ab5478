// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source).
package com.bytedance.sdk.component.utils;

public class uu {
    public uu() {}
    public static <R> R p(android.content.Context a0, java.lang.String a1) { return null; }
}
