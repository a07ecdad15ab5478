/*
 * Fills report JSON objects with download progress, ad record, network, device and installer
 * details for a download. fillFullInfo and fillStatusInfo both start with fillDownloadInfo and
 * then add fields from the ad record found through AdDownloadManager; fillFullInfo ends by calling
 * fillAdInfo. fillStatusInfo also changes shared state: it raises the record's pause count and
 * saves it through DownloadRecordStore, so each call counts as one more pause. Most keys are
 * decoded on every call through decrypt_string.decrypt, and boolean states are mostly written as 1
 * for true and 2 for false.
 */
package com.ss.android.downloadlib.ads;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.addownload.model.DownloadRecordStore;
import com.ss.android.socialbase.appdownloader.InstallHelper;
import com.ss.android.socialbase.appdownloader.PackageUtils.AppInfo;
import com.ss.android.socialbase.appdownloader.environment.DeviceStateChecker;
import com.ss.android.socialbase.appdownloader.PackageUtils;
import com.ss.android.socialbase.appdownloader.environment.RomUtils;
import com.ss.android.socialbase.appdownloader.notification.NotificationPermissionHelper;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 下载json补充信息工具类
 */
public class DownloadJsonHelper {

    /**
     * 补充下载静态数据
     */
    public static void fillDownloadInfo(DownloadInfo info, JSONObject data) {
        // Any failure inside this block skips every field after it, and the caught exception is
        // only printed. A null data throws on the first putOpt and is handled the same way, so
        // nothing is written. putOpt leaves out null values such as a missing title or save path.
        try {
            // With a null info, only the three device-state fields at the end of the try block are
            // written.
            if (info != null) {
                // 下载大小
                data.putOpt(decrypt_string.decrypt(new int[]{22578,70,93,70,83,94,109,80,75,70,87,65}), info.getTotalBytes());
                // 当前下载字节
                data.putOpt(decrypt_string.decrypt(new int[]{14010,217,207,200,229,216,195,206,223,201}), info.getCurBytes());
                // 下载分段数量
                data.putOpt(decrypt_string.decrypt(new int[]{35392,35,40,53,46,43,31,35,47,53,46,52}), info.getChunkCount());
                // 下载标题
                data.putOpt(decrypt_string.decrypt(new int[]{60236,45,60,60,19,34,45,33,41}), info.getTitle());
                // 网络质量状态
                data.putOpt(decrypt_string.decrypt(new int[]{36509,243,248,233,234,242,239,246,194,236,232,252,241,244,233,228}), info.getNetworkQuality());
                // 下载存储路径
                data.putOpt(decrypt_string.decrypt(new int[]{48820,199,213,194,209,235,196,213,192,220}), info.getSavePath());
                // 下载文件名称
                data.putOpt(decrypt_string.decrypt(new int[]{37441,39,40,45,36,30,47,32,44,36}), info.getName());
                // 下载真实的状态
                data.putOpt(decrypt_string.decrypt(new int[]{42819,39,44,52,45,47,44,34,39,28,48,55,34,55,54,48}), info.getRealStatus());
                // Looked up by download id. A missing ad record only leaves out the two record
                // fields below.
                AdDownloadInfo2 downloadInfo = AdDownloadManager.getInstance().getAdDownloadInfo(info.getId());
                if (downloadInfo != null) {
                    // The raw stored duration goes here, while fillStatusInfo writes the current
                    // time minus this same value under its own key.
                    data.putOpt(decrypt_string.decrypt(new int[]{24250,217,214,211,217,209,229,222,213,205,212,214,213,219,222,229,206,211,215,223}), downloadInfo.getLastDuration());
                    data.putOpt(decrypt_string.decrypt(new int[]{49562,249,246,243,249,241,197,254,245,237,244,246,245,251,254,197,233,243,224,255}), downloadInfo.getMaxSpeed());
                }
            }
            // 是否允许通知
            data.putOpt(decrypt_string.decrypt(new int[]{34875,75,94,73,86,82,72,72,82,84,85,100,85,84,79,82,93,82,88,90,79,82,84,85}), NotificationPermissionHelper.areNotificationsEnabled2() ? 1 : 2);
            // 当前是否有网络
            data.putOpt(decrypt_string.decrypt(new int[]{62711,153,146,131,128,152,133,156,168,150,129,150,158,155,150,149,155,146}), DownloadUtils.isNetworkAvailable(DownloadGlobals.getContext()) ? 1 : 2);
            // 是否当前处于wifi环境
            data.putOpt(decrypt_string.decrypt(new int[]{52413,211,216,201,202,210,207,214,226,212,206,226,202,212,219,212}), DownloadUtils.isWifiConnected(DownloadGlobals.getContext()) ? 1 : 2);
        }catch (Exception e) {
            // The exception is not rethrown, so the caller keeps whatever fields were written
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * 补充下载状态
     */
    public static void fillFullInfo(DownloadInfo info, JSONObject data) {
        // Throwable is caught here, not just Exception, so even errors from the record lookup or
        // fillAdInfo end in a printed trace.
        try {
            fillDownloadInfo(info, data);

            // If no ad record matches this info, data keeps only what fillDownloadInfo wrote.
            AdDownloadInfo2 downloadInfo = AdDownloadManager.getInstance().getAdDownloadInfo(info);
            if (downloadInfo == null) {
                return;
            }
            // 是否是自动下载
            data.put(decrypt_string.decrypt(new int[]{19747,74,80,124,86,83,71,66,87,70,124,71,76,84,77,79,76,66,71}), downloadInfo.isAutoDownload() ? 1 : 2);
            // 更新广告属性
            fillAdInfo(downloadInfo, data);
        }  catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 补充下载回调状态
     */
    public static void fillStatusInfo(DownloadInfo info, JSONObject data) {
        // Unlike fillDownloadInfo, a null data returns before any lookup. That matters here
        // because later steps also change saved state.
        if (data == null) {
            return;
        }
        // Without an ad record nothing is written and the pause count stays unchanged.
        AdDownloadInfo2 downloadInfo = AdDownloadManager.getInstance().getAdDownloadInfo(info);
        if (downloadInfo == null) {
            return;
        }
        try {
            // Max speed and the byte counts from fillDownloadInfo are written again below under
            // this method's own keys.
            fillDownloadInfo(info, data);

            // 本次下载持续时间
            data.putOpt(decrypt_string.decrypt(new int[]{23792,132,153,157,149,175,145,150,132,149,130,175,147,156,153,147,155}), System.currentTimeMillis() - downloadInfo.getLastDuration());
            // 最大下载速度
            data.putOpt(decrypt_string.decrypt(new int[]{3637,86,89,92,86,94,106,81,90,66,91,89,90,84,81,106,70,92,79,80}), downloadInfo.getMaxSpeed());
            // 当前下载字节
            data.putOpt(decrypt_string.decrypt(new int[]{13264,180,191,167,190,188,191,177,180,143,188,181,190,183,164,184}), info.getCurBytes());
            // 下载大小
            data.putOpt(decrypt_string.decrypt(new int[]{61119,219,208,200,209,211,208,222,219,224,222,207,212,224,204,214,197,218}), info.getTotalBytes());

            // Every call raises the pause count before it is written, so the reported count
            // includes this call. Calling this twice for one event counts it twice.
            downloadInfo.incrementPauseCount();
            // The count is saved before the remaining fields. A later failure therefore still
            // leaves the new count stored. The rate written after it is curBytes divided by
            // totalBytes: for example, 25 of 100 bytes gives 0.25. It is 0 when curBytes is
            // negative or totalBytes is not positive, which also avoids dividing by zero.
            DownloadRecordStore.getInstance().saveRecord(downloadInfo);
            // 设置暂停次数
            data.put(decrypt_string.decrypt(new int[]{57826,129,142,139,129,137,189,146,131,151,145,135,189,150,139,143,135,145}), downloadInfo.getPauseCount());
            // 获取下载大小
            long totalBytes = info.getTotalBytes();
            // 获取当前下载字节
            long curBytes = info.getCurBytes();
            // 计算下载百分比
            double downRate = (curBytes < 0 || totalBytes <= 0 ? 0 : ((double)curBytes / totalBytes));
            // 设置下载百分比
            data.put(decrypt_string.decrypt(new int[]{17663,155,144,136,145,147,144,158,155,160,143,154,141,156,154,145,139}), downRate);


            // 下载真实的状态
            data.put(decrypt_string.decrypt(new int[]{30859,239,228,252,229,231,228,234,239,212,248,255,234,255,254,248}), info.getRealStatus());
            // 获取当前时间
            long curTime = System.currentTimeMillis();
            // 记录持续时间
            long startTime = downloadInfo.getStartTime();
            // A start time of zero or less counts as unset, and its key is left out. Otherwise the
            // key holds the elapsed time: for example, a start of 1000 and a current time of 5000
            // gives 4000.
            if (startTime > 0) {
                data.put(decrypt_string.decrypt(new int[]{42871,3,30,26,18,40,17,5,24,26,40,4,3,22,5,3,40,19,24,0,25,27,24,22,19}), curTime - startTime);
            }
            long endTime = downloadInfo.getEndTime();
            // The same rule applies to the end time: a non-positive value leaves the key out, and
            // otherwise the current time minus it is written.
            if (endTime > 0) {
                data.put(decrypt_string.decrypt(new int[]{47982,26,7,3,11,49,8,28,1,3,49,10,1,25,0,2,1,15,10,49,28,11,29,27,3,11}), curTime - endTime);
            }

            // 设置下载进度条
            data.putOpt(decrypt_string.decrypt(new int[]{30953,143,136,128,133,182,154,157,136,157,156,154}), downloadInfo.getProgress());
            // 下载落地页
            data.putOpt(decrypt_string.decrypt(new int[]{37887,153,158,150,147,160,146,140,152}), downloadInfo.getAppLink());
            // 下载总点击次数
            data.put(decrypt_string.decrypt(new int[]{15668,80,91,67,90,88,91,85,80,107,82,85,93,88,81,80,107,64,93,89,81,71}), downloadInfo.getClickCount());
            // 是否允许通知
            data.put(decrypt_string.decrypt(new int[]{15414,85,87,88,105,69,94,89,65,105,88,89,66,95,80,95,85,87,66,95,89,88}), NotificationPermissionHelper.areNotificationsEnabled2() ? 1 : 2);

            // These three timing values are copied from DownloadInfo as they are.
            data.put(decrypt_string.decrypt(new int[]{2801,151,152,131,130,133,174,130,129,148,148,149,174,133,152,156,148}), info.getFirstSpeedTime());
            data.put(decrypt_string.decrypt(new int[]{14477,236,225,225,210,238,226,227,227,232,238,249,210,249,228,224,232}), info.getAllConnectTime());
            data.put(decrypt_string.decrypt(new int[]{20695,179,184,160,185,187,184,182,179,136,167,165,178,167,182,165,178,136,163,190,186,178}), info.getDownloadPrepareTime());
            // The total is the real download time plus the connect and prepare times: for example,
            // 300 + 50 + 20 gives 370.
            data.put(decrypt_string.decrypt(new int[]{35222,242,249,225,248,250,249,247,242,201,226,255,251,243}), info.getRealDownloadTime() + info.getAllConnectTime() + info.getDownloadPrepareTime());
        } catch (Throwable e) {
            // Caught here, a failure still leaves the incremented pause count saved and the
            // earlier fields in data.
            e.printStackTrace();
        }
    }

    /**
     * 补充广告属性
     */
    public static void fillAdInfo(AdDownloadInfo2 downloadInfo, JSONObject data) {
        // Both null checks return silently, leaving data untouched.
        if (data == null) {
            return;
        }
        if (downloadInfo == null) {
            return;
        }
        // Unlike the other flags, the patch flag is written as 1 or 0, not 1 or 2.
        try {
            // 是否差量包更新
            data.put(decrypt_string.decrypt(new int[]{38300,245,239,195,236,253,232,255,244,195,253,236,236,240,229,195,244,253,242,248,240,249,248}), downloadInfo.isPatchApply() ? 1 : 0);
            // 应用的安装包类型
            data.put(decrypt_string.decrypt(new int[]{52909,194,223,196,202,196,195,242,192,196,192,200,242,217,212,221,200}), downloadInfo.getMimeType());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加网络环境信息
     * @param data json数据体
     * @param downloadId 下载id
     */
    public static void fillNetworkInfo(JSONObject data, int downloadId) {
        // This value serves two purposes below: it replaces pattern matches in the key, and it
        // separates version code from version name in the value. It is computed before the null
        // check.
        String defaultValue = decrypt_string.decrypt(new int[]{4955,4});
        // A null data returns before the per-download settings are read.
        if (data == null) {
            return;
        }

        // 需要下载的配置信息
        DownloadSettings downloadSettings = DownloadSettings.forId(downloadId);
        // 获取需要检测的配置数据
        JSONArray findConfigItemArray = downloadSettings.getJsonArray(decrypt_string.decrypt(new int[]{6394,155,146,165,136,159,138,149,136,142,165,153,149,148,156,147,157}));
        // Each entry of the settings array is looked up as an app through PackageUtils, and
        // entries without app info are skipped. The key is the entry with regex matches replaced
        // by defaultValue, and the value is versionCode, then defaultValue, then versionName. A
        // throw ends the loop and skips the remaining entries.
        try {
            if (findConfigItemArray !=  null) {
                for (int i=0;i<findConfigItemArray.length();i++) {
                    String findConfigItem = findConfigItemArray.getString(i);
                    AppInfo appInfo = PackageUtils.getAppInfo(findConfigItem);
                    if (appInfo == null) {
                        continue;
                    }
                    // 将得到的数据放入到json数据体中
                    data.put(findConfigItem.replaceAll(decrypt_string.decrypt(new int[]{37170,110,28}), defaultValue), appInfo.getVersionCode() + defaultValue + appInfo.getVersionName());
                }
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
        // This step has its own try, so a failure in the settings loop does not stop the
        // install-permission field from being written.
        try {
            // 当前是否允许安装未知来源
            data.put(decrypt_string.decrypt(new int[]{54739,186,160,140,166,189,184,189,188,164,189,140,160,188,166,161,176,182,140,182,189,178,177,191,182,183}), InstallHelper.isInstallAllowed(DownloadManager.getAppContext()) ? 1 : 2);
        } catch (Throwable ignored) {
            // 失败时不写入该字段
        }
    }

    /**
     * 填充应用信息数据体
     * @param jsonObject    数据体
     * @param downloadInfo  下载属性
     */
    public static JSONObject addAppInfo(@NonNull JSONObject jsonObject, AdDownloadInfo downloadInfo){
        // The value joins the package name with a fixed second part through
        // AdEventUtils.joinParts.
        String value = AdEventUtils.joinParts(new String[]{downloadInfo.getPackageName(), decrypt_string.decrypt(new int[]{6594,173,178,167,172,157,183,176,174,157,172,173,182,157,167,186,171,177,182})});
        AdEventUtils.putSafe(jsonObject, decrypt_string.decrypt(new int[]{20825,54,41,60,55,6,44,43,53}), value);
        // The same object that was passed in is returned, so calls can be chained.
        return jsonObject;
    }

    /**
     * 填充设备信息状态
     * @param data 数据体
     */
    public static void fillDeviceInfo(@NonNull JSONObject data) {
        // The two install-permission checks, canInstallUnknownSources and isInstallAllowed, are
        // written under separate keys. putOpt leaves out null names or versions from RomUtils and
        // DeviceStateChecker.
        try {
            // 厂商名称
            data.putOpt(decrypt_string.decrypt(new int[]{41841,25,16,3,28,30,31,8,46,16,1,24,46,7,20,3,2,24,30,31}), RomUtils.getManufacturer());
            // 当前版本
            data.putOpt(decrypt_string.decrypt(new int[]{32016,120,113,98,125,127,126,105,79,98,117,124,117,113,99,117,79,100,105,96,117}), RomUtils.getRomVersion());
            // 品牌
            data.putOpt(decrypt_string.decrypt(new int[]{17713,89,80,67,92,94,95,72,110,83,68,88,93,85,110,71,84,67,66,88,94,95}), RomUtils.getRomName2());
            // 是否允许安装未知来源
            data.putOpt(decrypt_string.decrypt(new int[]{51707,139,142,137,158,164,150,148,159,158}), InstallHelper.canInstallUnknownSources(DownloadGlobals.getContext()) ? 1 : 2);
            // 是否非标准rom
            data.putOpt(decrypt_string.decrypt(new int[]{57213,13,8,15,24,34,16,18,25,24,34,24,19,28,31,17,24}), DeviceStateChecker.isNonstandardRom() ? 1 : 2);
            // 型号
            data.putOpt(decrypt_string.decrypt(new int[]{52208,152,145,130,157,159,158,137,175,134,149,130,131,153,159,158}), DeviceStateChecker.getModel());
            // 当前是否允许安装未知来源
            data.putOpt(decrypt_string.decrypt(new int[]{9252,84,81,86,65,123,65,74,76,69,74,71,65,64,123,73,75,64,65}), InstallHelper.isInstallAllowed(DownloadGlobals.getContext()) ? 1 : 2);
            // 是否非沙盒环境
            data.putOpt(decrypt_string.decrypt(new int[]{53539,83,86,81,70,124,70,77,75,66,77,64,70,71,124,78,76,71,70,124,70,77,66,65,79,70}), DeviceStateChecker.isNotSandboxed() ? 1 : 2);
        }catch (Exception e) {
            // The exception is printed, not rethrown, so fields written before the failure stay in
            // data.
            e.printStackTrace();
        }
    }

    /**
     * 添加安装器相关数据
     * @param extJson 数据体
     * @param unityAdModel 广告数据
     */
    public static JSONObject addSdkInfo(@NonNull JSONObject extJson, AdDownloadInfo unityAdModel){
        // 当前设备调起包名
        AdEventUtils.putSafe(extJson, RomUtils.getRomName().replaceAll(decrypt_string.decrypt(new int[]{34607,115,1}), decrypt_string.decrypt(new int[]{33122,61})) + decrypt_string.decrypt(new int[]{11655,167,241,226,245,244,238,232,233,196,232,227,226}), AdEventUtils.getApkVersionCode(DownloadGlobals.getContext(), RomUtils.getRomName()));
        // 当前安装器状态
        AdEventUtils.putSafe(extJson, RomUtils.getRomName().replaceAll(decrypt_string.decrypt(new int[]{34607,115,1}), decrypt_string.decrypt(new int[]{33122,61})) + decrypt_string.decrypt(new int[]{33469,157,203,216,207,206,212,210,211,243,220,208,216}), AdEventUtils.isAppInstalled(DownloadGlobals.getContext(), RomUtils.getRomName()));
        // Each key is the ROM name with regex matches replaced, followed by a fixed suffix. The
        // values are the version code and install state of the app named by the raw getRomName, so
        // the cleaned name is used only in the keys. putSafe writes into extJson, which is
        // returned for chaining.
        return extJson;
    }
}
