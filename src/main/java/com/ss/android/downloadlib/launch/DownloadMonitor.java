/*
 * Records when the app last came to the foreground and, after a delay, answers a callback with
 * whether that return was recent enough. The lazily created singleton registers itself with
 * ForegroundMonitor in its constructor, so foreground times are tracked only from the first
 * getInstance call on. checkWithConfig and scheduleDefaultCheck differ only in where the delay
 * comes from; both end in scheduleCheck.
 */
package com.ss.android.downloadlib.launch;

import com.common.decrypt_string;
import com.ss.android.downloadlib.ExecutorManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;

import org.json.JSONObject;

/**
 * 记录应用最近一次回到前台的时间，并在延迟后回调检查结果。
 */
public class DownloadMonitor implements
        ForegroundMonitor.ForegroundListener {


    public static class InstanceHolder {
        private static DownloadMonitor INSTANCE = new DownloadMonitor();
        public static DownloadMonitor getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Zero until the first onForeground, so a foreground check before then sees a huge elapsed
     * time and answers false.
     */
    private long lastUpdateTime = 0;

    private DownloadMonitor() {
        com.ss.android.socialbase.downloader.foreground.ForegroundMonitor foregroundMonitor = ForegroundMonitor.getInstance();
        foregroundMonitor.registerListener(this);
    }

    public static DownloadMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public void checkWithConfig(DownloadCallback callback) {
        if (callback == null) {
            return;
        }
        JSONObject extraJson = DownloadGlobals.getExtraJson();
        // A missing or non-positive value becomes 20 * 60 = 1200. That number is passed unchanged
        // as both the scheduling delay and the comparison window.
        int delay = extraJson.optInt(decrypt_string.decrypt(new int[]{40631, 212, 223, 210, 212, 220, 232, 214, 217,
                232, 197, 210, 196, 194, 219, 195, 232, 211, 210, 219, 214, 206}), 20 * 60);
        delay = delay > 0 ? delay : 20 * 60;
        scheduleCheck(callback, delay);
    }

    @Override
    public void onForeground() {
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {

    }

    public void scheduleDefaultCheck(DownloadCallback callback) {
        // 5 * 1000 = 5000 serves as both the wait and the window.
        long DEFAULT_DELAY_CHECK_TIME = 5 * 1000;
        scheduleCheck(callback, DEFAULT_DELAY_CHECK_TIME);
    }

    public void scheduleCheck(final DownloadCallback callback, final long delay) {
        if (callback == null) {
            return;
        }
        ExecutorManager.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                ForegroundMonitor foregroundMonitor = ForegroundMonitor.getInstance();
                boolean foreground = foregroundMonitor.isForeground();
                // False only when the app is in the foreground and its last return is older than
                // delay. With delay 5000, a return 2 s before the check answers true and one 8 s
                // before answers false. In the background the answer is always true.
                boolean backgroundTimedOut = foreground && (System.currentTimeMillis() - lastUpdateTime > delay);
                if (backgroundTimedOut) {
                    callback.onResult(false);
                } else {
                    callback.onResult(true);
                }
            }
        }, delay);
    }
}
