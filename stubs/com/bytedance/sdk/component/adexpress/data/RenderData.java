// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.data) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.data;

public class RenderData {
    public RenderData() {}
}
