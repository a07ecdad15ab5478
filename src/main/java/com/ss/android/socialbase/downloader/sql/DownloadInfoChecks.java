/*
 * Reads two integer settings for a download task, looking each up with DownloadSettings.forId on
 * the task's id and a key built by decrypt_string.decrypt, and reports a flag as on only when the
 * stored integer is exactly 1. The two methods differ only in the key they pass, and a null
 * DownloadInfo returns false before any settings lookup is made.
 */
package com.ss.android.socialbase.downloader.sql;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

/**
 * 下载信息检查工具类，按下载任务 id 读取设置开关
 */
public class DownloadInfoChecks {

    /**
     * 读取该下载任务的第一个设置开关
     *
     * @param downloadInfo 下载信息
     * @return 设置值为 1 时返回 true，downloadInfo 为空时返回 false
     */
    public static boolean isPrimaryFlagEnabled(DownloadInfo downloadInfo) {
        if (downloadInfo == null) return false;
        int flag = DownloadSettings
                .forId(downloadInfo.getId())
                .getInt(decrypt_string.decrypt(new int[]{145, 254, 225, 229, 248, 252, 248, 235, 244, 206, 249, 244, 240, 245, 206, 227, 244, 224, 228, 244, 226, 229}));
        // Any other stored value, such as 0, 2 or -1, gives false.
        return flag == 1;
    }

    /**
     * 读取该下载任务的第二个设置开关
     *
     * @param downloadInfo 下载信息
     * @return 设置值为 1 时返回 true，downloadInfo 为空时返回 false
     */
    public static boolean isSecondaryFlagEnabled(DownloadInfo downloadInfo) {
        if (downloadInfo == null) return false;
        int flag = DownloadSettings
                .forId(downloadInfo.getId())
                .getInt(decrypt_string.decrypt(new int[]{28306, 253, 226, 230, 251, 255, 251, 232, 247, 205, 225, 243, 228, 247, 205, 226, 243, 230, 250}));
        return flag == 1;
    }

}
