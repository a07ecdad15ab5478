package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlobalDownloaderHolderTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            byte[] body = new byte[]{1, 2, 3, 4};
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void addDownloadTaskStartsTaskUnderItsId() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager.setAppContext(app);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        String dir = new File(app.getCacheDir(), "dl").getPath();

        int id = GlobalDownloaderHolder.getInstance().addDownloadTask(
                new DownloadRequest(app, url).setAppId("game.apk").setSavePath(dir));

        assertNotEquals(0, id);
        assertEquals(DownloadManager.queryDownloadRecordByKey(url, dir), id);
        // A request without a url is refused.
        assertEquals(0, GlobalDownloaderHolder.getInstance().addDownloadTask(new DownloadRequest(app, "")));
    }
}
