// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.layout) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class MeasureRequester {
    public MeasureRequester() {}
    public static <R> R request(java.lang.String a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4, int a5, com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode2 a6, double a7, int a8, double a9, java.lang.String a10, com.bytedance.sdk.component.adexpress.config.AdConfig a11) { return null; }
}
