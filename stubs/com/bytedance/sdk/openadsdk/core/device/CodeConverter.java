// Stand-in for the bundled ad SDK's CodeConverter (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.device;

public class CodeConverter {
    public CodeConverter() {}
    public static <R> R convert(int p0) { return null; }
}
