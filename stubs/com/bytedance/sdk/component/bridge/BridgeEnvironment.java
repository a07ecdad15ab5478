// Stand-in for a bundled SDK class (com.bytedance.sdk.component.bridge) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.bridge;

public class BridgeEnvironment {
    public BridgeEnvironment() {}
    public static class Storage {
        public Storage() {}
    }
    public static class Callback {
        public Callback() {}
    }
}
