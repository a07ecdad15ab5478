// Stand-in for the bundled download engine's NotificationItem (outside code, not in this source).
package com.ss.android.socialbase.downloader.notification;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

public class NotificationItem {
    private long fCurBytes;
    private int fId;
    private long fTotalBytes;
    public NotificationItem(int p0, String p1) {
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
        
    }
    public void updateNotification(BaseException p0, boolean p1) {
        
    }
    public DownloadInfo updateStatus(int p0, Object p1, boolean p2, boolean p3) {
        return null;
    }
}
