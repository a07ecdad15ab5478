package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloaderTest {
    private HttpServer server;
    private final byte[] body = new byte[64 * 1024];

    @Before
    public void startServer() throws Exception {
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file.bin", exchange -> {
            exchange.getResponseHeaders().add("Content-Length", String.valueOf(body.length));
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
    public void startDownloadFetchesTheServedFile() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Downloader.getInstance(context);
        File dir = new File(context.getCacheDir(), "dl");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        DownloadInfo info = new DownloadInfo.Builder(url).name("file.bin").savePath(dir.getPath()).build();
        DownloadTask task = new DownloadTask(info);
        AtomicBoolean succeeded = new AtomicBoolean();
        task.addDownloadListener(1, new IDownloadListener() {
            @Override
            public void onSuccessed(DownloadInfo downloadInfo) {
                succeeded.set(true);
            }

            @Override
            public void onFailed(DownloadInfo downloadInfo, com.ss.android.socialbase.downloader.exception.BaseException e) {
                System.out.println("FAILED " + e); if (e != null) e.printStackTrace(System.out);
            }
        }, ListenerType.MAIN, false);

        DownloadRouter.getInstance().startDownload(task);
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);

        File target = new File(dir, "file.bin");
        long deadline = System.currentTimeMillis() + 10000;
        while (!succeeded.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!succeeded.get()) { for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { System.out.println("THREAD " + e.getKey().getName()); for (StackTraceElement el : e.getValue()) { if (el.getClassName().contains("ss.android") || el.getClassName().contains("oOOOo0O")|| el.getClassName().contains("okhttp")) System.out.println("   " + el); } } }
        assertTrue("download did not finish, status " + info.getStatus(), succeeded.get());
        assertEquals(-3, info.getStatus());
        assertArrayEquals(body, Files.readAllBytes(target.toPath()));
    }
}
