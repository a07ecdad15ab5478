package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;

import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.impl.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstallHelperTest {

    @Test
    public void installReportReachesTheAppsMonitorOnce() {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        AtomicInteger reports = new AtomicInteger();
        // The app's own monitor, as AdDownloadManager registers it with the download engine.
        DownloadManager.setMonitorListener(new DownloadStatusCallback() {
            @Override
            public void onMonitor(int downloadId, String logName, JSONObject extra) {
                reports.incrementAndGet();
                super.onMonitor(downloadId, logName, extra);
            }
        });

        InstallHelper.sendMonitorReport(7, new JSONObject());

        assertEquals(1, reports.get());
    }
}
