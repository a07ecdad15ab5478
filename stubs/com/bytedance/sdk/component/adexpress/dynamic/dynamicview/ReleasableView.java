// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic.dynamicview) (outside code, not in this source). // hand:comp compb
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

/** A view that frees its resources when the dynamic layout is torn down. */
public interface ReleasableView {
    void release();
}
