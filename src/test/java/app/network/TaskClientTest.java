package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.network.base.ResultCallback;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskClientTest {
    private HttpServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/task", exchange -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(out);
            }
            requests.add(exchange.getRequestHeaders().getFirst("X-Game") + " " + out.toString(StandardCharsets.UTF_8));
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void taskDataIsPostedAndTheStatusComesBack() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/task/";
        TaskClient client = TaskClient.init(false, url);
        ApiResult[] result = new ApiResult[1];
        client.requestData(Collections.singletonMap("X-Game", "fish"), "level=3", new ResultCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult body) {
                result[0] = body;
            }

            @Override
            public void onFailed(Throwable t) {
                throw new AssertionError(t);
            }
        });

        String request = requests.poll(10, TimeUnit.SECONDS);
        assertTrue(String.valueOf(request), request != null && request.startsWith("fish ") && request.contains("level=3"));
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(200, result[0].getCode());
    }
}
