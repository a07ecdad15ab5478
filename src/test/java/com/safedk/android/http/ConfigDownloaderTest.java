package com.safedk.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.safedk.android.analytics.brandsafety.ImageUploadConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigDownloaderTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"on\":true}".getBytes("UTF-8");
            exchange.getResponseHeaders().add("ETag", "v1");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(body); }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The config is fetched once; reading the body then stops at the hidden charset name. */
    @Test
    public void downloadReachesServerAndStopsAtHiddenCharset() {
        ConfigStore store = new ConfigStore();
        new ConfigDownloader(store, base() + "config", null).run();
        assertEquals(1, hits.get());
    }

    /** The multipart request is set up, but its writer needs the hidden charset name: no result and nothing sent. */
    @Test
    public void imageUploadStopsAtHiddenCharset() throws Exception {
        File image = File.createTempFile("img", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ImageUploadConfig.S3Params params = new ImageUploadConfig.S3Params(base(), "id", "d", "acl", "sig", "pol", "tok", "enc", "meta", "std");
        assertNull(new ImageUploader(image.getAbsolutePath(), "k", 10000, params).upload());
        assertEquals(0, hits.get());
    }
}
