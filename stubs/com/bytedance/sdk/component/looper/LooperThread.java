// Stand-in for a bundled SDK class (com.bytedance.sdk.component.looper) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.looper;

public class LooperThread {
    public LooperThread() {}
    public LooperThread(android.os.HandlerThread a0, com.bytedance.sdk.component.utils.MessageHandler.Callback a1) {}
}
