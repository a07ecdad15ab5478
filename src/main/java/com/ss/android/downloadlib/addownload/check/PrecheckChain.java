/*
 * Runs the pre-download checks for an ad download and lets the first checker that shows a prompt
 * take over. The stored download record is found by task key, or by URL when there is no task key.
 * Checks run only when that record exists and its MIME type matches one fixed value. A
 * per-download integer setting decides whether all four checkers run or only MobileDataChecker.
 * When no checker shows anything, or the checks are skipped, callback.onChecked receives the ad
 * info unchanged.
 */
package com.ss.android.downloadlib.addownload.check;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.List;

public class PrecheckChain {

    private static PrecheckChain instance;
    /**
     * The checkers are tried in this order: time limit, mobile data, percent, size limit. A
     * checker that returns true stops the rest.
     */
    private List<PrecheckHandler> checkers = new ArrayList<>();

    private PrecheckChain() {
        checkers.add(new TimeLimitPromptHandler());
        checkers.add(new MobileDataChecker());
        checkers.add(new PercentPromptHandler());
        checkers.add(new SizeLimitPromptHandler());
    }

    public static PrecheckChain getInstance() {
        if (instance == null) {
            synchronized (PrecheckChain.class) {
                if (instance == null) {
                    instance = new PrecheckChain();
                }
            }
        }
        return instance;
    }

    /**
     * callback must be non-null. Example: if the setting reads 1, all four checkers are tried in
     * order. If it reads 0 (the default when unset) or any other value, only MobileDataChecker is
     * tried, so the time, percent and size prompts are skipped.
     */
    public void runChecks(AdDownloadInfo2 adDownloadInfo, int downloadStatus, DownloadCallback callback) {
        if (checkers == null || checkers.size() == 0 || adDownloadInfo == null) {
            callback.onChecked(adDownloadInfo);
            return;
        }
        boolean runAllCheckers = true;

        DownloadInfo downloadInfo;
        if (!TextUtils.isEmpty(adDownloadInfo.getTaskKey2())) {
            // There is no fallback to Downloader's index lookup here, unlike DownloadCheckChain.
            // An ad info with no matching record goes straight to onChecked.
            downloadInfo = AdDownloadManager.getInstance((Context) null).findDownloadInfo(adDownloadInfo.getTaskKey2(), null, true);
        } else {
            downloadInfo = AdDownloadManager.getInstance((Context) null).getDownloadInfoById(adDownloadInfo.getDownloadUrl());
        }
        if (downloadInfo != null) {
            String mimeType = downloadInfo.getMimeType();
            if (decrypt_string.decrypt(new int[]{30461,156,141,141,145,148,158,156,137,148,146,147,210,139,147,153,211,156,147,153,143,146,148,153,211,141,156,158,150,156,154,152,208,156,143,158,149,148,139,152}).equals(mimeType)) {
                DownloadSettings downloadSettings = DownloadSettings.forId(adDownloadInfo.getIndex());
                int settingValue = downloadSettings.getInt(decrypt_string.decrypt(new int[]{51429,149,132,144,150,128,186,138,149,145,140,136,140,150,128,186,150,146,140,145,134,141}), 0);
                runAllCheckers = settingValue == 1;
                for (PrecheckHandler checker : checkers) {
                    // With the setting off, only the mobile data check runs
                    if (!runAllCheckers && !(checker instanceof MobileDataChecker)) {
                        continue;
                    }
                    boolean result = checker.tryShow(adDownloadInfo, downloadStatus, callback);
                    if (result) {
                        return;
                    }
                }
                callback.onChecked(adDownloadInfo);
                return;
            }
        }
        callback.onChecked(adDownloadInfo);
    }

}
