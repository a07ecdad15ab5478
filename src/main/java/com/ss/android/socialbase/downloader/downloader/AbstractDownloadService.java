/*
 * Buffers download tasks while the hosting service is not running, and hands them to the download
 * manager once it is. enqueue is the entry point. While started is false, it groups the task by
 * download id in pendingTasks and asks for the service to start, either at once or through a short
 * retry on the main thread. Once started is true, it first drains the buffer through
 * dispatchPendingTasks and then schedules the new task. A weak reference to the running Service is
 * used only for switching foreground state. The startService and stopService hooks are empty here,
 * so any real start depends on a subclass.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.impls.AbstractDownloadManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.sql.BinderUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDownloadService implements ServiceBridge {

    private static final String TAG = "p";
    /**
     * Maps a download id to the tasks queued for it before the service started. Every read and
     * write goes through a lock on this map.
     */
    public final SparseArray<List<DownloadTask>> pendingTasks = new SparseArray<>();
    /**
     * Held weakly so that this object does not keep a destroyed Service alive. Every use checks
     * both the reference and its target for null.
     */
    private WeakReference<Service> serviceRef;
    /**
     * Written from several threads and read from others, hence volatile.
     */
    public volatile boolean foreground;
    /**
     * Nothing in this class sets this to true. markNotStarted only clears it.
     */
    public volatile boolean started = false;
    /**
     * Becomes true after the first start request in the binder-limit branch of enqueue. Later
     * enqueues in that branch use the delayed retry instead of starting directly.
     */
    public volatile boolean serviceStarted = false;
    /**
     * Bound to the main looper, so startServiceRunnable always runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable startServiceRunnable = new Runnable() {
        @Override
        public void run() {
            if (DownloadLogger.isEnabled()) {
                DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{20784, 68, 66, 73, 116, 95, 71, 94, 92, 95, 81, 84, 10, 16, 2, 16, 68, 66, 73}));
            }
            // Checked again at run time because the service may have started during the delay, and
            // then no further start is needed.
            if (!started) {
                if (DownloadLogger.isEnabled()) {
                    DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{15040, 180, 178, 185, 132, 175, 183, 174, 172, 175, 161, 164, 250, 224, 242, 224, 165, 178, 178, 175, 178}));
                }
                startService(DownloadManager.getAppContext(), null);
            }
        }
    };

    public static String getTag() {
        return TAG;
    }

    @Override
    public void setConfig(IDownloadTaskController taskController) {
        //no-op
    }

    /**
     * The snapshot lets scheduleTask run outside the lock. Other threads can keep calling
     * addPendingTask while the tasks are handed over, and each task is taken by exactly one drain.
     */
    public void dispatchPendingTasks() {
        final SparseArray<List<DownloadTask>> pendingTasks;
        // Take a snapshot of the pending tasks and clear them under the lock
        synchronized (this.pendingTasks) {
            DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{37047, 197, 210, 196, 194, 218, 210, 231, 210, 217, 211, 222, 217, 208, 227, 214, 196, 220, 151, 199, 210, 217, 211, 222, 217, 208, 227, 214, 196, 220, 196, 153, 196, 222, 205, 210, 141}) + this.pendingTasks.size());
            // A shallow copy: the lists themselves move to the snapshot, and the clear below
            // removes them from the shared map.
            pendingTasks = this.pendingTasks.clone();
            this.pendingTasks.clear();
        }
        final AbstractDownloadManager downloadManager = DownloadManager.getDownloadStorage();
        if (downloadManager != null) {
            for (int i = 0; i < pendingTasks.size(); i++) {
                // Looked up through keyAt because the download ids are sparse keys, not positions.
                // For example, ids 7 and 42 sit at positions 0 and 1.
                final List<DownloadTask> tasks = pendingTasks.get(pendingTasks.keyAt(i));
                if (tasks == null) {
                    continue;
                }

                for (DownloadTask task : tasks) {
                    DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{47425, 51, 36, 50, 52, 44, 36, 17, 36, 47, 37, 40, 47, 38, 21, 32, 50, 42, 97, 42, 36, 56, 123}) + task
                            .getDownloadId());
                    downloadManager.scheduleTask(task);
                }
            }
        }
    }

    @Override
    public void setServiceReference(WeakReference<Service> serviceRef) {
        this.serviceRef = serviceRef;
    }

    /**
     * Does nothing when started is already true, so repeated calls are harmless.
     */
    @Override
    public void startService() {
        if (!started) {
            if (DownloadLogger.isEnabled()) {
                DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{57428, 39, 32, 53, 38, 32, 7, 49, 38, 34, 61, 55, 49}));
            }
            startService(DownloadManager.getAppContext(), null);
        }
    }

    @Override
    public void markNotStarted() {
        this.started = false;
    }

    @Override
    public boolean isForeground() {
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{26215, 14, 20, 52, 2, 21, 17, 14, 4, 2, 33, 8, 21, 2, 0, 21, 8, 18, 9, 3, 71, 90, 71}) + foreground);
        return foreground;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public IBinder onBind(Intent intent) {
        DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{18673, 158, 159, 179, 152, 159, 149, 209, 176, 147, 130}));
        // Returns a plain Binder with no methods, so a bound client gets a handle but no
        // interface.
        return new Binder();
    }

    @Override
    public void enqueue(final DownloadTask task) {
        // A null task is ignored before any state is touched.
        if (task == null) {
            return;
        }
        if (!started) {
            if (DownloadLogger.isEnabled()) {
                DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{64304, 68, 66, 73, 116, 95, 71, 94, 92, 95, 81, 84, 16, 82, 69, 68, 16, 67, 85, 66, 70, 89, 83, 85, 16, 89, 67, 16, 94, 95, 68, 16, 81, 92, 89, 70, 85}));
            }
            // When the check passes, only the first enqueue triggers a direct start. Later ones
            // are coalesced through the handler.
            if (BinderUtils.isWithinBinderLimit(262144)) {
                //add task to PendingTasks, and check if need to start service
                //新增任务到PendingTasks中,并检测是否需要启动service。
                addPendingTask(task);
                if (!serviceStarted) {
                    if (DownloadLogger.isEnabled()) {
                        DownloadLogger.i(TAG, decrypt_string.decrypt(new int[]{20142, 218, 220, 215, 234, 193, 217, 192, 194, 193, 207, 202, 148, 142, 159}));
                    }
                    startService(DownloadManager.getAppContext(), null);
                    serviceStarted = true;
                } else {
                    // Retry starting the service shortly on the main thread
                    handler.removeCallbacks(startServiceRunnable);
                    // 5 * 2L gives a delay of 10 milliseconds.
                    handler.postDelayed(startServiceRunnable, 5 * 2L);
                }
            } else {
                // When the check fails, every enqueue buffers the task and requests a start
                // directly, without the coalescing used above.
                addPendingTask(task);
                startService(DownloadManager.getAppContext(), null);
            }
        } else {
            String tag = TAG;
            DownloadLogger.i(tag, decrypt_string.decrypt(new int[]{49589, 193, 199, 204, 241, 218, 194, 219, 217, 218, 212, 209, 149, 194, 221, 208, 219, 149, 220, 198, 230, 208, 199, 195, 220, 214, 208, 244, 217, 220, 195, 208}));
            //dispatch the pending tasks
            //派遣待处理任务
            dispatchPendingTasks();
            AbstractDownloadManager downloadManager = DownloadManager.getDownloadStorage();
            if (downloadManager != null) {
                DownloadLogger.i(tag, decrypt_string.decrypt(new int[]{11210, 190, 184, 179, 142, 165, 189, 164, 166, 165, 171, 174, 234, 169, 191, 184, 184, 175, 164, 190, 234, 190, 171, 185, 161, 240, 234}) + task.getDownloadId());
                downloadManager.scheduleTask(task);
            }
        }
    }

    @Override
    public void startForeground2(int id, Notification notification) {
        // A warning is logged and nothing happens when there is no live Service to promote.
        if (serviceRef == null || serviceRef.get() == null) {
            DownloadLogger.w(TAG, decrypt_string.decrypt(new int[]{55011, 144, 151, 130, 145, 151, 165, 140, 145, 134, 132, 145, 140, 150, 141, 135, 217, 195, 135, 140, 148, 141, 143, 140, 130, 135, 176, 134, 145, 149, 138, 128, 134, 195, 138, 144, 195, 141, 150, 143, 143, 207, 195, 135, 140, 195, 141, 140, 151, 139, 138, 141, 132, 194}));
            return;
        }
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{10129, 226, 229, 240, 227, 229, 215, 254, 227, 244, 246, 227, 254, 228, 255, 245, 177, 177, 248, 245, 177, 172, 177}) + id + decrypt_string.decrypt(new int[]{659, 191, 179, 224, 246, 225, 229, 250, 240, 246, 179, 174, 179}) + String.valueOf(serviceRef.get()) + decrypt_string.decrypt(new int[]{25327, 195, 207, 207, 134, 156, 188, 138, 157, 153, 134, 140, 138, 174, 131, 134, 153, 138, 207, 210, 207}) + started);
        try {
            Service service = serviceRef.get();
            service.startForeground(id, notification);
            // Set only after startForeground returns normally. If it throws, the flag keeps its
            // previous value.
            foreground = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground2(boolean removeNotification) {
        if (serviceRef == null || serviceRef.get() == null) {
            return;
        }
        DownloadLogger.d(TAG, decrypt_string.decrypt(new int[]{14753, 210, 213, 206, 209, 231, 206, 211, 196, 198, 211, 206, 212, 207, 197, 129, 129, 210, 196, 211, 215, 200, 194, 196, 129, 156, 129}) + String.valueOf(serviceRef.get()) + decrypt_string.decrypt(new int[]{15395, 15, 3, 3, 74, 80, 112, 70, 81, 85, 74, 64, 70, 98, 79, 74, 85, 70, 3, 30, 3}) + started);
        try {
            // Cleared before the platform call, so the flag reads false even if stopForeground
            // throws.
            foreground = false;
            serviceRef.get().stopForeground(removeNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tasks with the same download id go into one list in arrival order. Adding the same task
     * twice stores it twice.
     */
    public void addPendingTask(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        int downloadId = downloadTask.getDownloadId();
        //we use a lock here to make sure the PendingTasks will not be changed before we dispatch it.
        //这里我们使用一个锁来确保PendingTasks在我们分派它之前不会改变。
        synchronized (pendingTasks) {
            String tag = TAG;
            DownloadLogger.i(tag, decrypt_string.decrypt(new int[]{26019, 211, 198, 205, 199, 231, 204, 212, 205, 207, 204, 194, 199, 247, 194, 208, 200, 131, 211, 198, 205, 199, 202, 205, 196, 247, 194, 208, 200, 208, 141, 208, 202, 217, 198, 153}) + pendingTasks.size() + decrypt_string.decrypt(new int[]{17944, 56, 124, 119, 111, 118, 116, 119, 121, 124, 81, 124, 34}) + downloadId);
            // Tasks are grouped by download id
            List<DownloadTask> downloadTasks = pendingTasks.get(downloadId);
            if (downloadTasks == null) {
                downloadTasks = new ArrayList<>();
                pendingTasks.put(downloadId, downloadTasks);
            }
            DownloadLogger.i(tag, decrypt_string.decrypt(new int[]{37791, 253, 250, 249, 240, 237, 250, 191, 239, 250, 241, 251, 219, 240, 232, 241, 243, 240, 254, 251, 203, 254, 236, 244, 191, 235, 254, 236, 244, 222, 237, 237, 254, 230, 177, 236, 246, 229, 250, 165}) + downloadTasks.size());
            downloadTasks.add(downloadTask);
            DownloadLogger.i(tag, decrypt_string.decrypt(new int[]{56125, 92, 91, 73, 88, 79, 29, 77, 88, 83, 89, 121, 82, 74, 83, 81, 82, 92, 89, 105, 92, 78, 86, 29, 77, 88, 83, 89, 84, 83, 90, 105, 92, 78, 86, 78, 19, 78, 84, 71, 88, 7}) + pendingTasks.size());
        }
    }

    @Override
    public void setLogLevel(int level) {
        DownloadLogger.setLogLevel(level);
    }

    /**
     * The lifecycle callbacks below have empty bodies in this class.
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onTaskChanged(DownloadTask task) {

    }

    public void startService(Context context, ServiceConnection connection) {

    }

    public void stopService(Context context, ServiceConnection connection) {

    }
}
