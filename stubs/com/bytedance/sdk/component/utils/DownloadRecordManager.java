// Stand-in for the ad SDK component library's DownloadRecordManager (outside code, not in this source): posts runnables to one main-looper handler.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class DownloadRecordManager {
    private static final DownloadRecordManager INSTANCE = new DownloadRecordManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public static com.bytedance.sdk.component.utils.DownloadRecordManager getHandler() { return INSTANCE; }
    public static com.bytedance.sdk.component.utils.DownloadRecordManager yp() { return INSTANCE; }
    public void postDelayed(Runnable p0, int p1) { handler.postDelayed(p0, p1); }
    public void post(Runnable p0) { handler.post(p0); }
}
