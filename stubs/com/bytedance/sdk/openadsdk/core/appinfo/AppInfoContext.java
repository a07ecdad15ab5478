// Stand-in for the bundled ad SDK's AppInfoContext (outside code, not in this source).
package com.bytedance.sdk.openadsdk.core.appinfo;

public interface AppInfoContext {
    default void setStatus(int p0) { }
}
