/*
 * An unbound service that turns started intents into downloader calls. onCreate hands the service
 * to DownloadManager as the app context, and each start command goes to handleIntent. handleIntent
 * needs a non-empty action and a non-zero download id extra, then picks one call by action: a
 * DownloadRouter check on the CPU executor, DownloadRouter.enableProcess for the id, or
 * DownloadManager.startDownloadService(). Any other action is ignored.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;

public class DownloadHandleService extends Service {

    /**
     * log tag
     */
    private static final String TAG = DownloadHandleService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.setAppContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        handleIntent(intent);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // unless new intents are waiting.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        final int downloadId = intent.getIntExtra(decrypt_string.decrypt(new int[]{57324,137,148,152,158,141,179,136,131,155,130,128,131,141,136,179,133,136}), 0);
        // 0 is the getIntExtra default, so a missing extra and an explicit id of 0 are both
        // rejected; this also blocks the third action, even though it never uses the id.
        if (downloadId == 0) {
            return;
        }


        if (action.equals(decrypt_string.decrypt(new int[]{31710,189,177,179,240,173,173,240,191,176,186,172,177,183,186,240,186,177,169,176,178,177,191,186,187,172,240,191,189,170,183,177,176,240,154,145,137,144,146,145,159,154,129,137,159,149,155,139,142}))) {
            // Runs off the main thread; the boolean result is discarded and any exception is only
            // printed, so failures never propagate out of the executor task.
            DownloadManager.getCpuThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        DownloadRouter.getInstance().isCompleted(downloadId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } else if (action.equals(decrypt_string.decrypt(new int[]{63734,149,153,155,216,133,133,216,151,152,146,132,153,159,146,216,146,153,129,152,154,153,151,146,147,132,216,151,149,130,159,153,152,216,166,164,185,181,179,165,165,169,184,185,162,191,176,175}))) {
            DownloadRouter.getInstance().enableProcess(downloadId);
        } else if (action.equals(decrypt_string.decrypt(new int[]{1661,30,18,16,83,14,14,83,28,19,25,15,18,20,25,83,25,18,10,19,17,18,28,25,24,15,83,28,30,9,20,18,19,83,48,40,49,41,52,34,45,47,50,62,56,46,46,34,51,50,41,52,59,36}))) {
            DownloadManager.startDownloadService();
        }
    }
}
