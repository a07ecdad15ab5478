package com.efs.sdk.base.core.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;
import com.efs.sdk.base.core.cache.CacheManager;
import com.efs.sdk.base.core.config.remote.RemoteConfigManager;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.model.LogDto;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogSendHandlerTest {

    /** Cached logs go up five at a time: the next batch starts when the whole batch has reported. */
    @Test
    public void sendsCachedLogsInBatchesOfFive() throws Exception {
        AtomicInteger arrived = new AtomicInteger();
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(OutputStream.nullOutputStream());
            }
            arrived.incrementAndGet();
            try {
                gate.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            byte[] reply = "ok".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply);
            }
        });
        server.start();
        try {
            ControllerCenter.getGlobalEnvStruct().mAppContext = RuntimeEnvironment.getApplication();
            RemoteConfigManager.getInstance().setLogServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The file log type, named by the same hidden string the handler compares with.
            String fileLogType = decrypt_string.decrypt(new int[]{40864, 215, 193});
            for (int i = 0; i < 7; i++) {
                CacheManager.getInstance().put(new LogDto(fileLogType, ("log " + i).getBytes()));
            }

            LogSendHandler.getInstance().sendEmptyMessage(0);
            waitFor(arrived, 5);
            // Let the handler finish its batch, then check it took five logs and left the other two.
            Shadows.shadowOf(LogSendHandler.getInstance().getLooper()).idle();
            List<LogDto> rest = CacheManager.getInstance().getLogDto(10, null);
            assertEquals(2, rest.size());
            for (LogDto dto : rest) {
                CacheManager.getInstance().put(dto);
            }
            assertEquals(5, arrived.get());
            gate.countDown();
            waitFor(arrived, 7);
            assertEquals(7, arrived.get());
            assertTrue(CacheManager.getInstance().getLogDto(10, null).isEmpty());
        } finally {
            gate.countDown();
            server.stop(0);
        }
    }

    private static void waitFor(AtomicInteger count, int expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (count.get() < expected && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }
}
