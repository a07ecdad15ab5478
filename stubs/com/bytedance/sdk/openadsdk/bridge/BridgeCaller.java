// Stand-in for the bundled ad SDK's bridge caller contract (outside code, not in this source).
package com.bytedance.sdk.openadsdk.bridge;

import java.lang.reflect.Method;

public interface BridgeCaller {
    void setTarget(Object target);

    <T> T call(int methodId, Object... args);

    void registerMethod(int methodId, Method method);
}
