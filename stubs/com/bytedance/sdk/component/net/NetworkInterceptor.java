// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public interface NetworkInterceptor {
}
