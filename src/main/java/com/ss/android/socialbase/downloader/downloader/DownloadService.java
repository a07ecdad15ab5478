/*
 * Android Service that forwards its lifecycle to a ServiceBridge taken from
 * DownloadManager.getDownloadCache. onCreate registers the app context and gives the bridge a weak
 * reference to this service, which the bridge needs for foreground changes. Start commands call
 * onIdle at once and pass the intent to the bridge on the CPU executor. onDestroy marks the bridge
 * not started and drops it.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.log.DownloadLogger;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class DownloadService extends Service {

    private static final String TAG = DownloadService.class.getSimpleName();

    /**
     * Null before onCreate and after onDestroy. onBind and the background runnable check for this.
     */
    public ServiceBridge serviceImpl;

    @Override
    public IBinder onBind(Intent intent) {
        DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{50877, 210, 211, 255, 212, 211, 217, 157, 217, 210, 202, 211, 209, 210, 220, 217, 238, 216, 207, 203, 212, 222, 216, 245, 220, 211, 217, 209, 216, 207, 157, 156, 128, 157, 211, 200, 209, 209, 135}) + (serviceImpl != null));
        if (serviceImpl != null) {
            return serviceImpl.onBind(intent);
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.setAppContext(this);
        serviceImpl = DownloadManager.getDownloadCache();
        // The weak reference lets the bridge call startForeground and stopForeground on this
        // instance without keeping it alive after destruction.
        serviceImpl.setServiceReference(new WeakReference<Service>(this));
    }

    @Override
    public void onDestroy() {
        if (DownloadLogger.isEnabled()) {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{7355, 232, 222, 201, 205, 210, 216, 222, 155, 212, 213, 255, 222, 200, 207, 201, 212, 194}));
        }
        if (serviceImpl != null) {
            // Clearing the bridge's started flag makes later enqueues buffer tasks and request a
            // fresh start.
            serviceImpl.markNotStarted();
            serviceImpl = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (DownloadLogger.isEnabled()) {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{24016, 148, 191, 167, 190, 188, 191, 177, 180, 131, 181, 162, 166, 185, 179, 181, 240, 191, 190, 131, 164, 177, 162, 164, 147, 191, 189, 189, 177, 190, 180}));
        }
        serviceImpl.onIdle();
        ExecutorService executorService = DownloadManager.getCpuThreadExecutor();
        if (executorService != null) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Copied into a local because onDestroy may null the field between the check
                    // and the call.
                    ServiceBridge impl = serviceImpl;
                    if (impl != null) {
                        impl.onStartCommand(intent, flags, startId);
                    }
                }
            });
        }
        // START_NOT_STICKY lets the system leave the service dead after it is killed.
        // START_REDELIVER_INTENT asks the system to recreate it and deliver the last intent again.
        if (DownloadManager.hasDownloadRecord()) {
            //do not restart when the service is destroyed,return START_NOT_STICKY
            //在service销毁后不要重启,返回START_NOT_STICKY
            return Service.START_NOT_STICKY;
        } else {
            return Service.START_REDELIVER_INTENT;
        }
    }
}
