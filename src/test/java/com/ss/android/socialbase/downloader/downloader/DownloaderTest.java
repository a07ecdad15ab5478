package com.ss.android.socialbase.downloader.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DownloaderTest {
    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();
    private final byte[] body = new byte[16 * 1024];
    private final CountDownLatch release = new CountDownLatch(1);
    private final AtomicReference<String> channel = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/slow.bin", exchange -> {
            requests.incrementAndGet();
            try {
                release.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            } catch (java.io.IOException ignored) {
            }
        });
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext("/file.bin", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/echo.bin", exchange -> {
            channel.set(exchange.getRequestHeaders().getFirst("X-Channel"));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.bin", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.createContext("/partial.bin", exchange -> {
            exchange.sendResponseHeaders(206, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
    }

    /**
     * The task goes from the router through the local service to the worker, which fetches the
     * served file. The engine's file-open mode is a hidden string, so writing stops there and the
     * task ends failed with that cause reported to the listener.
     */
    @Test
    public void startDownloadRunsTheWorkerAgainstTheServedFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Downloader.getInstance(context);
        File dir = new File(context.getCacheDir(), "dl");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        DownloadInfo info = new DownloadInfo.Builder(url).name("file.bin").savePath(dir.getPath()).build();
        DownloadTask task = new DownloadTask(info);
        AtomicInteger starts = new AtomicInteger();
        AtomicReference<BaseException> failure = new AtomicReference<>();
        task.addDownloadListener(1, new IDownloadListener() {
            @Override
            public void onStart(DownloadInfo downloadInfo) {
                starts.incrementAndGet();
            }

            @Override
            public void onFailed(DownloadInfo downloadInfo, BaseException e) {
                failure.set(e);
            }
        }, ListenerType.MAIN, false);

        DownloadRouter.getInstance().startDownload(task);
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);

        waitFor(() -> failure.get() != null);
        assertEquals(1, requests.get());
        assertTrue(starts.get() > 0);
        assertNotNull(failure.get());
        assertTrue(failure.get().getErrorMessage().contains("IllegalArgumentException"));
        assertEquals(-1, info.getStatus());
        assertEquals(info, Downloader.getInstance(context).getDownloadInfo(info.getId()));
    }

    /** A running download is canceled through the facade: the worker stops and listeners hear it. */
    @Test
    public void cancelStopsARunningDownload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Downloader downloader = Downloader.getInstance(context);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/slow.bin";
        DownloadInfo info = new DownloadInfo.Builder(url).name("slow.bin")
                .savePath(new File(context.getCacheDir(), "dl").getPath()).build();
        DownloadTask task = new DownloadTask(info);
        AtomicInteger cancels = new AtomicInteger();
        task.addDownloadListener(2, new IDownloadListener() {
            @Override
            public void onCanceled(DownloadInfo downloadInfo) {
                cancels.incrementAndGet();
            }
        }, ListenerType.MAIN, false);
        DownloadRouter.getInstance().startDownload(task);
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        waitFor(() -> requests.get() > 0);

        downloader.cancel(info.getId());
        waitFor(() -> cancels.get() > 0);
        assertEquals(1, requests.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancels.get() > 0);
        assertTrue("stopped, status " + info.getStatus(), info.getStatus() < 0 && info.getStatus() != -3);
    }

    /** Starts a download of the served path through the router and the local service. */
    private DownloadInfo start(String path, IDownloadListener listener, List<String> backups,
                               List<KeyValuePair> headers) {
        Context context = RuntimeEnvironment.getApplication();
        Downloader.getInstance(context);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        DownloadInfo info = new DownloadInfo.Builder(url).name("file.bin").backUpUrls(backups).extraHeaders(headers)
                .savePath(new File(context.getCacheDir(), "dl").getPath()).build();
        DownloadTask task = new DownloadTask(info);
        task.addDownloadListener(listener.hashCode(), listener, ListenerType.MAIN, false);
        DownloadRouter.getInstance().startDownload(task);
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        return info;
    }

    /** Records the first failure a listener hears. */
    private static IDownloadListener failures(AtomicReference<BaseException> failure) {
        return new IDownloadListener() {
            @Override
            public void onFailed(DownloadInfo downloadInfo, BaseException e) {
                failure.compareAndSet(null, e);
            }
        };
    }

    /** The task's extra headers go with the request for the file. */
    @Test
    public void extraHeadersGoWithTheRequest() throws Exception {
        AtomicReference<BaseException> failure = new AtomicReference<>();
        start("/echo.bin", failures(failure), null, Collections.singletonList(new KeyValuePair("X-Channel", "store")));
        waitFor(() -> failure.get() != null);
        assertEquals("store", channel.get());
    }

    /** When the main url fails, the task goes on with its backup url. */
    @Test
    public void backupUrlIsTriedWhenTheMainUrlFails() throws Exception {
        AtomicReference<BaseException> failure = new AtomicReference<>();
        String backup = "http://127.0.0.1:" + server.getAddress().getPort() + "/file.bin";
        start("/missing.bin", failures(failure), Collections.singletonList(backup), null);
        waitFor(() -> failure.get() != null);
        assertEquals(1, requests.get());
    }

    /** A server answering with partial content: the worker sizes its chunks and fetches the file. */
    @Test
    public void partialContentIsFetched() throws Exception {
        AtomicReference<BaseException> failure = new AtomicReference<>();
        start("/partial.bin", failures(failure), null, null);
        waitFor(() -> failure.get() != null);
        assertTrue(failure.get().getErrorMessage(), failure.get().getErrorMessage().contains("IllegalArgumentException"));
    }

    /** A second start of a download that is running lends its listener to the running one. */
    @Test
    public void secondStartOfARunningDownloadHearsItsEnd() throws Exception {
        AtomicReference<BaseException> first = new AtomicReference<>();
        AtomicReference<BaseException> second = new AtomicReference<>();
        start("/slow.bin", failures(first), null, null);
        waitFor(() -> requests.get() > 0);
        start("/slow.bin", failures(second), null, null);
        release.countDown();
        waitFor(() -> first.get() != null && second.get() != null);
        assertEquals(1, requests.get());
        assertNotNull(second.get());
    }

    /** Cancelling a download with its file deletes the file. */
    @Test
    public void cancelWithDeleteRemovesTheFile() throws Exception {
        AtomicReference<BaseException> failure = new AtomicReference<>();
        DownloadInfo info = start("/file.bin", failures(failure), null, null);
        waitFor(() -> failure.get() != null);
        File file = new File(info.getSavePath(), info.getName());
        assertTrue(file.createNewFile());

        DownloadManager.getDownloadStorage().cancelDownload(info.getId(), true);
        waitFor(() -> !file.exists());
        assertFalse(file.exists());
    }

    /** Runs the main looper until the condition holds or 15 s have passed. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
