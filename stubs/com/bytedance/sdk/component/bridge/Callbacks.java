// Stand-in for the JS bridge library's host hooks, under the name some callers use (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public final class Callbacks {
    public interface Callback extends BridgeEnvironment.Callback {
    }
}
