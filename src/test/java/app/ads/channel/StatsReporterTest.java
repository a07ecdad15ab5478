package app.ads.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.thread.ThreadManagerAccess;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatsReporterTest {
    private HttpServer server;
    private final BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        while (PendingQueue.queueSize() > 0) {
            PendingQueue.pollItem();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/stats", exchange -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(out);
            }
            bodies.add(out.toString(StandardCharsets.UTF_8));
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/stats";
    }

    @Test
    public void eventIsPostedToStatsServer() throws Exception {
        StatsReporter.reportEvent("{\"event\":\"level_up\"}", url());

        String body = bodies.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(body), body != null && body.contains("level_up"));
        // Wait until the reporting task has handled the reply, then check nothing was queued.
        ThreadPoolExecutor reporter = (ThreadPoolExecutor) ThreadManagerAccess.getThreadExecutors().getCachedExecutor();
        long deadline = System.currentTimeMillis() + 10000;
        while (reporter.getActiveCount() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(0, reporter.getActiveCount());
        assertEquals(0, PendingQueue.queueSize());
    }

    @Test
    public void rejectedEventIsQueuedForTheNextRound() throws Exception {
        status = 500;
        StatsReporter.reportEvent("{\"event\":\"shop\"}", url());

        assertTrue(bodies.poll(10, TimeUnit.SECONDS) != null);
        long deadline = System.currentTimeMillis() + 10000;
        while (PendingQueue.queueSize() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, PendingQueue.queueSize());
        assertTrue(PendingQueue.pollItem().contains("shop"));
    }
}
