// Stand-in for the bundled ad SDK's resource-name lookup (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.av;

public class e {
    public e() {}

    /** Answers the name it is given; there is no remote resource table here. */
    public static String p(Object name) {
        return name == null ? null : String.valueOf(name);
    }
}
