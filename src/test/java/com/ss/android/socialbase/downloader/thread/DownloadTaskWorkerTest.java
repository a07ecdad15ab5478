package com.ss.android.socialbase.downloader.thread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.DownloadRetryNeedlessException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadTaskWorkerTest {
    private static DownloadTaskWorker worker(int retryCount) {
        DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/f").name("f").savePath("/tmp")
                .retryCount(retryCount).build();
        return new DownloadTaskWorker(new DownloadTask(info), new Handler(Looper.getMainLooper()));
    }

    @Test
    public void retriesOnlyWithBudgetLeftAndNeverWhenRetryIsNeedless() {
        assertTrue(worker(2).shouldRetry(new BaseException(1049, "network")));
        assertFalse(worker(0).shouldRetry(new BaseException(1049, "network")));
        assertFalse(worker(2).shouldRetry(new DownloadRetryNeedlessException(1019, "no permission")));
    }
}
