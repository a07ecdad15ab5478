package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdDownloadManagerTest {
    private HttpServer server;
    private final CountDownLatch requested = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            requested.countDown();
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

    /** Runs the main looper until the supplier gives a value or 10 s pass. */
    private static <T> T poll(Supplier<T> supplier) throws InterruptedException {
        T value = null;
        for (long end = System.currentTimeMillis() + 10_000; value == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            value = supplier.get();
            if (value == null) Thread.onSpinWait();
        }
        return value;
    }

    private static boolean await(CountDownLatch latch) throws InterruptedException {
        return poll(() -> latch.getCount() == 0 ? Boolean.TRUE : null) != null;
    }

    private static void click(AdDownloadManager manager, String url) {
        manager.bindDownload(url, 11L, 2, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build());
    }

    /** The first call builds the manager and gives it; later calls give the same one. */
    @Test
    public void firstCallGivesTheManager() {
        Application app = RuntimeEnvironment.getApplication();
        AdDownloadManager.setInstance(null);
        AdDownloadManager manager = AdDownloadManager.getInstance(app);
        assertNotNull(manager);
        assertSame(manager, AdDownloadManager.getInstance(app));
    }

    @Test
    public void boundButtonClickDownloadsTheApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk";
        final CountDownLatch bound = new CountDownLatch(1);
        final CountDownLatch started = new CountDownLatch(1);
        DownloadStatusChangeListener listener = new DownloadStatusChangeListener() {
            @Override public void onIdle() { bound.countDown(); }
            @Override public void onDownloadStart(DownloadModel model, DownloadController controller) { started.countDown(); }
            @Override public void onDownloadActive(DownloadShortInfo info, int percent) { }
            @Override public void onDownloadPaused(DownloadShortInfo info, int percent) { }
            @Override public void onDownloadFailed(DownloadShortInfo info) { }
            @Override public void onInstalled(DownloadShortInfo info) { }
            @Override public void onDownloadFinished(DownloadShortInfo info) { }
        };

        // Drop the manager an earlier test built for its own application.
        AdDownloadManager.setInstance(null);
        DownloadManager.setAppContext(app);
        AdDownloadManager manager = poll(() -> AdDownloadManager.getInstance(app));
        assertNotNull(manager);
        manager.getDownloadCallback().init();

        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(11L).setIsAd(true).setDownloadUrl(url)
                .setPackageName("com.example.game").setAppName("game").setFileName("game.apk").build();
        manager.startDownload(app, 1, listener, model);
        assertTrue("the bound button hears the idle state", await(bound));

        // Without the storage permission a click asks for it through the delegate activity.
        click(manager, url);
        Intent ask = poll(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(TTDelegateActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(1, started.getCount());

        // Once the asked permission is granted, the next click starts the download.
        for (String key : ask.getExtras().keySet()) {
            if (ask.getExtras().get(key) instanceof String[]) {
                shadowOf(app).grantPermissions(ask.getStringArrayExtra(key));
            }
        }
        click(manager, url);
        assertTrue("the download starts", await(started));
        // Robolectric does not run started services by itself: run the engine's one.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        assertTrue("the server is asked for the apk", requested.await(10, TimeUnit.SECONDS));
    }
}
