package com.bytedance.sdk.component.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.download.BodyRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) body.write(buf, 0, n);
            byte[] out = ("got:" + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void bodyRequestPostsAndReadsTheReply() {
        BodyRequest request = new HttpClient.Builder().build().newCaller();
        request.setUrl(base + "/echo");
        request.setStringBody("hello");
        ApiResponse response = request.execute();
        assertTrue(response.isSuccess());
        assertEquals(200, response.getCode());
        assertEquals("got:hello", response.getBody());
    }

    @Test
    public void missingPageAndMissingUrlAreFailures() {
        HttpClient client = new HttpClient.Builder().build();
        BodyRequest request = client.newCaller();
        request.setUrl(base + "/none");
        request.setStringBody("x");
        ApiResponse response = request.execute();
        assertFalse(response.isSuccess());
        assertEquals(404, response.getCode());

        ApiResponse noUrl = client.newCaller().execute();
        assertEquals(5000, noUrl.getCode());
    }
}
