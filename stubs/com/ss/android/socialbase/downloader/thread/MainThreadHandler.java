// Stand-in for the bundled download engine's MainThreadHandler (outside code, not in this source).
package com.ss.android.socialbase.downloader.thread;

import android.os.Message;

public interface MainThreadHandler {
    Message obtainMessage(int p0);
    void post(Runnable p0);
    void sendMessageDelayed(Message p0, long p1);
}
