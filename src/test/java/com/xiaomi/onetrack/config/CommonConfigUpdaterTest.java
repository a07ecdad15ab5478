package com.xiaomi.onetrack.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.util.ConfigManager;
import com.xiaomi.onetrack.util.PrefsUtil;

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
public class CommonConfigUpdaterTest {

    @Test
    public void refreshAsksTheConfiguredUrlAndSchedulesTheNextRequest() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/config", exchange -> {
            hits.incrementAndGet();
            byte[] body = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            PackageUtil2.init(RuntimeEnvironment.getApplication());
            ConfigManager.getInstance().setConfigUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/config");

            CommonConfigUpdater.refresh();

            assertEquals(1, hits.get());
            // The answer is parsed: the next request is scheduled a day or more ahead.
            assertTrue(PrefsUtil.getNextConfigTime() > System.currentTimeMillis() + 23 * 60 * 60 * 1000L);
        } finally {
            server.stop(0);
        }
    }
}
