package com.uc.crashsdk.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CryptoUploaderTest {

    private static HttpServer start(int status, StringBuilder body, AtomicInteger calls) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                is.transferTo(in);
            }
            body.append(in.toString("UTF-8"));
            byte[] reply = "ok".getBytes();
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(reply);
            }
        });
        server.start();
        return server;
    }

    /** The log file goes up as a multipart post; a refused upload is tried twice, then given up. */
    @Test
    public void uploadsLogFileAndRetriesOnce() throws Exception {
        File log = File.createTempFile("crash", ".log");
        Files.write(log.toPath(), "native crash at 0xdead".getBytes());

        StringBuilder body = new StringBuilder();
        AtomicInteger calls = new AtomicInteger();
        HttpServer ok = start(200, body, calls);
        try {
            String url = "http://127.0.0.1:" + ok.getAddress().getPort() + "/upload";
            assertTrue(CryptoUploader.uploadFileWithRetry(log, "crash.log", url));
        } finally {
            ok.stop(0);
        }
        assertTrue(body.toString().contains("native crash at 0xdead"));
        assertTrue(body.toString().contains("crash.log"));

        AtomicInteger refused = new AtomicInteger();
        HttpServer bad = start(500, new StringBuilder(), refused);
        try {
            String url = "http://127.0.0.1:" + bad.getAddress().getPort() + "/upload";
            assertFalse(CryptoUploader.uploadFileWithRetry(log, "crash.log", url));
        } finally {
            bad.stop(0);
        }
        assertEquals(2, refused.get());
    }
}
