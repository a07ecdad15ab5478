// Stand-in for the bundled download engine's NotificationItem (outside code, not in this source).
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

public class NotificationItem {
    private long fCurBytes;
    private int fId;
    private long fTotalBytes;
    private String fTitle;
    private int fStatus;
    private long fNotifyTime;
    // The notification last built for this item (set by subclasses).
    protected Notification notification;

    public NotificationItem(int p0, String p1) {
        this.fId = p0;
        this.fTitle = p1;
        this.fNotifyTime = System.currentTimeMillis();
    }
    public String getTitle() {
        return fTitle;
    }
    public int getStatus() {
        return fStatus;
    }
    public long getNotifyTime() {
        return fNotifyTime;
    }
    public long getCurBytes() {
        return fCurBytes;
    }
    public long getTotalBytes() {
        return fTotalBytes;
    }
    // Posts the notification under this item's id; a null notification posts nothing.
    public void notifyNotification(Notification n) {
        Context context = DownloadManager.getAppContext();
        if (n == null || context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(fId, n);
        }
    }
    public Object dismiss() {
        return null;
    }
    public int getId() {
        return fId;
    }
    public boolean hasShownNotification() {
        return false;
    }
    public Object refresh(Object p0, boolean p1) {
        return null;
    }
    public void setCurBytes(long p0) {
        this.fCurBytes = p0;
    }
    public void setTotalBytes(long p0) {
        this.fTotalBytes = p0;
    }
    public Object show(Object p0, boolean p1) {
        return null;
    }
    public void updateDownloadInfo(DownloadInfo p0) {
        if (p0 == null) {
            return;
        }
        this.fStatus = p0.getStatus();
        this.fCurBytes = p0.getCurBytes();
        this.fTotalBytes = p0.getTotalBytes();
    }
    public void updateNotification(BaseException p0, boolean p1) {
        
    }
    public DownloadInfo updateStatus(int p0, Object p1, boolean p2, boolean p3) {
        return null;
    }
}
