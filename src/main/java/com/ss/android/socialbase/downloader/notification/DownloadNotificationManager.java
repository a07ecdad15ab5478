/*
 * Keeps a process-wide registry of download notification items keyed by id, and passes show and
 * cancel requests to DownloadNotificationService by starting it with an Intent. Items enter
 * through addNotification and leave through removeNotification; cancelNotification first removes
 * the item from the registry and then asks the service to cancel it. hideNotification sets a
 * finished download's visibility to 3 and saves it through the dispatcher. hideNotificationById
 * loads the info first, then hides it and cancels it. Type-4 notifications are throttled per flag,
 * with send times kept in a map that has its own lock.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 下载进程的所有NotificationItem管理器
 */
public class DownloadNotificationManager {

    private final static Object instanceLock = new Object();
    private static volatile DownloadNotificationManager instance;
    /**
     * Minimum gap in milliseconds between two type-4 notifications that share a flag.
     */
    private final long throttleIntervalMs = 1000L;
    /**
     * Last accepted send time for each notification flag; it is only read and written while
     * synchronized on this map.
     */
    private final Map<Integer, Long> lastNotifyTimes = new HashMap<>();
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Items keyed by id; every method here reads or changes this array only while synchronized on
     * it.
     */
    private final SparseArray<NotificationItem> notifications = new SparseArray<>();

    private DownloadNotificationManager() {
        // 防止用户实例化
    }

    /**
     * Returns true only when the download is in an over status and its visibility is 1 or 3.
     */
    public static boolean isNotificationNeeded(DownloadInfo downloadInfo) {
        return downloadInfo.isDownloadOverStatus() && isVisibleStatus(downloadInfo.getNotificationVisibility());
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance
     * after the second null check.
     */
    public static DownloadNotificationManager getInstance() {
        if (instance == null) {
            synchronized (DownloadNotificationManager.class) {
                if (instance == null) {
                    instance = new DownloadNotificationManager();
                }
            }
        }
        return instance;
    }

    public NotificationItem getNotification(int id) {
        // Id 0 means "no notification", so the method returns null without taking the lock.
        if (id == 0) {
            return null;
        }
        synchronized (notifications) {
            return notifications.get(id);
        }
    }

    /**
     * 取消下载任务的通知
     */
    public void cancelNotification(final int id) {
        //首先从缓存中移除这个对象
        removeNotification(id);
        //再通知服务取消该通知
        if (id != 0) {
            // The item is already out of the registry at this point, so a lookup made while the
            // service cancels will not find it.
            DownloadNotificationManager.getInstance().sendCancelIntent(id);
        }
    }

    /**
     * Returns the removed item, or null when id is 0 or nothing was stored; the log line is
     * written only when an item was actually removed.
     */
    public NotificationItem removeNotification(int id) {
        NotificationItem notificationItem;
        if (id == 0) {
            return null;
        }
        synchronized (notifications) {
            notificationItem = notifications.get(id);
            if (notificationItem != null) {
                notifications.remove(id);
                String message;
                try {
                    message = com.common.decrypt_string.decrypt(new int[]{56339, 97, 118, 126, 124, 101, 118, 93, 124, 103, 122, 117,
                            122, 112, 114, 103, 122, 124, 125, 90, 119, 51});
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                DownloadLogger.log(message + id);
            }
        }
        return notificationItem;
    }

    public void cancelNotificationIfNeeded(DownloadInfo downloadInfo) {
        // Cancels only downloads that isNotificationNeeded accepts; all other downloads are left
        // untouched.
        if (isNotificationNeeded(downloadInfo)) cancelNotification(downloadInfo.getId());
    }

    /**
     * 发送取消通知的消息
     */
    public void sendCancelIntent(final int id) {
        Context context = DownloadManager.getAppContext();
        // With no application context or with id 0, nothing is sent; errors while starting the
        // service are printed and not rethrown.
        if (context != null && id != 0) {
            try {
                Intent intent = new Intent(context, DownloadNotificationService.class);
                intent.setAction(com.common.decrypt_string.decrypt(new int[]{16563, 210, 221, 215, 193, 220, 218, 215, 157, 192, 192,
                        157, 218, 221, 199, 214, 221, 199, 157, 210, 208, 199, 218, 220, 221, 157, 247, 252, 228, 253,
                        255, 252, 242, 247, 236, 253, 252, 231, 250, 245, 250, 240, 242, 231, 250, 252, 253, 236, 240,
                        242, 253, 240, 246, 255}));
                // The download id travels as an int extra so the service knows which notification
                // to cancel.
                intent.putExtra(com.common.decrypt_string.decrypt(new int[]{17767, 35, 40, 48, 41, 43, 40, 38, 35, 56, 41, 40, 51, 46,
                        33, 46, 36, 38, 51, 46, 40, 41, 56, 37, 50, 41, 35, 43, 34, 56, 34, 63, 51, 53, 38, 56, 46, 35}), id);
                context.startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    public SparseArray<NotificationItem> getNotifications() {
        synchronized (notifications) {
            return notifications;
        }
    }

    /**
     * 让通知消失
     */
    public void hideNotificationById(final int downloadId) {
        final Downloader downloader = Downloader.getInstance(DownloadManager.getAppContext());
        final DownloadInfo downloadInfo = downloader.getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        // hideNotification sets visibility to 3, which isVisibleStatus still accepts, so for a
        // finished download the next call goes on to cancel it.
        hideNotification(downloadInfo);
        cancelNotificationIfNeeded(downloadInfo);
    }

    /**
     * 让通知消失
     */
    public void hideNotification(final DownloadInfo downloadInfo) {
        final DownloadCache downloadCache = DownloadManager.getDownloadDispatcher();
        if (downloadCache == null) {
            return;
        }
        // Only finished downloads are changed; a download still in progress keeps its visibility
        // and is not saved.
        if (downloadInfo.isDownloadOverStatus()) {
            downloadInfo.setNotificationVisibility(3);

            try {
                // A SQLite failure is printed, but the visibility change made in memory on
                // downloadInfo stays.
                downloadCache.updateInfo(downloadInfo);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

        }
    }

    public void showNotification(final int notificationflag, final int notificationType, final Notification notification) {
        Context context = DownloadManager.getAppContext();

        if (context != null && notificationflag != 0 && notification != null) {
            // Only type 4 is throttled. With a last send at 10,000 ms, a request at 10,400 is
            // dropped and one at 11,000 is sent and recorded.
            if (notificationType == 4) {
                //限制此类通知的发送频率
                synchronized (lastNotifyTimes) {
                    Long lastTime = lastNotifyTimes.get(notificationflag);
                    long now = System.currentTimeMillis();
                    // Math.abs also drops requests when the clock has moved back by less than the
                    // interval.
                    if (lastTime != null && Math.abs(now - lastTime) < throttleIntervalMs) {
                        return;
                    }
                    // The time is stored before the Intent is built, so a send that later fails
                    // still starts a new throttle window.
                    lastNotifyTimes.put(notificationflag, now);
                }
            }
            try {
                Intent intent = new Intent(context, DownloadNotificationService.class);
                intent.setAction(com.common.decrypt_string.decrypt(new int[]{23019, 138, 133, 143, 153, 132, 130, 143, 197, 152, 152,
                        197, 130, 133, 159, 142, 133, 159, 197, 138, 136, 159, 130, 132, 133, 197, 175, 164, 188, 165,
                        167, 164, 170, 175, 180, 165, 164, 191, 162, 173, 162, 168, 170, 191, 162, 164, 165, 180, 165,
                        164, 191, 162, 173, 178}));
                // Type, flag and the Notification object are passed as three extras for the
                // service to read.
                intent.putExtra(com.common.decrypt_string.decrypt(new int[]{25279, 251, 240, 232, 241, 243, 240, 254, 251, 224, 241,
                        240, 235, 246, 249, 246, 252, 254, 235, 246, 240, 241, 224, 250, 231, 235, 237, 254, 224, 236,
                        235, 254, 235, 234, 236}), notificationType);
                intent.putExtra(com.common.decrypt_string.decrypt(new int[]{50266, 30, 21, 13, 20, 22, 21, 27, 30, 5, 20, 21, 14, 19,
                        28, 19, 25, 27, 14, 19, 21, 20, 5, 24, 15, 20, 30, 22, 31, 5, 31, 2, 14, 8, 27, 5, 19, 30}), notificationflag);
                intent.putExtra(com.common.decrypt_string.decrypt(new int[]{16029, 217, 210, 202, 211, 209, 210, 220, 217, 194, 211,
                        210, 201, 212, 219, 212, 222, 220, 201, 212, 210, 211, 194, 223, 200, 211, 217, 209, 216, 194,
                        216, 197, 201, 207, 220}), notification);

                context.startService(intent);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 向队列中添加NotificationItem
     */
    public void addNotification(NotificationItem item) {
        // A null item is ignored; an item whose id is already stored replaces the earlier one.
        if (item == null) return;
        synchronized (notifications) {
            notifications.put(item.getId(), item);
        }
    }

    public static boolean isVisibleStatus(int visibility) {
        // Visibility values 1 and 3 count as visible; any other value counts as hidden.
        return visibility == 1 || visibility == 3;
    }
}
