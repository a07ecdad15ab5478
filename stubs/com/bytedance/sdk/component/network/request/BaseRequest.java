// Stand-in for a bundled SDK class (com.bytedance.sdk.component.network.request) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.network.request;

public class BaseRequest {
    public BaseRequest() {}
}
