// Stand-in for the SDK looper library's handler on its own thread (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.looper;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.MessageHandler;

public class LooperThread extends MessageHandler {
    private final HandlerThread thread;

    public LooperThread(HandlerThread thread, MessageHandler.Callback callback) {
        super(thread.getLooper(), callback);
        this.thread = thread;
    }

    public void quitLooper() { thread.quit(); }
}
