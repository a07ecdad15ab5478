// Stand-in for the bundled download engine's Downloader (outside code, not in this source).
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import com.ss.android.downloadlib.impl.DownloadStatusListener;
import com.ss.android.socialbase.downloader.depend.DownloadChunkProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.network.preconnect.CachedDownloadConnection;
import com.ss.android.socialbase.downloader.network.preconnect.CachedHeadConnection;
import java.io.File;
import java.util.List;

public class Downloader {
    private NetworkQuality fCurrentQuality;
    private String fDefaultSavePath;
    private File fGlobalSaveDir;
    private ReserveWifiStatusListener fReserveWifiStatusListener;
    public boolean canResume(int p0) {
        return false;
    }
    public void cancel(int p0) {
        
    }
    public void cancel(int p0, boolean p1) {
        
    }
    public void clearDownloadData(int p0) {
        
    }
    public CachedDownloadConnection getCachedConnection(String p0, List<KeyValuePair> p1) {
        return null;
    }
    public CachedHeadConnection getCachedHeadConnection(String p0, List<KeyValuePair> p1) {
        return null;
    }
    public NetworkQuality getCurrentQuality() {
        return fCurrentQuality;
    }
    public IDownloadFileUriProvider getDownloadFileUriProvider(int p0) {
        return null;
    }
    public int getDownloadId(String p0, String p1) {
        return 0;
    }
    public DownloadInfo getDownloadInfo(int p0) {
        return null;
    }
    public List<DownloadInfo> getDownloadInfoList(String p0) {
        return null;
    }
    public DownloadChunkProvider getDownloadNotificationEventListener(int p0) {
        return null;
    }
    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String p0) {
        return null;
    }
    public File getGlobalSaveDir() {
        return fGlobalSaveDir;
    }
    public static Downloader getInstance(Context p0) {
        return null;
    }
    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return fReserveWifiStatusListener;
    }
    public int getStatus(int p0) {
        return 0;
    }
    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String p0) {
        return null;
    }
    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String p0) {
        return null;
    }
    public static void initOrCover(DownloaderBuilder p0, boolean p1) {
        
    }
    public boolean isDownloadServiceForeground(int p0) {
        return false;
    }
    public boolean isDownloadSuccessAndFileNotExist(DownloadInfo p0) {
        return false;
    }
    public boolean isDownloading(int p0) {
        return false;
    }
    public void pause(int p0) {
        
    }
    public void pauseAll() {
        
    }
    public void registerDownloadCacheSyncListener(DownloadStatusListener p0) {
        
    }
    public void removeTaskMainListener(int p0) {
        
    }
    public Object restart(int p0) {
        return null;
    }
    public Object restartAllFailedDownloadTasks(List<String> p0) {
        return null;
    }
    public Object restartAllPauseReserveOnWifiDownloadTasks(List<String> p0) {
        return null;
    }
    public void resume(int p0) {
        
    }
    public void setDefaultSavePath(String p0) {
        this.fDefaultSavePath = p0;
    }
    public void setMainThreadListener(int p0, IDownloadListener p1) {
        
    }
    public void setMainThreadListener(int p0, IDownloadListener p1, boolean p2) {
        
    }
    public void setReserveWifiStatusListener(ReserveWifiStatusListener p0) {
        this.fReserveWifiStatusListener = p0;
    }
}
