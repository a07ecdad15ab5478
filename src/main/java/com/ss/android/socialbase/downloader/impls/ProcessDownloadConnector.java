/*
 * Sends download tasks to IndependentProcessDownloadService through a binder obtained by binding
 * to it, and also answers binds in onBind with a new ProcessDownloadBinder. While downloadService
 * is null, enqueue parks tasks in the inherited pendingTasks map and starts and binds the service
 * with this object as the connection, and setLogLevel parks its level in pendingTaskId.
 * onServiceConnected stores the binder, notifies the listener and DownloadRouter, then applies the
 * parked level and flushes the parked tasks. The disconnect callbacks clear the binder, so later
 * calls queue again.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadRouter;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.AidlWrapper;

import java.util.List;

public class ProcessDownloadConnector extends com.ss.android.socialbase.downloader.downloader.AbstractDownloadService implements ServiceConnection {

    /**
     * Receives connect and disconnect notifications; it is set through setConfig.
     */
    private com.ss.android.socialbase.downloader.downloader.IDownloadTaskController listener;
    private com.ss.android.socialbase.downloader.downloader.IDownloadServiceBinder downloadService;
    /**
     * Holds a log level requested before the binder was available; -1 means none. It is not reset
     * after it is applied, so each later connection applies it again.
     */
    private int pendingTaskId = -1;
    private static final String TAG = ProcessDownloadConnector.class.getSimpleName();

    /**
     * Bypasses the binder entirely: it marks the id in DownloadRouter with true and schedules the
     * task on the local download storage, if one exists.
     */
    @Override
    public void startLocalDownload(DownloadTask wrapper) {
        if (wrapper == null) {
            return;
        }
        DownloadRouter.getInstance().dispatchProcessChange(wrapper.getDownloadId(), true);
        AbstractDownloadManager downloadManager = DownloadManager.getDownloadStorage();
        if (downloadManager != null) {
            downloadManager.scheduleTask(wrapper);
        }

    }

    /**
     * Only clears the binder and notifies the listener; unlike onServiceDisconnected, it leaves
     * started unchanged.
     */
    @Override
    public void onBindingDied(ComponentName name) {
        downloadService = null;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{47388, 115, 114, 79, 121, 110, 106, 117, 127, 121, 95, 115, 114, 114,
                121, 127, 104, 121, 120, 60}));
        // The AIDL stub converts the raw binder into the IDownloadServiceBinder interface and can
        // return null, which the checks below handle.
        this.downloadService = com.ss.android.socialbase.downloader.downloader.IDownloadServiceBinder.Stub.asInterface(service);

        if (this.listener != null) {
            this.listener.onConnected(service);
        }

        DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{16415, 112, 113, 76, 122, 109, 105, 118, 124, 122, 92, 112,
                113, 113, 122, 124, 107, 122, 123, 63, 126, 118, 123, 115, 76, 122, 109, 105, 118, 124, 122, 62, 34,
                113, 106, 115, 115}) + (this.downloadService != null) + decrypt_string.decrypt(new int[]{19669, 245, 165, 176, 187, 177, 188, 187, 178, 129, 180, 166,
                190, 166, 251, 166, 188, 175, 176, 239}) + pendingTasks.size());

        if (this.downloadService != null) {

            DownloadRouter.getInstance().notifyListeners();

            // Marks the connection live and clears serviceStarted before the parked level and
            // tasks are replayed.
            this.started = true;
            this.serviceStarted = false;

            if (pendingTaskId != -1) {
                try {
                    downloadService.setLogLevel(pendingTaskId);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            if (this.downloadService != null) {
                flushPendingTasks();
            }
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{46475, 228, 229, 216, 238, 249, 253, 226, 232, 238, 207, 226, 248, 232,
                228, 229, 229, 238, 232, 255, 238, 239, 171}));
        downloadService = null;
        started = false;
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * Snapshots pendingTasks and clears it under its lock, so tasks added while the snapshot is
     * being sent stay in pendingTasks for a later flush. Tasks go out grouped by key in ascending
     * key order, each wrapped with AidlWrapper.wrap; a RemoteException on one task is printed and
     * the rest are still sent.
     */
    private void flushPendingTasks() {
        try {
            SparseArray<List<DownloadTask>> sparseArray = null;
            synchronized (pendingTasks) {
                sparseArray = pendingTasks.clone();
                pendingTasks.clear();
            }

            if (sparseArray != null && sparseArray.size() > 0) {
                AbstractDownloadManager downloadManager = DownloadManager.getDownloadStorage();
                if (downloadManager != null) {
                    for (int i = 0; i < sparseArray.size(); i++) {
                        List<DownloadTask> tasks = sparseArray.get(sparseArray.keyAt(i));
                        if (tasks != null) {
                            for (DownloadTask task : tasks) {
                                try {
                                    downloadService.tryDownload(AidlWrapper.wrap(task));
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }

        } catch (Throwable e) {
            DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{37456, 34, 53, 35, 37, 61, 53, 0, 53, 62, 52, 57, 62, 55, 4, 49,
                    35, 59, 22, 63, 34, 25, 62, 52, 53, 32, 53, 62, 52, 53, 62, 36, 112, 54, 49, 57, 60, 53, 52}), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // When the binding intent carries the decrypted boolean extra set to true, a warning is
        // logged and a global setting is stored as true before the binder is returned.
        if (intent != null && intent.getBooleanExtra(decrypt_string.decrypt(new int[]{48139, 109, 98, 115, 84, 111, 100,
                124, 101, 103, 100, 106, 111, 110, 121, 84, 111, 105, 84, 120, 98, 108, 105, 126, 120}), false)) {
            Log.w(TAG, decrypt_string.decrypt(new int[]{48847, 171, 160, 184, 161, 163, 160, 174, 171, 170, 189, 239, 191,
                    189, 160, 172, 170, 188, 188, 239, 188, 182, 161, 172, 239, 171, 174, 187, 174, 173, 174, 188, 170,
                    239, 160, 161, 239, 162, 174, 166, 161, 239, 191, 189, 160, 172, 170, 188, 188, 238}));
            DownloadSettings.putGlobalValue(decrypt_string.decrypt(new int[]{64899, 229, 234, 251, 220, 240,
                    234, 228, 225, 246, 240, 220, 231, 236, 244, 237, 239, 236, 226, 231, 230, 241, 220, 231, 225}), true);
        }

        DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{9387, 196, 197, 233, 194, 197, 207, 139, 226, 197, 207, 206, 219, 206,
                197, 207, 206, 197, 223, 239, 196, 220, 197, 199, 196, 202, 207, 233, 194, 197, 207, 206, 217}));
        return new ProcessDownloadBinder();
    }

    /**
     * When a connection is given, binds first with BIND_AUTO_CREATE and then also starts the
     * service, so the start request keeps it alive after the connection is unbound. Any failure in
     * binding or starting is printed and swallowed.
     */
    @Override
    public void startService(Context context, ServiceConnection connection) {
        try {
            DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{42124, 238, 229, 226, 232, 223, 233, 254, 250, 229, 239, 233}));
            Intent intent = new Intent(context, IndependentProcessDownloadService.class);
            // When settings must be synced, the current boolean from the default settings is
            // copied into an intent extra.
            if (com.ss.android.socialbase.downloader.sql.DownloadUtils.shouldSyncSettings()) {
                intent.putExtra(decrypt_string.decrypt(new int[]{2367, 89, 86, 71, 96, 91, 80, 72, 81, 83, 80, 94, 91, 90, 77,
                        96, 91, 93, 96, 76, 86, 88, 93, 74, 76}), DownloadSettings.getDefaultInstance().getBoolean(decrypt_string.decrypt(new int[]{28399, 137, 134, 151, 176, 156, 134, 136, 141, 154, 156, 176,
                        139, 128, 152, 129, 131, 128, 142, 139, 138, 157, 176, 139, 141})));
            }

            if (connection != null) {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            }

            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void stopService(Context context, ServiceConnection connection) {
        DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{9957, 150, 145, 138, 149, 182, 128, 151, 147, 140, 134, 128}));
        // Clears local state before unbinding, so calls made after this point queue tasks instead
        // of using the old binder.
        started = false;
        downloadService = null;
        Intent intent = new Intent(context, IndependentProcessDownloadService.class);
        if (connection != null) {
            context.unbindService(connection);
        }

        context.stopService(intent);
    }

    @Override
    public void enqueue(DownloadTask wrapper) {
        if (wrapper == null) {
            return;
        }
        DownloadLogger.log(TAG, decrypt_string.decrypt(new int[]{17153, 117, 115, 120, 69, 110, 118, 111, 109, 110, 96, 101, 33,
                96, 104, 101, 109, 82, 100, 115, 119, 104, 98, 100, 33, 60, 60, 33, 111, 116, 109, 109, 59}) + (this.downloadService == null));
        // Without a binder, the task is parked and onServiceConnected sends it later. With a
        // binder, parked tasks are flushed first so earlier requests reach the service before this
        // one.
        if (this.downloadService == null) {
            addPendingTask(wrapper);
            startService(DownloadManager.getAppContext(), this);
        } else {
            flushPendingTasks();
            try {
                this.downloadService.tryDownload(AidlWrapper.wrap(wrapper));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setConfig(com.ss.android.socialbase.downloader.downloader.IDownloadTaskController listener) {
        this.listener = listener;
    }

    @Override
    public void setLogLevel(int level) {
        // The level is deferred until onServiceConnected, which applies it with the same remote
        // call; only the latest level is kept.
        if (this.downloadService == null) {
            pendingTaskId = level;
        } else {
            try {
                downloadService.setLogLevel(level);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startService() {
        // Does nothing while a binder is held; each call made before the connection arrives issues
        // another bind and start.
        if (this.downloadService == null) {
            startService(DownloadManager.getAppContext(), this);
        }
    }

}
