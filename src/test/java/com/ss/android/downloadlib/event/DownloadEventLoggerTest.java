package com.ss.android.downloadlib.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.info.AdDownloadInfo2;
import com.ss.android.downloadlib.DownloadEventManager;
import com.ss.android.downloadlib.addownload.DownloadGlobals;
import com.ss.android.downloadlib.addownload.model.AdDownloadManager;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloadEventLoggerTest {

    @Test
    public void aStatusReportKeepsTheFreeSpaceRecordedWhenTheDownloadFinished() {
        DownloadGlobals.setContext(RuntimeEnvironment.getApplication());
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        String url = "http://127.0.0.1/status.apk";
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(7).setIsAd(true).setDownloadUrl(url)
                .setPackageName("com.example.game").build();
        AdDownloadInfo2 info = new AdDownloadInfo2(model, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build(), 0);
        AdDownloadManager.getInstance().addAdInfo(info);
        DownloadInfo download = new DownloadInfo.Builder(url).name("game.apk").build();

        // The finished download records the free bytes that the later install check compares
        // against the file size.
        DownloadEventManager.getInstance().scheduleTimeout(download, info, 2000);
        long freeBytes = info.getLastModifiedTime();
        assertTrue(freeBytes > 0);

        // A status report stamps its own time and leaves the free bytes alone.
        DownloadEventLogger.getInstance().logDownloadInfo(download);
        assertEquals(freeBytes, info.getLastModifiedTime());
        assertTrue(info.getLastStatusTime() > 0);
    }
}
