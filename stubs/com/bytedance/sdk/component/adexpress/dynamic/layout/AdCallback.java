// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.layout) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class AdCallback {
    public AdCallback() {}
    public static <R> R distribute(float a0, java.util.List<com.bytedance.sdk.component.adexpress.dynamic.layout.FlexLayoutMeasurer.ItemSize> a1) { return null; }
    public static <R> R normalizeSpacing(float a0) { return null; }
}
