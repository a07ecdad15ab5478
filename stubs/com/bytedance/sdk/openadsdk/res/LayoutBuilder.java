// Stand-in for the bundled ad SDK's LayoutBuilder (outside code, not in this source).
package com.bytedance.sdk.openadsdk.res;

public class LayoutBuilder {
    public LayoutBuilder() {}
    public static <R> R buildClosableDialogLayout(java.lang.Object p0) { return null; }
    public static <R> R buildDialogLayout(java.lang.Object p0) { return null; }
    public static <R> R buildIconDialogLayout(java.lang.Object p0) { return null; }
}
