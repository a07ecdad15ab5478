/*
 * Schedules and runs download retries through the platform JobScheduler. scheduleRetryJob
 * registers a job whose id is the download id and which targets this service; when the system
 * starts the job, onStartJob hands that id to NetworkRetryManager. onCreate stores this service as
 * DownloadManager's app context, so the retry path has a context when this service is the first
 * component created.
 */
package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.log.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * Job调度器服务，用于调度作业,目前版本暂支持API21以上的版本
 */
@TargetApi(21)
public class RetryJobSchedulerService extends JobService {

    /**
     * Returns quietly for a null info, a non-positive latency or a missing app context; scheduling
     * failures are printed or logged, never thrown.
     */
    public static void scheduleRetryJob(DownloadInfo downloadInfo, long minLatency, boolean requireUnmetered, int retryType) {
        if (downloadInfo == null || minLatency <= 0) {
            return;
        }
        Context appContext = DownloadManager.getAppContext();
        if (appContext == null) {
            return;
        }
        // Downloads paused until Wi-Fi notify the reserve listener with codes 2 and 3 before
        // scheduling, and with 3 and 3 once scheduling succeeds.
        if (downloadInfo.isPauseReserveOnWifi()) {
            ReserveWifiStatusListener reserveWifiStatusListener = Downloader.getInstance(DownloadManager.getAppContext())
                    .getReserveWifiStatusListener();
            if (reserveWifiStatusListener != null) {
                reserveWifiStatusListener.onStatusChanged(downloadInfo, 2, 3);
            }
        }
        try {
            JobScheduler jobScheduler = (JobScheduler) appContext.getSystemService(decrypt_string
                    .decrypt(new int[]{26223, 5, 0, 13, 28, 12, 7, 10, 11, 26, 3, 10, 29}));
            if (jobScheduler == null) {
                return;
            }
            try {
                // Cancelling the same id first makes a new retry replace any pending job for this
                // download.
                jobScheduler.cancel(downloadInfo.getId());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            JobInfo.Builder builder = new JobInfo.Builder(downloadInfo.getId(), new ComponentName(appContext.getPackageName(), RetryJobSchedulerService.class.getName()));
            long deadline = 0;
            // A deadline is set only for a non-zero retryType that either allows any network or is
            // type 2; for example, minLatency 5000 gives a deadline of 65000 ms. Otherwise the
            // latency becomes 1000 ms and no deadline is set.
            if (retryType != 0 && (!requireUnmetered || retryType == 2)) {
                deadline = 60000 + minLatency;
            } else {
                minLatency = 1000;
            }
            // network type 1 = any network, 2 = unmetered network
            builder.setMinimumLatency(minLatency).setRequiredNetworkType(!requireUnmetered ? 1 : 2).setRequiresCharging(false).setRequiresDeviceIdle(false);
            if (deadline > 0) {
                builder.setOverrideDeadline(deadline);
            }
            int schedule = jobScheduler.schedule(builder.build());
            // schedule returns 1 on success and 0 on failure, so only a positive result counts;
            // failures reach the warning below.
            if (schedule > 0 && downloadInfo.isPauseReserveOnWifi()) {
                ReserveWifiStatusListener reserveWifiStatusListener = Downloader.getInstance(DownloadManager.getAppContext()).getReserveWifiStatusListener();
                if (reserveWifiStatusListener != null) {
                    reserveWifiStatusListener.onStatusChanged(downloadInfo, 3, 3);
                }
            }
            if (schedule > 0) {
                return;
            }
            DownloadLogger.warn(decrypt_string.decrypt(new int[]{59857, 131, 180, 165, 163, 168, 130, 178, 185, 180, 181, 164, 189, 180, 163, 130, 180, 163, 167, 184, 178, 180}),
                    decrypt_string.decrypt(new int[]{27204, 55, 39, 44, 33, 32, 49, 40, 33, 100, 33, 54, 54, 100, 33, 54, 54, 7, 43, 32, 33, 100, 121, 100}) + schedule);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadManager.setAppContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int onStartCommand = super.onStartCommand(intent, flags, startId);
        // 2 is Service.START_NOT_STICKY, used when a download record exists.
        return DownloadManager.hasDownloadRecord() ? 2 : onStartCommand;
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        if (jobParameters != null) {
            int jobId = jobParameters.getJobId();
            DownloadLogger.info(decrypt_string
                            .decrypt(new int[]{3336, 90, 109, 124, 122, 113, 91, 107, 96, 109, 108, 125, 100, 109, 122, 91, 109, 122, 126, 97,
                                    107, 109}),
                    decrypt_string.decrypt(new int[]{18847, 240, 241, 204, 235, 254, 237, 235, 213, 240, 253, 179, 191, 246, 251, 191, 162,
                            191}) + jobId);
            NetworkRetryManager.getInstance().retryTaskAsync(jobId);
        }
        // false tells JobScheduler the work is finished; the retry is handed to retryTaskAsync and
        // not tracked here.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // false asks JobScheduler not to reschedule a stopped job.
        return false;
    }

}
