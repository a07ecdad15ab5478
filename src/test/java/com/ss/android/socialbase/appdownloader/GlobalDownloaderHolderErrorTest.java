package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlobalDownloaderHolderErrorTest {
    /** A download the server refuses reaches the event handler, with its task key. */
    @Test
    public void failedDownloadReachesEventHandler() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        final DownloadInfo[] failed = new DownloadInfo[1];
        final CountDownLatch done = new CountDownLatch(1);
        GlobalDownloaderHolder.getInstance().initWithHandlers(app, null, null, null, (info, e, status) -> {
            failed[0] = info;
            done.countDown();
        });
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing.apk";
        String dir = new File(app.getCacheDir(), "dl").getPath();

        GlobalDownloaderHolder.getInstance().addDownloadTask(
                new DownloadRequest(app, url).setAppId("missing.apk").setSavePath(dir).setSavePathOverride("key"));
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);

        assertTrue(done.await(20, TimeUnit.SECONDS));
        server.stop(0);
        assertEquals(url, failed[0].getUrl());
        assertEquals("key", failed[0].getTaskKey());
    }
}
