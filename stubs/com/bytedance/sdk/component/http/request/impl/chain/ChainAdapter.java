// Stand-in for a bundled SDK class (com.bytedance.sdk.component.http.request.impl.chain) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.http.request.impl.chain;

public class ChainAdapter {
    public ChainAdapter() {}
}
