// Stand-in for the bundled download engine's DownloadUtils (outside code, not in this source).
package com.ss.android.socialbase.downloader.sql;

import android.content.Context;
import android.util.SparseArray;
import com.ss.android.socialbase.downloader.depend.DownloadMonitorCallback;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.BufferedFileWriter;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;

public class DownloadUtils {
    public static boolean acceptsRanges(HttpConnection p0) {
        return false;
    }
    public static Object appendCommonHeaders(List<KeyValuePair> p0, DownloadInfo p1) {
        return null;
    }
    public static Object appendExtraHeaders(List<KeyValuePair> p0, DownloadInfo p1) {
        return null;
    }
    public static void applyFilePath(DownloadInfo p0, String p1) {
        
    }
    public static String buildErrorMessage(Throwable p0, String p1) {
        return p1 + ": " + p0;
    }
    public static List<KeyValuePair> buildRequestHeaders(List<KeyValuePair> p0, String p1, long p2, long p3) {
        List<KeyValuePair> headers = new java.util.ArrayList<>();
        if (p0 != null) {
            headers.addAll(p0);
        }
        if (p1 != null && !p1.isEmpty()) {
            headers.add(new KeyValuePair("If-Match", p1));
        }
        if (p2 > 0 || p3 > 0) {
            headers.add(new KeyValuePair("Range", "bytes=" + p2 + "-" + (p3 > 0 ? String.valueOf(p3) : "")));
        }
        return headers;
    }
    public static Object bytesToMb(long p0) {
        return null;
    }
    public static boolean checkDownloadedFile(DownloadInfo p0, MonitorDepend p1, DownloadMonitorCallback p2) {
        java.io.File target = new java.io.File(p0.getSavePath(), p0.getName());
        String tempPath = p0.getTempPath();
        String tempName = p0.getTempName();
        if (tempPath != null && tempName != null) {
            java.io.File temp = new java.io.File(tempPath, tempName);
            if (temp.exists() && !temp.equals(target)) {
                if (target.exists()) {
                    target.delete();
                }
                temp.renameTo(target);
            }
        }
        if (target.exists()) {
            if (p2 != null) {
                p2.onSuccess();
            }
            return true;
        }
        if (p2 != null) {
            p2.onFailed(new BaseException(1005, "downloaded file missing: " + target));
        }
        return false;
    }
    public static void checkError(Throwable p0, String p1) throws BaseException {
        throw p0 instanceof BaseException ? (BaseException) p0 : new BaseException(1000, p1 + ": " + p0);
    }
    public static boolean checkPermission(Context p0, String p1) {
        return p0 != null && p0.checkCallingOrSelfPermission(p1) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
    // Deletes the temp file, and the downloaded file too when asked.
    public static void clearDownloadFiles(DownloadInfo p0, boolean p1) {
        if (p1) {
            deleteAllDownloadFiles(p0);
        } else {
            deleteTempFile(p0.getTempPath(), p0.getTempName());
        }
    }
    public static void closeAll(RandomAccessFile p0, BufferedOutputStream p1) {
        closeQuietly(new Closeable[]{p1, p0});
    }
    public static void closeQuietly(Closeable[] p0) {
        if (p0 == null) {
            return;
        }
        for (Closeable c : p0) {
            try {
                if (c != null) {
                    c.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
    public static List<DownloadChunk> copyChunks(List<DownloadChunk> p0) {
        return p0 == null ? null : new java.util.ArrayList<>(p0);
    }
    public static void copyIntoMap(SparseArray p0, Map p1) {
        if (p0 == null || p1 == null) {
            return;
        }
        for (Object entry : p1.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getKey() instanceof Integer) {
                p0.put((Integer) e.getKey(), e.getValue());
            }
        }
    }
    public static BufferedFileWriter createFileWriter(DownloadInfo p0, String p1, String p2, int p3) throws BaseException {
        java.io.File dir = new java.io.File(p1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new BufferedFileWriter(new java.io.File(dir, p2), p3 > 0 ? p3 : 8192);
    }
    // The request headers for a chunk: the extra headers, If-Match and the chunk's remaining range.
    public static List<KeyValuePair> createRequestHeaders(List<KeyValuePair> p0, String p1, DownloadChunk p2) {
        return buildRequestHeaders(p0, p1, p2 == null ? 0 : p2.getCurrentOffset(), p2 == null ? 0 : p2.getEndOffset());
    }
    public static void deleteAllDownloadFiles(DownloadInfo p0) {
        deleteTempFile(p0.getTempPath(), p0.getTempName());
        deleteTempFile(p0.getSavePath(), p0.getName());
    }
    public static void deleteTempFile(String p0, String p1) {
        if (p0 != null && p1 != null) {
            new java.io.File(p0, p1).delete();
        }
    }
    public static String digest(String p0) {
        if (p0 == null) {
            return null;
        }
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(p0.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
    public static long fetchContentLength(HttpConnection p0) {
        if (p0 == null) {
            return -1;
        }
        String value = p0.getResponseHeaderField("Content-Length");
        return value == null ? -1 : parseContentLength(value);
    }
    public static boolean fileExists(String p0, String p1) {
        return p0 != null && p1 != null && new java.io.File(p0, p1).exists();
    }
    public static long formatBytes(long p0) {
        return 0;
    }
    public static String formatException(Exception p0, String p1) {
        return p1 + ": " + p0;
    }
    public static String formatHeaderValue(String p0) {
        return p0 == null ? "" : p0.replace("\n", "").replace("\r", "");
    }
    public static long getAvailableSpaceBytes(String p0) throws BaseException {
        if (p0 == null) {
            return 0;
        }
        java.io.File dir = new java.io.File(p0);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return dir == null ? 0 : dir.getUsableSpace();
    }
    public static long getContentLength(HttpResponse p0) {
        return fetchContentLength(p0);
    }
    public static String getCurProcessName(Context p0) {
        return null;
    }
    public static boolean getCurrentProcessType() {
        return false;
    }
    // Callers use this as the engine's default save directory (set through setDefaultSavePath).
    public static String getDeviceId() {
        try {
            java.io.File dir = com.ss.android.socialbase.downloader.downloader.Downloader.getInstance(com.ss.android.socialbase.downloader.downloader.DownloadManager.getAppContext()).getGlobalSaveDir();
            return dir == null ? null : dir.getAbsolutePath();
        } catch (Throwable e) {
            return null;
        }
    }
    public static long getExistDownloadBytes(DownloadInfo p0) {
        return 0;
    }
    public static String getHeader(HttpConnection p0, String p1) {
        return p0 == null || p1 == null ? null : p0.getResponseHeaderField(p1);
    }
    public static String getResponseHeaderField(HttpConnection p0, String p1) {
        return p0 == null || p1 == null ? null : p0.getResponseHeaderField(p1);
    }
    public static long getTempFileLength(DownloadInfo p0) {
        return 0;
    }
    public static String getThrowableMsg(Throwable p0, String p1) {
        return p1 + ": " + p0;
    }
    public static void handleException(Throwable p0, String p1) throws BaseException {
        throw p0 instanceof BaseException ? (BaseException) p0
                : new BaseException(p0 instanceof java.io.IOException ? 1049 : 1000, p1 + ": " + p0);
    }
    public static boolean hasPermission(DownloadNotificationService p0, String p1) {
        return false;
    }
    public static boolean hasRedownloadHeaders(List<KeyValuePair> p0) {
        return false;
    }
    public static boolean hasValue(String p0) {
        return p0 != null && !p0.isEmpty();
    }
    public static boolean isCacheHitError(Throwable p0) {
        return false;
    }
    public static boolean isChunkPersistEnabled() {
        return false;
    }
    public static boolean isDownloaderProcess() {
        return true;
    }
    public static boolean isFileDownloaded(DownloadInfo p0, boolean p1, String p2) {
        return false;
    }
    public static boolean isFileDownloaded(int p0, String p1, String p2) {
        return p0 == -3 && p1 != null && p2 != null && new java.io.File(p1, p2).exists();
    }
    public static boolean isFileExpired(DownloadInfo p0) {
        return false;
    }
    public static boolean isFileMissing(int p0, String p1, String p2) {
        return false;
    }
    public static boolean isFileValid(DownloadInfo p0) {
        return false;
    }
    public static boolean isInsufficientSpaceError(BaseException p0) {
        return false;
    }
    public static boolean isInvalidLength(long p0) {
        return p0 <= 0;
    }
    public static boolean isKnownLength(long p0) {
        return p0 > 0;
    }
    public static boolean isMainProcess() {
        return true;
    }
    public static boolean isMainThread() {
        return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
    }
    public static boolean isMd5Match(int p0) {
        return false;
    }
    public static boolean isMobileNetwork() {
        return false;
    }
    public static boolean isMultiProcess() {
        return false;
    }
    public static boolean isNetworkAvailable(Context p0) {
        if (p0 == null) {
            return false;
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) p0.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
    public static boolean isNetworkError(BaseException p0) {
        return false;
    }
    public static boolean isPartialResponse(int p0, Object p1) {
        return p0 == 206;
    }
    public static boolean isRequestRangeInvalid(Throwable p0) {
        return false;
    }
    public static boolean isResponseCodeConflict(Throwable p0) {
        return false;
    }
    public static boolean isRetryable(BaseException p0) {
        return false;
    }
    public static boolean isRetryableException(Exception p0) {
        return false;
    }
    public static boolean isSegmentRetryError(BaseException p0) {
        return false;
    }
    public static boolean isStatsEnabled() {
        return false;
    }
    public static boolean isSuccessCode(int p0) {
        return p0 >= 200 && p0 < 300;
    }
    public static boolean isValidHeaderList(List<KeyValuePair> p0) {
        return false;
    }
    public static boolean isWaitingForNetwork(BaseException p0, DownloadInfo p1) {
        return false;
    }
    public static boolean isWifi(Context p0) {
        if (p0 == null) {
            return false;
        }
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) p0.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected() && ni.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }
    public static boolean isWifiAvailable(Context p0) {
        return false;
    }
    public static boolean isWifiConnected(Context p0) {
        return false;
    }
    public static boolean needDeleteCache(BaseException p0) {
        return false;
    }
    public static boolean needDeleteFileOnRetry(BaseException p0) {
        return false;
    }
    public static boolean needsIpc() {
        return false;
    }
    public static BufferedFileWriter obtainOutputFile(DownloadInfo p0, String p1, String p2, int p3) throws BaseException {
        java.io.File dir = new java.io.File(p1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new BufferedFileWriter(new java.io.File(dir, p2), p3 > 0 ? p3 : 8192);
    }
    public static BufferedFileWriter openFileWriter(DownloadInfo p0, String p1, String p2, int p3) throws BaseException {
        java.io.File dir = new java.io.File(p1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new BufferedFileWriter(new java.io.File(dir, p2), p3 > 0 ? p3 : 8192);
    }
    public static long parseContentLength(String p0) {
        try {
            return Long.parseLong(p0.trim());
        } catch (Exception e) {
            return -1;
        }
    }
    public static Object parseException(Throwable p0, String p1) {
        return null;
    }
    public static String parseFileName(HttpConnection p0, String p1) {
        return null;
    }
    public static long parseMaxAge(Object p0) {
        return 0;
    }
    public static long parseRangeLength(String p0) {
        return 0;
    }
    public static long parseTotalLength(String p0) {
        return 0;
    }
    public static String restoreSavePath(DownloadInfo p0) {
        return null;
    }
    public static Object safeClose(Closeable[] p0) {
        closeQuietly(p0);
        return null;
    }
    public static String sanitizeHeaderValue(Object p0) {
        return p0 == null ? "" : String.valueOf(p0).replace("\n", "").replace("\r", "");
    }
    public static boolean shouldNotifyError(BaseException p0) {
        return false;
    }
    public static boolean shouldSyncChunks() {
        return false;
    }
    public static boolean shouldSyncSettings() {
        return false;
    }
    public static void startDownloadService(Context p0) {
        
    }
    public static long sumCurBytes(List<DownloadChunk> p0) {
        long sum = 0;
        if (p0 != null) {
            for (DownloadChunk chunk : p0) {
                sum += chunk.getDownloadedBytes();
            }
        }
        return sum;
    }
    public static void throwBaseException(Throwable p0, String p1) throws BaseException {
        throw p0 instanceof BaseException ? (BaseException) p0 : new BaseException(1000, p1 + ": " + p0);
    }
    public static String throwableToString(Throwable p0) {
        return String.valueOf(p0);
    }
    public static boolean toBoolean(Object p0, boolean p1) {
        return p0 instanceof Boolean ? (Boolean) p0 : p1;
    }
    public static int toIntOrDefault(Object p0, int p1) {
        return p0 instanceof Number ? ((Number) p0).intValue() : p1;
    }
    public static String toStringOrDefault(Object p0, Object p1) {
        return p0 != null ? String.valueOf(p0) : (p1 == null ? null : String.valueOf(p1));
    }
    public static String truncate(String p0, int p1) {
        return p0 == null || p0.length() <= p1 ? p0 : p0.substring(0, p1);
    }
}
