package com.bykv.vk.openvk.component.video.cache.preload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoTask;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.core.util.CacheFileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreloadManagerTest {
    @Test
    public void preloadFetchesTheVideoAndStopsAtTheHiddenFileMode() throws Exception {
        final byte[] video = new byte[20000];
        for (int i = 0; i < video.length; i++) video[i] = (byte) i;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        final AtomicInteger hits = new AtomicInteger();
        server.createContext("/v.mp4", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(video); }
        });
        server.start();
        try {
            String dir = Files.createTempDirectory("vcache").toFile().getAbsolutePath();
            VideoModel model = new VideoModel();
            model.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4");
            model.setUrlHash("hash1");
            model.setBufferSize(1 << 20);
            VideoTask task = new VideoTask(dir, model, null, 0, 0);

            final CountDownLatch done = new CountDownLatch(1);
            final AtomicInteger code = new AtomicInteger();
            final AtomicInteger failures = new AtomicInteger();
            PreloadManager.preload(RuntimeEnvironment.getApplication(), task, new Preloader.DownloadListener2() {
                @Override
                public void onSuccess(VideoTask t, int progress) { code.set(progress); done.countDown(); }

                @Override
                public void onFailed(VideoTask t, int c, String message) { code.set(c); failures.incrementAndGet(); done.countDown(); }
            });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals(1, hits.get());
            // The temp file is opened with a mode the code names through a hidden string, so the
            // write fails there: the listener gets the HTTP status as a failure and nothing is kept.
            assertEquals(1, failures.get());
            assertEquals(200, code.get());
            assertFalse(CacheFileUtils.getFile(dir, "hash1").exists());
            assertFalse(CacheFileUtils.getTempFile(dir, "hash1").exists());
        } finally {
            server.stop(0);
        }
    }
}
