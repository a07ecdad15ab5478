/*
 * Forwards download-cache reads and writes to a cache service in another process through a bound
 * Binder proxy, so that DownloadCache2 callers can use it like a local cache. The constructor
 * binds the service. onServiceConnected stores the proxy, hands over any restore callback that
 * saveSettings queued while unbound, releases connectLatch and links a death recipient. When the
 * Binder dies, tryReconnect rebinds within a cap and a cooldown; otherwise the listener is told
 * after a delay. Most methods read remoteService once into a local, return null or false while
 * unbound, and print a RemoteException instead of rethrowing it.
 */
package com.ss.android.socialbase.downloader.cache;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadCache2;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.SqlDownloadCacheService;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;
import com.ss.android.socialbase.downloader.yp.ICacheRestoreCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class DownloadCacheConnection implements ServiceConnection, DownloadCache2 {
    /**
     * lastRetryTime and retryCount are static, so the retry cap and the 15 s cooldown in
     * tryReconnect apply across all instances, and nothing in this class ever resets them.
     */
    private static long lastRetryTime;
    private static int retryCount;
    /**
     * Static flag that is set true on connect and false on disconnect or Binder death, and can
     * also be set through setConnected; reconnectTask and tryReconnect both read it.
     */
    private static boolean connected;
    /**
     * Future of the post-connect hand-over task; restoreDownloadInfos cancels it with interruption
     * when its wait times out.
     */
    private Future<?> pendingTask;

    @Nullable
    private RemoteCacheService remoteService;
    private DownloadManager.DownloadProvider.Callback listener;
    /**
     * Main-looper handler that runs reconnectTask and the delayed rebind posted by tryReconnect.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Restore callback stored by saveSettings while no service is bound; it is read and written
     * only while holding this object's monitor.
     */
    private ICacheRestoreCallback pendingRequest = null;

    /**
     * Posted 2000 ms after a Binder death when no rebind was scheduled; it notifies the listener
     * only if the connection is still down by then, and onServiceConnected removes it.
     */
    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            if (!connected && listener != null) {
                listener.onEvent();
            }
        }
    };

    /**
     * Count of one, released by the first post-connect task; no new latch is ever created, so
     * after a reconnect the latch is already open.
     */
    private CountDownLatch connectLatch = new CountDownLatch(1);

    public DownloadCacheConnection() {
        // Binding only starts here and the connection callbacks arrive later, so calls made right
        // after construction get the unbound defaults.
        SqlDownloadCacheService.bindAndStartService(DownloadManager.getAppContext(), this);
    }

    @Override
    public List getDownloadInfoList(int id) {
        // Delegates to getDownloadInfoArrayList, which returns null, so this also returns null.
        return getDownloadInfoArrayList(id);
    }

    @Override
    public DownloadInfo findDownloadInfo(int id) {
        try {
            // A single read of the field; when unbound the method falls through to null, and a
            // RemoteException is printed and also yields null.
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfo(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfoById(int id) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoById(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onServiceConnected(ComponentName componentName,
                                   final IBinder service) {
        connected = true;
        // Cancels any delayed reconnectTask so the listener is not notified after a successful
        // reconnect.
        handler.removeCallbacks(reconnectTask);

        try {
            // If wrapping the Binder throws, remoteService keeps its previous value (null on first
            // connect), but the hand-over and death linking still run.
            remoteService = RemoteCacheService.Stub.asInterface(service);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // The hand-over runs on the CPU executor while holding this object's monitor, the same
        // lock saveSettings uses, so a callback queued concurrently is either seen here or was
        // sent directly.
        pendingTask = DownloadManager.getCpuThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (DownloadCacheConnection.this) {
                    try {
                        try {
                            // Hand over a callback registered before the service was bound
                            if (pendingRequest != null) {
                                if (remoteService != null) {
                                    remoteService.saveSettings(pendingRequest);
                                }
                            }
                        } catch (Throwable throwable) {
                            // The failure is logged with a tag and message produced by
                            // decrypt_string, and the listener is then notified.
                            DownloadLogger.error(decrypt_string.decrypt(new int[] { 58719, 12, 46, 51, 27, 48, 40, 49, 51, 48, 62, 59, 28, 62, 60, 55, 58, 30, 54, 59, 51, 8, 45, 62 }),
                                    decrypt_string.decrypt(new int[] { 7275, 4, 5, 56, 14, 25, 29, 2, 8, 14, 40, 4, 5, 5, 14, 8, 31, 14, 15, 75, 13, 10, 2, 7 }), throwable);
                            if (listener != null) {
                                listener.onEvent();
                            }
                        }

                    }finally {
                        // Released in finally, so the wait in restoreDownloadInfos ends whether or
                        // not the hand-over succeeded; pendingRequest is not cleared here.
                        connectLatch.countDown();
                        try {
                            // The death recipient goes on the raw IBinder; if linking fails, that
                            // failure is ignored and no death notification will arrive.
                            service.linkToDeath(new IBinder.DeathRecipient() {
                                @Override
                                public void binderDied() {
                                    connected = false;
                                    // When tryReconnect has posted a rebind, the delayed listener
                                    // notification is skipped.
                                    if (tryReconnect()) {
                                        return;
                                    }
                                    if (listener != null) {
                                        // If no rebind was posted, the listener is notified after
                                        // 2000 ms unless onServiceConnected removes the task
                                        // first.
                                        handler.postDelayed(reconnectTask, 2000L);
                                    }
                                }
                            }, 0);
                        } catch (Throwable t) {
                        }
                    }


                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Later calls return defaults; this path schedules no reconnect, because only Binder death
        // leads to tryReconnect.
        remoteService = null;
        connected = false;
    }


    /**
     * Returns true only when a rebind was posted. The check is retryCount > 5, so counts 0 through
     * 5 pass and six rebinds are possible. For example, a death 10 s after the last rebind is
     * refused, one 20 s after with a count of 3 posts a rebind and raises the count to 4, and a
     * count of 6 is always refused.
     */
    private boolean tryReconnect() {
        // On API 26 and above this never rebinds, so the caller falls back to the delayed listener
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return false;
        }
        if (connected) return false;
        if (retryCount > 5) {
            DownloadLogger.warn(decrypt_string.decrypt(new int[] { 34456, 203, 233, 244, 220, 247, 239, 246, 244, 247, 249, 252, 219, 249, 251, 240, 253, 217, 241, 252, 244, 207, 234, 249 }),
                    decrypt_string.decrypt(new int[] { 51532, 46, 37, 34, 40, 1, 45, 37, 34, 28, 62, 35, 47, 41, 63, 63, 118, 108, 46, 37, 34, 40, 108, 56, 35, 35, 108, 33, 45, 34, 53, 108, 56, 37, 33, 41, 63, 109, 109, 109, 108 }));
            return false;
        }
        long currentTime = System.currentTimeMillis();
        // The cooldown is 15000 ms, measured from the previously scheduled rebind rather than from
        // the death.
        if (currentTime - lastRetryTime < 15000) {
            DownloadLogger.warn(decrypt_string.decrypt(new int[] { 34456, 203, 233, 244, 220, 247, 239, 246, 244, 247, 249, 252, 219, 249, 251, 240, 253, 217, 241, 252, 244, 207, 234, 249 }),
                    decrypt_string.decrypt(new int[] { 24152, 58, 49, 54, 60, 21, 57, 49, 54, 8, 42, 55, 59, 61, 43, 43, 98, 120, 44, 49, 53, 61, 120, 44, 55, 55, 120, 43, 48, 55, 42, 44, 120, 43, 49, 54, 59, 61, 120, 52, 57, 43, 44, 120, 58, 49, 54, 60, 121, 121, 121, 120 }));
            return false;
        }
        retryCount++;
        lastRetryTime = currentTime;
        // Rebinds one second later on the main handler, reusing this same instance as the
        // ServiceConnection.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SqlDownloadCacheService.bindAndStartService(DownloadManager.getAppContext(), DownloadCacheConnection.this);
            }
        }, 1000);
        return true;
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Returns its argument unchanged after storing it.
     */
    public static boolean setConnected(boolean isConnected) {
        connected = isConnected;
        return isConnected;
    }

    @Override
    public boolean hasDownloadInfo(int id) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                // False while unbound, so callers cannot tell a missing entry from a missing
                // connection.
                return service.hasDownloadInfo(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<DownloadInfo> findDownloadInfosByTag(String tag) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfosByTag(tag);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfoByKey(int id) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByKey(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> findDownloadInfosByPath(String path) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfosByPath(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfoByIndex(int position) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByIndex(position);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The listener receives hand-over failures and connection losses; it may be null, and each use
     * checks for that.
     */
    public void setDownloaderListener(DownloadManager.DownloadProvider.Callback listener) {
        this.listener = listener;
    }

    @Override
    public boolean hasDownloadInfoFor(int id) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.hasDownloadInfoFor(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void restoreDownloadInfos(final SparseArray<DownloadInfo> infos, final SparseArray<List<DownloadChunk>> chunks, final CacheRestoreCallback callback) {
        // On the executor, registers a stub callback through saveSettings (sent now or queued
        // until connect), then waits up to 5000 ms for the connection.
        DownloadManager.getCpuThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                saveSettings(new ICacheRestoreCallback.Stub() {
                    @Override
                    public void p(Map infoMap, Map chunkMap) {
                        DownloadUtils.copyIntoMap(infos, infoMap);
                        DownloadUtils.copyIntoMap(chunks, chunkMap);
                        callback.onComplete();
                        DownloadCacheConnection.this.saveSettings(null);
                    }
                });

                // Wait for the service connection; on timeout cancel the pending work and report completion anyway
                boolean flag = false;
                try {
                    // flag becomes true only when the await times out; if the await is
                    // interrupted, flag stays false.
                    flag = !connectLatch.await(5000L, TimeUnit.MILLISECONDS);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                // On timeout the queued callback is dropped and the connection task is interrupted
                // so a late hand-over does not run after completion was already reported.
                if (flag) {
                    synchronized (DownloadCacheConnection.this) {
                        // This is rechecked under the lock. The hand-over task counts down inside
                        // the same monitor, so a count above zero here means it has not started
                        // sending, and clearing pendingRequest stops it from sending the stub.
                        flag = connectLatch.getCount() > 0;
                        if (flag) {
                            pendingRequest = null;
                        }
                    }
                }
                if (flag) {
                    Future<?> future = pendingTask;
                    if (future != null) {
                        // Interrupting the not-yet-run task keeps it from handing over after
                        // completion has already been reported.
                        future.cancel(true);
                    }
                }
                // Sent whatever the outcome; it does nothing while the service is unbound.
                notifyCacheChanged();
                // On timeout the stub's p will never run, so the caller's completion is reported
                // here instead.
                if (flag && callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    @Override
    public boolean hasAnyDownloadInfo() {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.hasAnyDownloadInfo();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<DownloadChunk> getDownloadInfoGroups(int id) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.getDownloadInfoGroups(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Either sends the callback to the service or stores it as pendingRequest, overwriting any
     * earlier one; passing null clears it. On a RemoteException the callback is printed but not
     * queued.
     */
    public void saveSettings(ICacheRestoreCallback callback) {
        synchronized (this) {
            RemoteCacheService service = remoteService;
            if (service != null) {
                try {
                    service.saveSettings(callback);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                pendingRequest = callback;
            }
        }
    }


    @Override
    public void removeDownloadInfo(int id) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.removeDownloadInfo(id);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<DownloadInfo> findDownloadInfosByName(String name) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfosByName(name);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void clearDownloadInfos() {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.clearDownloadInfos();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public DownloadInfo findDownloadInfoByTime(int id, long time) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByTime(id, time);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getAllDownloadInfos() {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.getAllDownloadInfos();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfoByRange(int id, long range) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByRange(id, range);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void notifyCacheChanged() {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.notifyCacheChanged();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isCacheEmpty() {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                // Returns false while unbound, so an unbound cache looks non-empty.
                return service.isCacheEmpty();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    public void updateDownloadChunk(DownloadChunk chunk) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.updateDownloadChunk(chunk);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadInfo findDownloadInfoByPosition(int position) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByPosition(position);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<DownloadInfo> findDownloadInfosByKey(String key) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfosByKey(key);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfoByOffset(int id, long offset) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByOffset(id, offset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveDownloadChunk(DownloadChunk chunk) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.saveDownloadChunk(chunk);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDownloadInfo(DownloadInfo info) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.updateDownloadInfo(info);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDownloadProgress(int id, int status, long offset) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.updateDownloadProgress(id, status, offset);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replaceDownloadSegments(int id, List<DownloadChunk> chunks) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.replaceDownloadSegments(id, chunks);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDownloadSegment(int id, int status, int arg0, long arg1) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.updateDownloadSegment(id, status, arg0, arg1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDownloadStatus(int id, int status, int arg0, int arg1) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.updateDownloadStatus(id, status, arg0, arg1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadInfo findDownloadInfoByIds(int id, int segmentIndex) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByIds(id, segmentIndex);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean saveDownloadInfo(DownloadInfo info) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                // Returns false both when unbound and when the remote call fails.
                return service.saveDownloadInfo(info);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public DownloadInfo findDownloadInfoByDetails(int arg0, long arg1, String arg2, String arg3) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByDetails(arg0, arg1, arg2, arg3);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfoByTaskId(int id, long taskId) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                return service.findDownloadInfoByTaskId(id, taskId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveDownloadSegments(int id, List<DownloadChunk> chunks) {
        try {
            RemoteCacheService service = remoteService;
            if (service != null) {
                service.saveDownloadSegments(id, chunks);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<Long, Segment> getDownloadInfoMap(int id) {
        // Returns null without contacting the service.
        return null;
    }

    public ArrayList<Segment> getDownloadInfoArrayList(int id) {
        return null;
    }

    @Override
    public void onCacheRemoved(int cacheType) {

    }

    @Override
    public boolean restoreDownloadInfoMap(int id, Map<Long, Segment> segments) {
        // Always returns false, and the segments argument is not read.
        return false;
    }
}
