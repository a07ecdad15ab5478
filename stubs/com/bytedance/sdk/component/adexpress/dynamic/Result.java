// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.dynamic) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.dynamic;

public class Result {
    public Result() {}
}
