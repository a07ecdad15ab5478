package com.xiaomi.onetrack.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.event.CustomEvent;
import com.xiaomi.onetrack.util.ConfigManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UploaderEngineTest {
    /** A waiting batch is taken, but compressing it needs the hidden charset name: the upload fails before
     *  anything reaches the server, and the events stay stored for a later attempt. */
    @Test
    public void batchUploadStopsBeforeServerAndKeepsEvents() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            PackageUtil2.init(RuntimeEnvironment.getApplication());
            ConfigManager.getInstance().setUploadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/track");
            CustomEvent event = new CustomEvent("app1", "com.example", "level_up", "{\"level\":3}");
            event.setPriority(2);
            UploadTaskManager.processEvent(UploadTaskManager.getInstance(), event);

            assertFalse(UploaderEngine.getInstance().uploadBatch(2));
            assertEquals(0, hits.get());
            UploadTask left = UploadTaskManager.getInstance().getTask(2);
            assertNotNull(left);
            assertEquals("level_up", left.data.getJSONObject(0).getString("event"));
        } finally {
            server.stop(0);
        }
    }
}
