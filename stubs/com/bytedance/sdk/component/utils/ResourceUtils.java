// Stand-in for a bundled SDK class (com.bytedance.sdk.component.utils) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public ResourceUtils() {}
    public <R> R get(int a0) { return null; }
    public com.bytedance.sdk.component.utils.ResourceUtils getConfiguration() { return null; }
    public static <R> R getDrawable(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static <R> R getDrawable(android.content.Context a0, java.lang.String a1) { return null; }
    public static <R> R getDrawableId(android.content.Context a0, java.lang.String a1) { return null; }
    public com.bytedance.sdk.component.utils.ResourceUtils getLocales() { return null; }
    public static com.bytedance.sdk.component.utils.ResourceUtils getResources(android.content.Context a0) { return null; }
    public static <R> R getString(android.content.Context a0, java.lang.String a1) { return null; }
    public static <R> R getString(java.lang.Object a0, java.lang.String a1) { return null; }
    public static <R> R getStringId(android.content.Context a0, java.lang.String a1) { return null; }
}
