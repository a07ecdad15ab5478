package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientTest {
    private HttpServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(8);
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/auth", exchange -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(out);
            }
            requests.add(exchange.getRequestMethod() + " " + out.toString(StandardCharsets.UTF_8));
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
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
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/auth";
    }

    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("value", "player-7");
        return params;
    }

    @Test
    public void signedPostGoesThroughTheSharedClient() throws Exception {
        String reply = ApiClient.postSigned(url(), params());

        assertEquals("{\"code\":0}", reply);
        String request = requests.take();
        assertTrue(request, request.startsWith("POST ") && request.contains("player-7"));
    }

    @Test
    public void rejectedPostThrows() throws Exception {
        status = 401;
        try {
            ApiClient.postSigned(url(), params());
            fail("expected IOException");
        } catch (IOException expected) {
            // The shared client tries a failed status three more times before giving up.
            assertEquals(4, requests.size());
        }
    }
}
