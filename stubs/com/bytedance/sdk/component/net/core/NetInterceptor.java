// Stand-in for the SDK's optional native net client interceptor (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.net.core;

import java.io.IOException;

public interface NetInterceptor {
    NetResponse intercept(Chain chain) throws IOException;

    interface Chain {
        NetResponse proceed() throws IOException;
    }
}
