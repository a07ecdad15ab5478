// Stand-in for a bundled SDK class (com.bytedance.sdk.component.adexpress.thread) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.adexpress.thread;

public class ThreadScheduler {
    public ThreadScheduler() {}
}
