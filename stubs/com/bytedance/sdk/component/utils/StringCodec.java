// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class StringCodec {
    public StringCodec() {}
    public static <R> R decode(java.lang.Object a0) { return null; }
    public static <R> R encode(java.lang.String a0) { return null; }
}
