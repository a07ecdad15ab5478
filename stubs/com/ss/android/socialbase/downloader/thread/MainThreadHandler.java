// Stand-in for the bundled download engine's MainThreadHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import android.os.Message;

public interface MainThreadHandler {
    default Message obtainMessage(int p0) { return null; }
    default void post(Runnable p0) {}
    default void sendMessageDelayed(Message p0, long p1) {}
}
