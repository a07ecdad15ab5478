/*
 * Android Service that exposes the download cache to bound clients as a binder.
 * bindAndStartService binds, when a connection is given, and then always starts the service.
 * onBind unwraps the dispatcher to a DownloadCache2 and returns it when it is itself an IBinder,
 * or else a plain Binder. onStartCommand switches to non-sticky once a download record exists.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.impls.DownloadInfoManager;

public class SqlDownloadCacheService extends Service {
    private static final String TAG = SqlDownloadCacheService.class.getSimpleName();

    /**
     * A null context makes this a no-op. Binding with BIND_AUTO_CREATE happens only for a non-null
     * connection, and startService is called in both cases.
     */
    public static void bindAndStartService(Context context, ServiceConnection connection) {
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, SqlDownloadCacheService.class);
            if (connection != null) {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }
            context.startService(intent);
        } catch (Throwable e) {
            Log.w(TAG, decrypt_string.decrypt(new int[]{31834, 41, 46, 59, 40, 46, 9, 63, 40, 44, 51, 57, 63, 27, 52, 62, 24, 51, 52, 62, 122, 60, 59, 51, 54}), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        DownloadCache cache = DownloadManager.getDownloadDispatcher();
        DownloadCache2 downloadCache2 = null;
        // A DownloadInfoManager is unwrapped to its delegate. Any other DownloadCache2 is used
        // directly.
        if (cache instanceof DownloadInfoManager) {
            downloadCache2 = ((DownloadInfoManager) cache).getDelegate();
        } else if (cache instanceof DownloadCache2) {
            downloadCache2 = (DownloadCache2) cache;
        }
        // The instanceof test also covers a null delegate, which falls through to the empty
        // Binder.
        if (downloadCache2 instanceof IBinder) {
            return (IBinder) downloadCache2;
        }
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.setAppContext(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the platform default result unless a download record exists.
        int command = super.onStartCommand(intent, flags, startId);
        if (DownloadManager.hasDownloadRecord()) {
            return Service.START_NOT_STICKY;
        } else {
            return command;
        }
    }
}
