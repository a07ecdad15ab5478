/*
 * Holds four lazily created thread pools shared by the download code and routes work onto them.
 * Each getter builds its pool on first use under the ExecutorManager.class lock and names its
 * threads after DownloadCore plus a per-pool suffix. executeIo and executeCommon can run a task
 * inline on the caller's thread instead of pooling it, when asked to and events are disabled.
 * executeDownload always uses the download pool, and scheduleDelayed uses the scheduled pool.
 * clearAllData uses the common pool to wipe a fixed list of SharedPreferences files and each
 * cached download's data, while holding the same class lock the getters use.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.bytedance.sdk.component.executor.pool.SafeScheduledPool;
import com.bytedance.sdk.component.executor3.SafeThreadPool;
import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.impls.DownloadInfoManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.thread.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {

    /**
     * Returns the eagerly created instance held by ExecutorManagerHolder.
     */
    public static ExecutorManager getInstance() {
        return ExecutorManagerHolder.getInstance();
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the pool exists. The inner
     * test stops a thread that waited on the lock from building a second pool.
     */
    public ExecutorService getDownloadPool() {
        if (downloadPool == null) {
            synchronized (ExecutorManager.class) {
                if (downloadPool == null) {
                    String threadSuffix;
                    try {
                        threadSuffix = decrypt_string.decrypt(new int[]{4529, 156, 248, 223, 194, 197, 208, 221, 221,
                                247, 216, 223, 216, 194, 217, 242, 217, 212, 210, 218, 242, 225, 228, 229, 217, 195,
                                212, 208, 213, 225, 222, 222, 221});
                    } catch (Throwable e) {
                        // Any failure building the name suffix reaches the caller as an
                        // IllegalMonitorStateException; downloadPool stays null, so the next call
                        // tries again.
                        throw new IllegalMonitorStateException();
                    }
                    // Five core threads stay alive. The SynchronousQueue holds no tasks, so each
                    // submit that finds no idle thread starts a new one, up to Integer.MAX_VALUE.
                    // Threads beyond the core five end after 30 s idle.
                    downloadPool = new SafeThreadPool(5, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadCore.class.getName() + threadSuffix));
                }
            }
        }
        return downloadPool;
    }

    public ExecutorService getIoPool() {
        if (ioPool == null) {
            synchronized (ExecutorManager.class) {
                if (ioPool == null) {
                    String threadSuffix;
                    try {
                        threadSuffix = decrypt_string.decrypt(new int[]{54934, 187, 223, 217, 194, 254, 228, 243, 247,
                                242, 198, 249, 249, 250});
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Same shape as the download pool but with no core threads, so every thread
                    // ends after 30 s idle and the pool can shrink to zero.
                    ioPool = new SafeThreadPool(0, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadCore.class.getName() + threadSuffix));
                }
            }
        }
        return ioPool;
    }

    public ScheduledExecutorService getScheduledPool() {
        if (scheduledPool == null) {
            synchronized (ExecutorManager.class) {
                if (scheduledPool == null) {
                    String threadSuffix;
                    try {
                        threadSuffix = decrypt_string.decrypt(new int[]{64528, 61, 67, 115, 120, 117, 116, 101, 124,
                                117, 116, 68, 120, 98, 117, 113, 116, 64, 127, 127, 124});
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    scheduledPool = new SafeScheduledPool(0,
                            new NamedThreadFactory(DownloadCore.class.getName() + threadSuffix));
                }
            }
        }
        return scheduledPool;
    }

    public ExecutorService getCommonPool() {
        if (commonPool == null) {
            synchronized (ExecutorManager.class) {
                if (commonPool == null) {
                    String threadSuffix;
                    try {
                        threadSuffix = decrypt_string.decrypt(new int[]{16936, 5, 107, 120, 125, 124, 64, 90, 77, 73,
                                76, 120, 71, 71, 68});
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    // Same settings as the IO pool, kept separate so its threads carry their own
                    // name suffix and its load does not share threads with IO work.
                    commonPool = new SafeThreadPool(0, Integer.MAX_VALUE,
                            30L, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>(),
                            new NamedThreadFactory(DownloadCore.class.getName() + threadSuffix));
                }
            }
        }
        return commonPool;
    }

    /**
     * Shortcut that always hands the task to the pool.
     */
    public void executeIo(Runnable runnable) {
        executeIo(runnable, false);
    }

    public void executeCommon(Runnable runnable) {
        executeCommon(runnable, false);
    }

    public void executeIo(Runnable runnable, boolean canSkipAsyncOnTest) {
        if (runnable == null) {
            return;
        }
        // Runs inline only when the caller opts in and event reporting is off. The task then
        // blocks the caller, and any exception it throws reaches the caller instead of a pool
        // thread.
        if (canSkipAsyncOnTest && !AdEventUtils.isEventEnabled()) {
            // 直接在当前线程执行
            runnable.run();
        } else {
            getIoPool().execute(runnable);
        }
    }

    public void executeCommon(Runnable runnable, boolean canSkipAsyncOnTest) {
        if (runnable == null) {
            return;
        }
        if (canSkipAsyncOnTest && !AdEventUtils.isEventEnabled()) {
            // 直接在当前线程执行
            runnable.run();
        } else {
            getCommonPool().execute(runnable);
        }
    }

    /**
     * No inline option here: download work always goes to the download pool, and a null task is
     * ignored.
     */
    public void executeDownload(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getDownloadPool().execute(runnable);
    }

    /**
     * Delay is in milliseconds. Any Throwable from getting the pool or scheduling, such as a
     * rejection, is printed and dropped, so the caller cannot tell that the task was not
     * scheduled.
     */
    public void scheduleDelayed(Runnable runnable, long delay) {
        try {
            getScheduledPool().schedule(runnable, delay, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearAllData() {
        // The flag defaults to false, so the wipe always runs on the common pool and this method
        // returns before the wipe finishes.
        executeCommon(new Runnable() {
            @Override
            public void run() {
                // Holding the class lock makes a getter called on another thread for a
                // not-yet-created pool wait until the wipe ends.
                synchronized (ExecutorManager.class) {
                    String[] filesToDelete;
                    try {
                        filesToDelete = new String[]{
                                decrypt_string.decrypt(new int[]{38031, 252, 255, 208, 238, 235, 208, 235, 224, 248,
                                        225, 227, 224, 238, 235, 208, 234, 249, 234, 225, 251}),
                                decrypt_string.decrypt(new int[]{27268, 247, 244, 219, 224, 235, 243, 234, 232, 235,
                                        229, 224, 219, 226, 237, 234, 237, 247, 236, 219, 231, 229, 231, 236, 225}),
                                decrypt_string.decrypt(new int[]{17212, 79, 76, 99, 88, 89, 80, 93, 69, 99, 83, 76,
                                        89, 78, 93, 72, 85, 83, 82, 99, 85, 82, 90, 83}),
                                decrypt_string.decrypt(new int[]{43202, 177, 178, 157, 182, 182, 166, 173, 181, 172,
                                        174, 173, 163, 166, 167, 176, 157, 175, 166, 247}),
                                decrypt_string.decrypt(new int[]{58111, 140, 143, 160, 145, 158, 146, 154, 160, 150,
                                        145, 140, 139, 158, 147, 147, 154, 155, 160, 158, 143, 143}),
                                decrypt_string.decrypt(new int[]{52537, 84, 80, 74, 90, 102, 90, 86, 87, 95, 80, 94}),
                                decrypt_string.decrypt(new int[]{23468, 223, 220, 243, 205, 200, 243, 197, 194, 223,
                                        216, 205, 192, 192, 243, 206, 205, 207, 199, 243, 200, 197, 205, 192, 195,
                                        203}),
                                decrypt_string.decrypt(new int[]{55619, 48, 51, 28, 55, 55, 39, 44, 52, 45, 47, 44,
                                        34, 39, 38, 49, 28, 32, 47, 38, 34, 45}),
                                decrypt_string.decrypt(new int[]{25213, 14, 13, 34, 18, 15, 25, 24, 15, 34, 25, 18,
                                        10, 19, 17, 18, 28, 25}),
                                decrypt_string.decrypt(new int[]{14052, 151, 148, 187, 133, 187, 134, 187, 135}),
                                decrypt_string.decrypt(new int[]{24909, 62, 61, 18, 44, 37, 18, 46, 34, 35, 43, 36,
                                        42}),
                                decrypt_string.decrypt(new int[]{31753, 122, 121, 86, 109, 102, 126, 103, 101, 102,
                                        104, 109, 86, 96, 103, 111, 102}),
                                decrypt_string.decrypt(new int[]{10690, 177, 178, 157, 163, 178, 178, 166, 173, 181,
                                        172, 174, 173, 163, 166, 167, 176})};
                    } catch (Throwable e) {
                        // A failure here ends the task before anything is cleared.
                        throw new IllegalMonitorStateException();
                    }
                    // One shared catch: the first Throwable skips every remaining file and
                    // download and is swallowed without a log.
                    try {
                        for (String filesToDeleteName : filesToDelete) {
                            // getSharedPreferences returns a preferences object even for a name
                            // with no file yet, so an unused name just yields an empty set to
                            // clear.
                            SharedPreferences sharedPreferences = DownloadGlobals.getContext().getSharedPreferences(filesToDeleteName, Context.MODE_PRIVATE);
                            if (sharedPreferences != null) {
                                // apply() updates the in-memory values at once and writes to disk
                                // asynchronously.
                                sharedPreferences.edit().clear().apply();
                            }
                        }
                        DownloadCache downloadDispatcher = DownloadManager.getDownloadDispatcher();
                        // Download data is cleared only when the dispatcher is a
                        // DownloadInfoManager, the type that exposes the info map; with any other
                        // dispatcher this step is skipped.
                        if (downloadDispatcher instanceof DownloadInfoManager) {
                            DownloadInfoManager manager = (DownloadInfoManager) downloadDispatcher;
                            SparseArray<DownloadInfo> allDownloadInfos = manager.getInfoCache().getInfoMap();
                            // Walks indexes from last to first. If clearing removes the entry from
                            // this same map, the indexes not yet visited keep their place.
                            for (int i = allDownloadInfos.size() - 1; i >= 0; i--) {
                                int downloadId = allDownloadInfos.keyAt(i);
                                // Looks the entry up by the key at index i; null entries are
                                // skipped.
                                DownloadInfo info = allDownloadInfos.get(downloadId);
                                if (info != null) {
                                    Downloader.getInstance(DownloadGlobals.getContext()).clearDownloadData(info.getId());
                                }
                            }
                        }
                    } catch (Throwable ignore) {
                    }
                }
            }
        });
    }

    private ExecutorManager() {
    }

    /**
     * Each field is set once by its getter on first use and read without the lock afterwards.
     */
    private ExecutorService commonPool;
    private ScheduledExecutorService scheduledPool;
    private ExecutorService ioPool;
    private ExecutorService downloadPool;

    public static class ExecutorManagerHolder {
        /**
         * Created eagerly at holder class initialization, so every caller shares this one manager
         * and its pools.
         */
        private static ExecutorManager instance = new ExecutorManager();

        public static ExecutorManager getInstance() {
            return instance;
        }
    }
}
