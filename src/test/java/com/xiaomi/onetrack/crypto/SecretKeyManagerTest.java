package com.xiaomi.onetrack.crypto;

import static org.junit.Assert.assertEquals;

import com.common.decrypt_string;
import com.sun.net.httpserver.HttpServer;
import com.xiaomi.onetrack.appinfo.PackageUtil2;
import com.xiaomi.onetrack.util.settings;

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
public class SecretKeyManagerTest {
    /** Nothing stored, so the key is fetched; making the request key needs the hidden cipher name, so the
     *  key server is never asked and the fixed fallback pair comes back. */
    @Test
    public void getSecretKeysFallsBackWhenNoKeyCanBeMade() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            PackageUtil2.init(RuntimeEnvironment.getApplication());
            settings.getInstance().setSecretKeyUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/key");
            String[] keys = SecretKeyManager.getInstance().getSecretKeys();
            assertEquals(decrypt_string.decrypt(new int[]{23445}), keys[0]);
            assertEquals(decrypt_string.decrypt(new int[]{2230}), keys[1]);
            assertEquals(0, hits.get());
        } finally {
            server.stop(0);
        }
    }
}
