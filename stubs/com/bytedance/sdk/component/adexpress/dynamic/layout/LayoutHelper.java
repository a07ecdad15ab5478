// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.layout) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class LayoutHelper {
    public LayoutHelper() {}
    public static boolean isLinkLayout() { return false; }
}
