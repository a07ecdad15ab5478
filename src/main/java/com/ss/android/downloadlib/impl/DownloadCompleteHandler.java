/*
 * Completion hook for downloads whose mime type matches a per-download setting. It asks the global
 * FileProvider to convert the finished file into a sibling file, then rewrites the DownloadInfo to
 * describe that new file. needHandle makes the choice through JsonUtils.isMatchingValue. handle
 * converts and then updates the mime type and name and clears the MD5.
 */
package com.ss.android.downloadlib.impl;

import com.common.decrypt_string;
import com.ss.android.download.api.config.FileProvider;
import com.ss.android.download.api.util.JsonUtils;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.downloadlib.ads.AdEventUtils;
import com.ss.android.socialbase.downloader.depend.CompleteHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;

public class DownloadCompleteHandler implements CompleteHandler {

    @Override
    public void handle(DownloadInfo info) throws BaseException {
        FileProvider fileProvider = DownloadGlobals.getFileProvider();
        // With no FileProvider registered, the hook does nothing, and the info keeps its original
        // file details.
        if (info == null || fileProvider == null) return;

        String packageName = info.getPackageName();
        String filePath = info.getTargetFilePath();
        // The target path is computed before conversion because convertFile writes its output
        // there.
        File targetFile = p(packageName, filePath);

        AdDownloadInfo2 adDownloadInfo = AdDownloadManager.getInstance().getAdInfo(info);
        // The ad extra is passed only when an ad record exists, and goes through ensureNotNull
        // first; otherwise null is passed.
        fileProvider.convertFile(packageName, filePath, targetFile, adDownloadInfo == null ? null : AdEventUtils.ensureNotNull(adDownloadInfo.getExtra()));
        info.setMimeType(decrypt_string.decrypt(new int[]{20969,136,153,153,133,128,138,136,157,128,134,135,198,159,135,141,199,136,135,141,155,134,128,141,199,153,136,138,130,136,142,140,196,136,155,138,129,128,159,140}));
        info.setName(targetFile.getName());
        // The MD5 described the original file, so it is cleared rather than left to mismatch the
        // converted file.
        info.setMd5(null);
    }

    @Override
    public boolean needHandle(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        return JsonUtils.isMatchingValue(DownloadSettings.forId(info.getId()), info.getMimeType());
    }

    // Builds the converted file next to the original, keeping its base name (or the package name)
    private File p(String packageName, String filePath) {
        File apkFile = new File(filePath);
        String name = apkFile.getName();
        // 46 is the character '.'. Example: "game.v2.apk" gives base "game.v2". A name with no
        // dot, or one that starts with its only dot such as ".apk", falls back to the package
        // name.
        int suffix = name.lastIndexOf(46);
        String fileName = packageName;
        if (suffix > 0) {
            fileName = name.substring(0, suffix);
        }

        fileName = fileName + decrypt_string.decrypt(new int[]{10941,147,220,205,214});
        // The new file sits in the same directory as the original, so only the base name and
        // suffix change.
        File file = new File(apkFile.getParent(), fileName);
        return file;
    }
}
