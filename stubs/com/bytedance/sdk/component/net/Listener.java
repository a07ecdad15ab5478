// Stand-in for a bundled SDK class (com.bytedance.sdk.component.net) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.net;

public class Listener {
    public Listener() {}
    public <R> R notifyStage(int a0, java.lang.Object a1) { return null; }
}
