/*
 * Builds JSON monitoring events for download tasks and hands them to two kinds of receivers: a
 * per-task MonitorDepend, and the process-wide MonitorListener that DownloadManager supplies.
 * reportStatus filters a status code, notifies the task's DownloadDepend, and then passes the same
 * status to reportToMonitorDepend and reportToSdkMonitor, which both fill a common payload through
 * buildMonitorJson. reportNetworkError, reportWithScene and reportSceneEvent (the last two through
 * buildAndSendEvent), and reportChunkStatus each build their own payload from the URL, timings or
 * segments. For the network and scene events, a per-download integer setting picks the route: 1
 * goes to MonitorListener.report, 2 to onMonitor, and 3 to both. Most entry points catch Throwable
 * around their work, so a reporting failure does not reach the download flow.
 */
package com.ss.android.socialbase.downloader.ut;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.MonitorStatusDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.MonitorConfig;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ErrorDetailException;
import com.ss.android.socialbase.downloader.io.Segment;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.DefaultCallback;
import com.ss.android.socialbase.downloader.network.DefaultHttpResponse;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and declares no fields, so all state comes from the arguments,
 * DownloadManager and DownloadSettings.
 */
public class DownloadMonitor {
    /**
     * Reports a status only when it is one the caller is watching. It first asks
     * DownloadStatus.isMonitorStatus, then checks the info's extra monitor statuses, and finally
     * checks the MonitorStatusDepend's list. For example, a code of 7 that isMonitorStatus rejects
     * still passes if getExtraMonitorStatus returns {7, 9}. A null task or a null DownloadInfo
     * ends the call silently.
     */
    public static void reportStatus(DownloadTask task, BaseException baseException, int statusCode) {
        if (task == null) {
            return;
        }
        try {
            DownloadInfo info = task.getDownloadInfo();
            if (info == null) {
                return;
            }
            MonitorDepend monitorDepend = task.getMonitorDepend();
            // The lookups stop at the first source that accepts the code, so the depend's list is
            // read only when the first two sources fail.
            boolean isValidStatus = DownloadStatus.isMonitorStatus(statusCode);
            if (!isValidStatus) {
                isValidStatus = containsStatus(info.getExtraMonitorStatus(), statusCode);
                // The task's monitor depend is consulted for a status list only when it also
                // implements MonitorStatusDepend; a plain MonitorDepend contributes no extra
                // codes.
                if (!isValidStatus && monitorDepend != null && monitorDepend instanceof MonitorStatusDepend) {
                    isValidStatus = containsStatus(((MonitorStatusDepend) monitorDepend).getMonitorStatus(), statusCode);
                }
            }
            if (!isValidStatus) {
                return;
            }
            // The DownloadDepend callback has its own try so that an exception it throws is
            // printed and does not stop the two monitor reports below.
            try {
                DownloadDepend downloadDepend = task.getDepend();
                if (downloadDepend != null) {
                    downloadDepend.onDownloadError(info, baseException, statusCode);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            // Both receivers get the same info, exception and status; the per-task monitor is
            // called first, then the global listener from DownloadManager.
            reportToMonitorDepend(monitorDepend, info, baseException, statusCode);
            reportToSdkMonitor(DownloadManager.getMonitorListener(), info, baseException, statusCode);
        } catch (Throwable throwable2) {
            throwable2.printStackTrace();
        }
    }

    /**
     * Scans the array linearly for an exact match; a null or empty array yields false, so such a
     * source accepts no status.
     */
    private static boolean containsStatus(int[] extraMonitorStatus, int statusCode) {
        if (extraMonitorStatus != null && extraMonitorStatus.length > 0) {
            for (int i = 0; i < extraMonitorStatus.length; i++) {
                if (statusCode == extraMonitorStatus[i]) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Uses the depend's monitor name as the scene name of the common payload. An empty or null
     * name is replaced by a fixed default from decrypt_string.decrypt. Any Throwable, including
     * one from reportJson itself, is dropped without being printed.
     */
    public static void reportToMonitorDepend(MonitorDepend monitorDepend, DownloadInfo downloadInfo, BaseException baseException, int statusCode) {
        if (monitorDepend == null) {
            return;
        }
        try {
            String monitorName = monitorDepend.getMonitorName();
            if (TextUtils.isEmpty(monitorName)) {
                monitorName = decrypt_string.decrypt(new int[]{55750, 162, 163, 160, 167, 179, 170, 178});
            }
            JSONObject jsonObject = buildMonitorJson(monitorName, downloadInfo, baseException, statusCode);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            monitorDepend.reportJson(jsonObject);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Sends to the global listener only when the listener exists, the info has opted into SDK
     * monitoring, and it carries a non-empty monitor scene. That scene becomes the payload's scene
     * name.
     */
    public static void reportToSdkMonitor(MonitorListener sdkMonitor, DownloadInfo downloadInfo, BaseException baseException, int statusCode) {
        JSONObject jsonObj;
        if (null == sdkMonitor || !downloadInfo.isNeedSDKMonitor() || TextUtils.isEmpty(downloadInfo.getMonitorScene())) {
            return;
        }
        try {
            jsonObj = buildMonitorJson(downloadInfo.getMonitorScene(), downloadInfo, baseException, statusCode);
            if (null == jsonObj) {
                jsonObj = new JSONObject();
            }
            // Status -1 takes its own path: the exception's error code is added under an extra
            // key, and the payload goes out under a separate event name without a status
            // description. Every other status gets a description through putStatusDesc and is sent
            // under a second event name.
            if (statusCode == -1) {
                jsonObj.put(decrypt_string.decrypt(new int[]{61511, 52, 51, 38, 51, 50, 52}), baseException.getErrorCode());
                sdkMonitor.report(decrypt_string.decrypt(new int[]{27532, 232, 227, 251, 226, 224, 227, 237, 232, 211, 234, 237, 229, 224, 233, 232}), jsonObj, null, null);
                return;
            }
            putStatusDesc(statusCode, jsonObj, downloadInfo);
            sdkMonitor.report(decrypt_string.decrypt(new int[]{556, 72, 67, 91, 66, 64, 67, 77, 72, 115, 79, 67, 65, 65, 67, 66}), jsonObj, null, null);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Maps the status codes -5, -4, -3, -2, 0, 2 and 6 to fixed description strings, and any other
     * code to a default one. Only -3 adds a further field, the download speed. JSONException is
     * left to the caller, which catches it.
     */
    private static void putStatusDesc(int statusCode, JSONObject jsonObj, DownloadInfo downloadInfo) throws JSONException {
        String desc;
        switch (statusCode) {
            case -5:
                desc = decrypt_string.decrypt(new int[]{23816, 108, 103, 127, 102, 100, 103, 105, 108, 87, 125, 102, 107, 103, 101, 120, 100, 109, 124, 109});
                break;
            case -4:
                desc = decrypt_string.decrypt(new int[]{14472, 236, 231, 255, 230, 228, 231, 233, 236, 215, 235, 233, 230, 235, 237, 228});
                break;
            case -3:
                double downloadSpeed = downloadInfo.getDownloadSpeed();
                // A negative speed is left out, while zero is included. For example, -1.0 adds
                // nothing and 0.0 is written.
                if (0.0 <= downloadSpeed) {
                    jsonObj.put(decrypt_string.decrypt(new int[]{50447, 107, 96, 120, 97, 99, 96, 110, 107, 80, 124, 127, 106, 106, 107}), downloadSpeed);
                }
                desc = decrypt_string.decrypt(new int[]{51082, 238, 229, 253, 228, 230, 229, 235, 238, 213, 249, 255, 233, 233, 239, 249, 249});
                break;
            case -2:
                desc = decrypt_string.decrypt(new int[]{48756, 16, 27, 3, 26, 24, 27, 21, 16, 43, 4, 21, 1, 7, 17});
                break;
            case 0:
                desc = decrypt_string.decrypt(new int[]{22765, 137, 130, 154, 131, 129, 130, 140, 137, 178, 142, 159, 136, 140, 153, 136});
                break;
            case 2:
                desc = decrypt_string.decrypt(new int[]{27561, 205, 198, 222, 199, 197, 198, 200, 205, 246, 218, 221, 200, 219, 221});
                break;
            case 6:
                desc = decrypt_string.decrypt(new int[]{27257, 29, 22, 14, 23, 21, 22, 24, 29, 38, 31, 16, 11, 10, 13, 38, 10, 13, 24, 11, 13});
                break;
            default:
                desc = decrypt_string.decrypt(new int[]{4721});
                break;
        }
        // The description key is written after the switch, so every branch, the default included,
        // sets it exactly once.
        jsonObj.put(decrypt_string.decrypt(new int[]{48647, 116, 115, 102, 115, 114, 116}), desc);
    }

    /**
     * Turns a numeric id string into its value modulo 100, so "1234" gives "34" and "7" gives "7".
     * Some inputs return a fixed fallback string instead: non-digit strings, and strings that
     * Long.valueOf rejects, such as the empty string (which isDigitsOnly accepts) or digits too
     * large for a long. That exception is caught and printed.
     */
    public static String toBucket(String strId) {
        try {
            if (TextUtils.isDigitsOnly(strId)) {
                return String.valueOf(Long.valueOf(strId).longValue() % 100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decrypt_string.decrypt(new int[]{59193});
    }

    /**
     * Builds the payload shared by both status reporters in three layers. First come the scene and
     * app fields from MonitorConfig, then the download fields when info is non-null, then the
     * error fields. A JSONException stops the remaining puts, but the partly filled object is
     * still returned, so callers may receive fewer keys than usual.
     */
    private static JSONObject buildMonitorJson(String sceneName, DownloadInfo downloadInfo, BaseException baseException, int statusCode) {
        // One string serves as both the JSON key and the DownloadSettings key, so the per-download
        // setting with that name is copied under the same name.
        String extraId = decrypt_string.decrypt(new int[]{65170, 225, 247, 230, 230, 251, 252, 245, 205, 230, 243, 245});
        JSONObject jsonObj = new JSONObject();
        try {
            MonitorConfig monitorConfig = DownloadManager.getMonitorConfig();
            // A single fallback string stands in for every missing text value below, and for the
            // app fields when no MonitorConfig is registered.
            String fallback = decrypt_string.decrypt(new int[]{59414});
            String appId;
            String bucket;
            String channel;
            int versionCode;
            // Without a MonitorConfig, the app id, bucket and channel all use the fallback and the
            // version code is 0. With one, the bucket is derived from the app id through toBucket.
            if (monitorConfig != null) {
                appId = monitorConfig.getAppId();
                bucket = toBucket(appId);
                channel = monitorConfig.getChannel();
                versionCode = monitorConfig.getVersionCode();
            } else {
                appId = fallback;
                bucket = fallback;
                channel = fallback;
                versionCode = 0;
            }
            // Extra error detail is available only from ErrorDetailException; any other exception
            // type, or a null one, reports the fallback.
            String errorExtra = baseException instanceof ErrorDetailException ? ((ErrorDetailException) baseException).getErrorExtra() : fallback;
            jsonObj.put(decrypt_string.decrypt(new int[]{26355, 150, 133, 150, 157, 135, 172, 131, 146, 148, 150}), sceneName).put(decrypt_string.decrypt(new int[]{62504, 73, 88, 88, 119, 65, 76}), channel).put(decrypt_string.decrypt(new int[]{26734, 10, 11, 24, 7, 13, 11, 49, 7, 10}), appId).put(decrypt_string.decrypt(new int[]{37271, 243, 242, 225, 254, 244, 242, 200, 254, 243, 200, 231, 248, 228, 227, 241, 254, 239}), bucket).put(decrypt_string.decrypt(new int[]{33762, 151, 146, 134, 131, 150, 135, 189, 148, 135, 144, 145, 139, 141, 140}), versionCode).put(decrypt_string.decrypt(new int[]{27786, 238, 229, 253, 228, 230, 229, 235, 238, 213, 249, 254, 235, 254, 255, 249}), statusCode);
            if (downloadInfo != null) {
                // Copies the per-download setting named by extraId into the payload, so each
                // download reports its own configured value.
                jsonObj.put(extraId, DownloadSettings.forId(downloadInfo.getId()).getString(extraId));
                // Identity, location, timing and byte-count fields of the download are taken
                // directly from DownloadInfo.
                jsonObj.put(decrypt_string.decrypt(new int[]{53643, 239, 228, 252, 229, 231, 228, 234, 239, 212, 226, 239}), downloadInfo.getId()).put(decrypt_string.decrypt(new int[]{8326, 232, 231, 235, 227}), downloadInfo.getName()).put(decrypt_string.decrypt(new int[]{46109, 104, 111, 113}), downloadInfo.getUrl()).put(decrypt_string.decrypt(new int[]{42248, 123, 105, 126, 109, 87, 120, 105, 124, 96}), downloadInfo.getSavePath()).put(decrypt_string.decrypt(new int[]{50034, 22, 29, 5, 28, 30, 29, 19, 22, 45, 6, 27, 31, 23}), downloadInfo.getDownloadTime()).put(decrypt_string.decrypt(new int[]{807, 68, 82, 85, 120, 69, 94, 83, 66, 84}), downloadInfo.getCurBytes()).put(decrypt_string.decrypt(new int[]{40805, 17, 10, 17, 4, 9, 58, 7, 28, 17, 0, 22}), downloadInfo.getTotalBytes());
                // Booleans are written as 1 or 0 and enum statuses as ordinal(), so reordering
                // those enum constants changes the reported numbers. Null text fields become the
                // fallback. The backup URL index is -1 when there is no backup list, and the count
                // is 0 in that case.
                jsonObj.put(decrypt_string.decrypt(new int[]{10040, 86, 93, 76, 79, 87, 74, 83, 103, 73, 77, 89, 84, 81, 76, 65}), downloadInfo.getNetworkQuality()).put(decrypt_string.decrypt(new int[]{65358, 33, 32, 34, 55, 17, 57, 39, 40, 39}), !downloadInfo.isOnlyWifi() ? 0 : 1).put(decrypt_string.decrypt(new int[]{15014, 200, 195, 195, 194, 249, 206, 210, 210, 214, 213, 249, 194, 195, 193, 212, 199, 194, 195}), !downloadInfo.isNeedHttpsToHttpRetry() ? 0 : 1).put(decrypt_string.decrypt(new int[]{38276, 236, 240, 240, 244, 247, 219, 224, 225, 227, 246, 229, 224, 225, 219, 246, 225, 240, 246, 253, 219, 241, 247, 225, 224}), !downloadInfo.isHttpsToHttpRetryUsed() ? 0 : 1).put(decrypt_string.decrypt(new int[]{9098, 231, 238, 191}), downloadInfo.getMd5() == null ? fallback : downloadInfo.getMd5()).put(decrypt_string.decrypt(new int[]{33281, 98, 105, 116, 111, 106, 94, 98, 110, 116, 111, 117}), downloadInfo.getChunkCount()).put(decrypt_string.decrypt(new int[]{25034, 163, 185, 149, 172, 165, 184, 169, 175}), !downloadInfo.isForce() ? 0 : 1).put(decrypt_string.decrypt(new int[]{20806, 52, 35, 50, 52, 63, 25, 37, 41, 51, 40, 50}), downloadInfo.getRetryCount()).put(decrypt_string.decrypt(new int[]{30230, 117, 99, 100, 73, 100, 115, 98, 100, 111, 73, 98, 127, 123, 115}), downloadInfo.getCurRetryTime()).put(decrypt_string.decrypt(new int[]{11781, 107, 96, 96, 97, 90, 119, 96, 113, 119, 124, 90, 97, 96, 105, 100, 124}), !downloadInfo.isNeedRetryDelay() ? 0 : 1).put(decrypt_string.decrypt(new int[]{17761, 15, 4, 4, 5, 62, 19, 4, 20, 18, 4, 62, 7, 8, 19, 18, 21, 62, 2, 14, 15, 15, 4, 2, 21, 8, 14, 15}), !downloadInfo.isNeedReuseFirstConnection() ? 0 : 1).put(decrypt_string.decrypt(new int[]{1839, 75, 74, 73, 78, 90, 67, 91, 112, 71, 91, 91, 95, 112, 92, 74, 93, 89, 70, 76, 74, 112, 77, 78, 76, 68, 90, 95}), !downloadInfo.isNeedDefaultHttpServiceBackUp() ? 0 : 1).put(decrypt_string.decrypt(new int[]{6772, 6, 17, 0, 6, 13, 43, 16, 17, 24, 21, 13, 43, 7, 0, 21, 0, 1, 7}), downloadInfo.getRetryDelayStatus().ordinal()).put(decrypt_string.decrypt(new int[]{18684, 158, 157, 159, 151, 137, 140, 163, 137, 142, 144, 163, 137, 143, 153, 152}), !downloadInfo.isBackUpUrlUsed() ? 0 : 1).put(decrypt_string.decrypt(new int[]{33480, 172, 167, 191, 166, 164, 167, 169, 172, 151, 170, 177, 188, 173, 151, 173, 186, 186, 167, 186, 151, 186, 173, 188, 186, 177, 151, 187, 188, 169, 188, 189, 187}), downloadInfo.getByteInvalidRetryStatus().ordinal()).put(decrypt_string.decrypt(new int[]{31224, 158, 151, 138, 154, 145, 156, 156, 157, 150, 167, 144, 153, 150, 156, 148, 157, 138, 167, 139, 140, 153, 140, 141, 139}), downloadInfo.getAsyncHandleStatus().ordinal()).put(decrypt_string.decrypt(new int[]{5656, 118, 125, 125, 124, 71, 113, 118, 124, 125, 104, 125, 118, 124, 125, 118, 108, 71, 104, 106, 119, 123, 125, 107, 107}), !downloadInfo.isNeedIndependentProcess() ? 0 : 1).put(decrypt_string.decrypt(new int[]{54473, 161, 172, 168, 173, 150, 170, 166, 167, 167, 172, 170, 189, 160, 166, 167, 150, 172, 187, 187, 166, 187, 150, 164, 186, 174}), downloadInfo.getHeadConnectionException() != null ? downloadInfo.getHeadConnectionException() : fallback).put(decrypt_string.decrypt(new int[]{35318, 147, 142, 130, 132, 151}), downloadInfo.getExtra() != null ? downloadInfo.getExtra() : fallback).put(decrypt_string.decrypt(new int[]{28728, 89, 92, 92, 103, 84, 81, 75, 76, 93, 86, 93, 74, 103, 76, 87, 103, 75, 89, 85, 93, 103, 76, 89, 75, 83}), !downloadInfo.isAddListenerToSameTask() ? 0 : 1).put(decrypt_string.decrypt(new int[]{20339, 17, 18, 16, 24, 6, 3, 44, 6, 1, 31, 44, 16, 28, 6, 29, 7}), downloadInfo.getBackUpUrls() != null ? downloadInfo.getBackUpUrls().size() : 0).put(decrypt_string.decrypt(new int[]{51585, 226, 244, 243, 222, 227, 224, 226, 234, 244, 241, 222, 244, 243, 237, 222, 232, 239, 229, 228, 249}), downloadInfo.getBackUpUrls() != null ? downloadInfo.getCurBackUpUrlIndex() : -1).put(decrypt_string.decrypt(new int[]{36873, 111, 102, 123, 107, 96, 109, 109, 108, 103, 86, 124, 123, 101, 122}), downloadInfo.getForbiddenBackupUrls() != null ? downloadInfo.getForbiddenBackupUrls().toString() : fallback);
                String downloadId;
                // A null or empty task id is reported as the fallback rather than left out.
                if (TextUtils.isEmpty(downloadInfo.getTaskId())) {
                    downloadId = fallback;
                } else {
                    downloadId = downloadInfo.getTaskId();
                }
                jsonObj.put(decrypt_string.decrypt(new int[]{7542, 2, 23, 5, 29, 41, 31, 18}), downloadId);
                // URL parsing has its own try so that a failure here keeps the download fields
                // already written and still lets the error fields below be added.
                try {
                    String url = downloadInfo.getUrl();
                    String host;
                    String path;
                    String lastPathSegment;
                    if (TextUtils.isEmpty(url)) {
                        host = fallback;
                        path = fallback;
                        lastPathSegment = fallback;
                    } else {
                        Uri uri = Uri.parse(url);
                        host = uri.getHost();
                        path = uri.getPath();
                        lastPathSegment = uri.getLastPathSegment();
                        // Trims the file name off the path while keeping the trailing slash. For
                        // example, path "/a/b/file.apk" with last segment "file.apk" becomes
                        // "/a/b/".
                        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastPathSegment)) {
                            try {
                                path = path.substring(0, path.length() - lastPathSegment.length());
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                    }
                    jsonObj.put(decrypt_string.decrypt(new int[]{11653, 240, 247, 233, 218, 237, 234, 246, 241}), host).put(decrypt_string.decrypt(new int[]{1211, 206, 201, 215, 228, 203, 218, 207, 211}), path).put(decrypt_string.decrypt(new int[]{43695, 218, 221, 195, 240, 195, 206, 220, 219, 240, 223, 206, 219, 199, 240, 220, 202, 200, 194, 202, 193, 219}), lastPathSegment);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
            // The error fields sit outside the info branch, so they appear even when info is null:
            // code 0 and the fallback message when there is no exception.
            jsonObj.put(decrypt_string.decrypt(new int[]{52786, 87, 64, 64, 93, 64, 109, 81, 93, 86, 87}), baseException != null ? baseException.getErrorCode() : 0).put(decrypt_string.decrypt(new int[]{58077, 184, 175, 175, 178, 175, 130, 176, 174, 186}), baseException != null ? baseException.getErrorMessage() : fallback).put(decrypt_string.decrypt(new int[]{58094, 156, 139, 159, 155, 139, 157, 154, 177, 130, 129, 137}), errorExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Reports a failed or finished HTTP request for one download. The report happens only when the
     * download's monitor-type setting (default 0) is positive and the URL is non-empty. The status
     * code comes from the connection and defaults to -1 when there is no connection or reading it
     * throws.
     */
    public static void reportNetworkError(@Nullable HttpConnection httpConnection, String url, String ip, long downloadBytes, String extra, int retryTimes, IOException e, DownloadInfo downloadInfo) {
        String statusCodeKey = decrypt_string.decrypt(new int[]{47921, 66, 84, 69, 69, 88, 95, 86, 110, 69, 80, 86});
        if (downloadInfo == null) {
            return;
        }
        DownloadSettings settings = DownloadSettings.forId(downloadInfo.getId());
        // This setting also picks the route at the end: 1 for report, 2 for onMonitor, 3 for both.
        int monitorType = settings.getInt(decrypt_string.decrypt(new int[]{61403, 182, 180, 181, 178, 175, 180, 169, 132, 191, 180, 172, 181, 183, 180, 186, 191, 132, 184, 180, 181, 181, 190, 184, 175}), 0);
        if (monitorType <= 0) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            int statusCode = -1;
            String label;
            if (httpConnection != null) {
                try {
                    statusCode = httpConnection.getResponseCode();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            // Only a DefaultCallback connection supplies a label; otherwise it stays null and
            // putOpt leaves it out.
            if (httpConnection instanceof DefaultCallback) {
                label = ((DefaultCallback) httpConnection).getLabel();
            } else {
                label = null;
            }
            // errDesc2 starts as a fixed string that is passed to checkError. It is reported as
            // the extra description unless an ErrorDetailException replaces it with its own
            // detail.
            String errDesc2 = decrypt_string.decrypt(new int[]{11858});
            String errDesc = null;
            // Responses from 200 to 399 skip this block and are reported with their own code. For
            // failures during a retry (getCurRetryTime non-zero), the report is dropped when the
            // stored HTTP status is also outside 200 to 399. For example, a stored 404 with a
            // current -1 sends nothing, while a stored 200 lets the report continue.
            if (statusCode < 200 || statusCode >= 400) {
                if (downloadInfo.getCurRetryTime() != 0) {
                    int httpStatusCode = downloadInfo.getHttpStatusCode();
                    if (httpStatusCode < 200 || httpStatusCode >= 400) {
                        return;
                    }
                }
                // With an IOException present, an unavailable network forces code 1049. Otherwise
                // checkError is expected to throw a BaseException whose code and message replace
                // the status code. If it returns normally, the earlier status code is kept and no
                // message is added.
                if (e != null) {
                    if (!DownloadUtils.isNetworkAvailable(DownloadManager.getAppContext())) {
                        statusCode = 1049;
                    } else {
                        try {
                            DownloadUtils.checkError((Throwable) e, errDesc2);
                        } catch (BaseException e2) {
                            statusCode = e2.getErrorCode();
                            errDesc = e2.getErrorMessage();
                            if (e2 instanceof ErrorDetailException) {
                                errDesc2 = ((ErrorDetailException) e2).getErrorExtra();
                            }
                        }
                    }
                }
            }
            // Same path trimming as in buildMonitorJson; here a failed substring is ignored
            // without printing.
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();
            String lastSegment = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(lastSegment)) {
                try {
                    path = path.substring(0, path.length() - lastSegment.length());
                } catch (Throwable th2) {
                }
            }
            JSONObject jsonObj = new JSONObject();
            try {
                // Copies the per-download setting whose name is statusCodeKey under the same name,
                // so each download reports its own configured value.
                jsonObj.put(statusCodeKey, settings.getString(statusCodeKey));
                jsonObj.put(decrypt_string.decrypt(new int[]{53273, 108, 107, 117, 70, 113, 118, 106, 109}), host);
                // putOpt leaves out a null ip or label, whereas put is used for fields that are
                // always present.
                jsonObj.putOpt(decrypt_string.decrypt(new int[]{63546, 82, 85, 73, 78, 101, 83, 74}), ip);
                jsonObj.putOpt(decrypt_string.decrypt(new int[]{60268, 4, 3, 31, 24, 51, 30, 9, 13, 0, 51, 5, 28}), label);
                jsonObj.put(decrypt_string.decrypt(new int[]{45652, 33, 38, 56, 11, 36, 53, 32, 60}), path).put(decrypt_string.decrypt(new int[]{39159, 130, 133, 155, 168, 155, 150, 132, 131, 168, 135, 150, 131, 159, 168, 132, 146, 144, 154, 146, 153, 131}), lastSegment).put(decrypt_string.decrypt(new int[]{29648, 190, 181, 164, 143, 188, 185, 178}), retryTimes).put(decrypt_string.decrypt(new int[]{40316, 31, 19, 18, 18, 25, 31, 8, 35, 8, 5, 12, 25}), extra).put(decrypt_string.decrypt(new int[]{24613, 86, 81, 68, 81, 80, 86, 122, 70, 74, 65, 64}), statusCode).put(decrypt_string.decrypt(new int[]{12335, 93, 74, 94, 90, 74, 92, 91, 112, 67, 64, 72}), errDesc2);
                // The error message is added only when checkError produced one, and it is
                // truncated to a length taken from settings, 500 by default.
                if (errDesc != null) {
                    int msgMaxLength = settings.getInt(decrypt_string.decrypt(new int[]{46055, 130, 159, 132, 130, 151, 147, 142, 136, 137, 184, 138, 148, 128, 184, 139, 130, 137, 128, 147, 143}), 500);
                    jsonObj.put(decrypt_string.decrypt(new int[]{5649, 116, 99, 99, 126, 99, 78, 124, 98, 118}), DownloadUtils.truncate(errDesc, msgMaxLength));
                }
                // A JSONException stops the remaining puts and is only printed, so a partial
                // object is still sent below.
                jsonObj.put(decrypt_string.decrypt(new int[]{57995, 232, 228, 229, 229, 238, 232, 255, 212, 255, 226, 230, 238}), downloadBytes).put(decrypt_string.decrypt(new int[]{50120, 184, 163, 175, 151, 166, 169, 165, 173}), downloadInfo.getPackageName()).put(decrypt_string.decrypt(new int[]{32517, 107, 100, 104, 96}), downloadInfo.getTitle());
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            // The event name is fixed for network errors. Routing uses the monitor type read at
            // the start: 1 or 3 sends to report, and 2 or 3 sends to onMonitor.
            String scene = decrypt_string.decrypt(new int[]{42518, 114, 121, 97, 120, 122, 121, 119, 114, 73, 117, 121, 120, 120, 115, 117, 98});
            if (monitorType == 1 || monitorType == 3) {
                MonitorListener sdkMonitor = DownloadManager.getMonitorListener();
                if (sdkMonitor != null) {
                    sdkMonitor.report(scene, jsonObj, null, null);
                }
            }
            if (monitorType == 2 || monitorType == 3) {
                DownloadManager.getMonitorListener().onMonitor(downloadInfo.getId(), scene, jsonObj);
            }
        } catch (Throwable th3) {
            th3.printStackTrace();
        }
    }

    /**
     * Sends a scene event using its own monitor-type setting. isPeak becomes buildAndSendEvent's
     * isOnce flag, so the read, write and buffer ratios are added only for such calls. No ip or
     * extra is passed, so putOpt leaves those keys out.
     */
    public static void reportWithScene(DownloadSettings downloadSettings, DownloadInfo downloadInfo, String url, HttpResponse httpResponse, boolean isComplete, boolean isPaused, BaseException baseException, long fileSize, long duration, boolean isPeak, long readInterval, long writeInterval, long writeBufferInterval, JSONObject extraValues) {
        buildAndSendEvent(decrypt_string.decrypt(new int[]{42185, 173, 166, 190, 167, 165, 166, 168, 173, 150, 160, 166}), downloadSettings.getInt(decrypt_string.decrypt(new int[]{22482, 191, 189, 188, 187, 166, 189, 160, 141, 182, 189, 165, 188, 190, 189, 179, 182, 141, 187, 189})), downloadSettings, downloadInfo, url, null, null, httpResponse, isComplete, isPaused, baseException, fileSize, duration, isPeak, readInterval, writeInterval, writeBufferInterval, null);
    }

    /**
     * Sends a scene event with a different event name and setting key. isContinue is passed as
     * isComplete, isPaused and isOnce are false, and the intervals are -1, so the interval ratios
     * are never added.
     */
    public static void reportSceneEvent(DownloadSettings downloadSettings, DownloadInfo downloadInfo, String url, String ip, String extra, boolean isContinue, HttpResponse httpResponse, BaseException baseException, long fileSize, long duration) {
        buildAndSendEvent(decrypt_string.decrypt(new int[]{59844, 183, 161, 163, 169, 161, 170, 176, 155, 173, 171}), downloadSettings.getInt(decrypt_string.decrypt(new int[]{12137, 4, 6, 7, 0, 29, 6, 27, 54, 26, 12, 14, 4, 12, 7, 29, 54, 0, 6})), downloadSettings, downloadInfo, url, ip, extra, httpResponse, isContinue, false, baseException, fileSize, duration, false, -1L, -1L, -1L, null);
    }

    /**
     * Builds and routes one scene event. It returns early when the monitor type or the duration is
     * not positive; the duration check also keeps the divisions below away from zero. The result
     * code is 1 when complete, otherwise 2 when paused, otherwise the exception's code (or 1049
     * when the network is unavailable), and otherwise 0. isComplete wins over isPaused.
     */
    private static void buildAndSendEvent(String eventTag, int monitorType, DownloadSettings downloadSettings, DownloadInfo downloadInfo, String urlStr, String ip, String extra, HttpResponse httpResponse, boolean isComplete, boolean isPaused, BaseException baseException, long fileSize, long duration, boolean isOnce, long readInterval, long writeInterval, long writeBufferInterval, JSONObject extraValues) {
        String label;
        int responseMode;
        int rangeHeaderMode;
        String statusCodeKey = decrypt_string.decrypt(new int[]{45928, 27, 13, 28, 28, 1, 6, 15, 55, 28, 9, 15});
        if (monitorType <= 0) {
            return;
        }
        if (duration <= 0) {
            return;
        }
        try {
            Uri uri = Uri.parse(urlStr);
            String host2 = uri.getHost();
            String path2 = uri.getPath();
            String lastSegment = uri.getLastPathSegment();
            if (!TextUtils.isEmpty(path2) && !TextUtils.isEmpty(lastSegment)) {
                try {
                    path2 = path2.substring(0, path2.length() - lastSegment.length());
                } catch (Throwable th) {
                }
            }
            int result = 0;
            String errDesc2 = null;
            if (isComplete) {
                result = 1;
            } else if (isPaused) {
                result = 2;
            } else if (baseException != null) {
                result = !DownloadUtils.isNetworkAvailable(DownloadManager.getAppContext()) ? 1049 : baseException.getErrorCode();
                errDesc2 = baseException.getErrorMessage();
            }
            JSONObject jsonObj = new JSONObject();
            // responseMode is -1 without a response, 0 for DefaultHttpResponse and 1 for any other
            // HttpResponse. rangeHeaderMode is -1 when the header is absent or empty. Otherwise it
            // is 1 if the lower-cased header contains a fixed substring, and 0 if not.
            rangeHeaderMode = -1;
            if (httpResponse == null) {
                responseMode = -1;
                label = "";
            } else {
                responseMode = httpResponse instanceof DefaultHttpResponse ? 0 : 1;
                String rangeHeader = httpResponse.getHeader(decrypt_string.decrypt(new int[]{39348, 236, 153, 247, 213, 215, 220, 209}));
                if (!TextUtils.isEmpty(rangeHeader)) {
                    rangeHeaderMode = rangeHeader.toLowerCase().contains(decrypt_string.decrypt(new int[]{38277, 237, 236, 241})) ? 1 : 0;
                }
                // When a settings flag (default 1) is 1 and the download neither completed nor
                // paused, a DefaultCallback response writes its own fields into jsonObj first. Any
                // puts below that use the same keys then overwrite them.
                if (downloadSettings.getInt(decrypt_string.decrypt(new int[]{32935, 202, 200, 201, 206, 211, 200, 213, 248, 212, 203, 198}), 1) == 1 && !isComplete && !isPaused && (httpResponse instanceof DefaultCallback)) {
                    ((DefaultCallback) httpResponse).onResult(jsonObj, true);
                }
                label = httpResponse instanceof DefaultCallback ? ((DefaultCallback) httpResponse).getCategory() : "";
            }
            // Converts bytes to MiB; for example, 5242880 bytes gives 5.0.
            double fileSizeMb = fileSize / 1048576.0d;
            double durationNanos = duration;
            // Treats duration as nanoseconds and converts it to seconds; for example, 2500000000
            // gives 2.5.
            double fileDuration = durationNanos / TimeUnit.SECONDS.toNanos(1L);
            jsonObj.put(statusCodeKey, downloadSettings.getString(statusCodeKey));
            jsonObj.put(decrypt_string.decrypt(new int[]{33821, 104, 111, 113, 66, 117, 114, 110, 105}), host2);
            jsonObj.putOpt(decrypt_string.decrypt(new int[]{61309, 21, 18, 14, 9, 34, 20, 13}), ip);
            jsonObj.putOpt(decrypt_string.decrypt(new int[]{17226, 34, 37, 57, 62, 21, 56, 47, 43, 38, 21, 35, 58}), extra);
            jsonObj.put(decrypt_string.decrypt(new int[]{31537, 68, 67, 93, 110, 65, 80, 69, 89}), path2).put(decrypt_string.decrypt(new int[]{58559, 202, 205, 211, 224, 211, 222, 204, 203, 224, 207, 222, 203, 215, 224, 204, 218, 216, 210, 218, 209, 203}), lastSegment).put(decrypt_string.decrypt(new int[]{26589, 179, 184, 169, 130, 177, 180, 191}), responseMode).put(decrypt_string.decrypt(new int[]{29696, 104, 105, 116, 95, 99, 100, 110, 95, 99, 97, 99, 104, 101}), rangeHeaderMode).put(decrypt_string.decrypt(new int[]{39599, 220, 219, 206, 219, 218, 220, 240, 204, 192, 203, 202}), result).put(decrypt_string.decrypt(new int[]{10289, 67, 84, 64, 68, 84, 66, 69, 110, 93, 94, 86}), label);
            if (errDesc2 != null) {
                String msgMaxLengthKey = decrypt_string.decrypt(new int[]{13468, 249, 228, 255, 249, 236, 232, 245, 243, 242, 195, 241, 239, 251, 195, 240, 249, 242, 251, 232, 244});
                int msgMaxLength = downloadSettings.getInt(msgMaxLengthKey, 500);
                String str = decrypt_string.decrypt(new int[]{53724, 185, 174, 174, 179, 174, 131, 177, 175, 187});
                String message = DownloadUtils.truncate(errDesc2, msgMaxLength);
                jsonObj.put(str, message);
            }
            jsonObj.put(decrypt_string.decrypt(new int[]{37099, 143, 132, 156, 133, 135, 132, 138, 143, 180, 152, 142, 136}), fileDuration);
            jsonObj.put(decrypt_string.decrypt(new int[]{45229, 201, 194, 218, 195, 193, 194, 204, 201, 242, 192, 207}), fileSizeMb);
            // Speed in MiB per second, for example 5.0 / 2.5 = 2.0. It is written only when the
            // duration in seconds is positive.
            if (fileDuration > 0.0d) {
                jsonObj.put(decrypt_string.decrypt(new int[]{5881, 157, 150, 142, 151, 149, 150, 152, 157, 166, 138, 137, 156, 156, 157}), fileSizeMb / fileDuration);
            }
            // Each interval is divided by the raw duration, giving its share of the total time.
            // For example, a read interval of 1000000000 against a duration of 2500000000 gives
            // 0.4.
            if (isOnce) {
                jsonObj.put(decrypt_string.decrypt(new int[]{38441, 91, 94, 118, 91, 76, 72, 77, 118, 93, 64, 68, 76}), readInterval / durationNanos);
                jsonObj.put(decrypt_string.decrypt(new int[]{39971, 81, 84, 124, 84, 81, 74, 87, 70, 124, 87, 74, 78, 70}), writeInterval / durationNanos);
                jsonObj.put(decrypt_string.decrypt(new int[]{4767, 237, 232, 192, 236, 230, 241, 252, 192, 235, 246, 242, 250}), writeBufferInterval / durationNanos);
            }
            jsonObj.put(decrypt_string.decrypt(new int[]{8274, 34, 57, 53, 13, 60, 51, 63, 55}), downloadInfo.getPackageName()).put(decrypt_string.decrypt(new int[]{9412, 170, 165, 169, 161}), downloadInfo.getTitle());
            // Sending has its own try so that a failure in one receiver is printed here and does
            // not reach the outer handler.
            try {
                if (monitorType == 1 || monitorType == 3) {
                    MonitorListener sdkMonitor = DownloadManager.getMonitorListener();
                    if (sdkMonitor != null) {
                        sdkMonitor.report(eventTag, jsonObj, null, null);
                    }
                }
                // Routing matches reportNetworkError: 1 or 3 sends to report, 2 or 3 sends to
                // onMonitor, and any other positive value sends nothing.
                if (monitorType == 2 || monitorType == 3) {
                    DownloadManager.getMonitorListener().onMonitor(downloadInfo.getId(), eventTag, jsonObj);
                }
            } catch (Throwable th3) {
                th3.printStackTrace();
            }
        } catch (Throwable th4) {
            th4.printStackTrace();
        }
    }

    /**
     * Sends the joined segment list together with the current and total byte counts, and it sends
     * them only through onMonitor. No monitor-type setting is checked, and nothing is sent when
     * DownloadManager has no listener.
     */
    public static void reportChunkStatus(DownloadInfo downloadInfo, List<Segment> segments) {
        String str = decrypt_string.decrypt(new int[]{14857, 122, 108, 110, 100, 108, 103, 125, 122, 86, 108, 123, 123, 102, 123});
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[]{11040, 83, 69, 71, 77, 69, 78, 84, 83}), Segment.joinSegments(segments));
            jsonObject.put(decrypt_string.decrypt(new int[]{42599, 4, 18, 21, 56, 5, 30, 19, 2, 20}), downloadInfo.getCurBytes());
            jsonObject.put(decrypt_string.decrypt(new int[]{13965, 249, 226, 249, 236, 225, 210, 239, 244, 249, 232, 254}), downloadInfo.getTotalBytes());
            MonitorListener monitorListener = DownloadManager.getMonitorListener();
            if (monitorListener != null) {
                monitorListener.onMonitor(downloadInfo.getId(), str, jsonObject);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
