// Stand-in for a bundled SDK class (com.bytedance.sdk.component.looper) (outside code, not in this source). // gen:comp
package com.bytedance.sdk.component.looper;

public class LooperThread extends com.bytedance.sdk.component.utils.MessageHandler {
    public LooperThread() {}
    public LooperThread(android.os.HandlerThread a0, android.os.Handler.Callback a1) {}
    public <R> R post(java.lang.Runnable a0) { return null; }
    public void quitLooper() { }
    public void setCallback(android.os.Handler.Callback a0) { }
}
