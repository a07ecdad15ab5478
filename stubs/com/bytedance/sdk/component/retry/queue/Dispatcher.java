// Stand-in for a bundled SDK class (com.bytedance.sdk.component.retry.queue) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.retry.queue;

public class Dispatcher {
    public Dispatcher() {}
}
