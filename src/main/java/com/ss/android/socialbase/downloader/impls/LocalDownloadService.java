/*
 * Runs downloads in the app's own process by starting and stopping DownloadService with explicit
 * intents. On each start command it calls the inherited dispatchPendingTasks. Flag 262144 decides
 * where started becomes true: when set, in onIdle, which also clears serviceStarted; when clear,
 * in onStartCommand.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.sql.BinderUtils;

public class LocalDownloadService extends AbstractDownloadService {

    private static final String TAG = "t";

    @Override
    public void onIdle() {
        // Without this flag onIdle does nothing.
        if (BinderUtils.isFlagEnabled(262144)) {
            started = true;
            serviceStarted = false;
            if (DownloadLogger.isDebug()) {
                DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{18448, 127, 126, 67, 100, 113, 98, 100, 83, 127, 125, 125, 113, 126, 116, 95, 126, 93, 113, 121, 126, 68, 120, 98, 117, 113, 116}));
            }
        }
    }


    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        if (DownloadLogger.isDebug()) {
            DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{44753, 190, 191, 130, 165, 176, 163, 165, 146, 190, 188, 188, 176, 191, 181}));
        }
        // When the flag is set, started is left for onIdle to set.
        if (!BinderUtils.isFlagEnabled(262144)) {
            started = true;
        }
        // Runs on every start command, whatever the flag.
        dispatchPendingTasks();
    }

    @Override
    public void startService(Context context, ServiceConnection serviceConnection) {
        // Catching Throwable keeps a refused start, such as Android's IllegalStateException for
        // background service starts, from propagating; only a stack trace is printed.
        try {
            Intent intent = new Intent(context, DownloadService.class);
            context.startService(intent);
        } catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void stopService(Context context, ServiceConnection serviceConnection) {
        Intent intent = new Intent(context, DownloadService.class);
        context.stopService(intent);
        // Cleared after the stop request whether or not the service was running; stopService is
        // not guarded by a catch.
        started = false;
    }
}
