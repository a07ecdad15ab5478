package app.network.request;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.pelderel.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestDispatcherTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath();
            byte[] reply = path.substring(1).toUpperCase().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private TextRequest request(String path, List<String> out) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
        return new TextRequest(1, url, "{}", response -> out.add(response), error -> out.add("error " + path));
    }

    @Test
    public void queuedRequestsRunOneAfterAnotherThenTheQueueReportsEmpty() throws Exception {
        List<String> out = new CopyOnWriteArrayList<>();
        RequestDispatcher dispatcher = new RequestDispatcher(new RequestQueue());
        dispatcher.setCallback(msg -> out.add("done " + msg.what));

        dispatcher.enqueue(request("first", out));
        dispatcher.enqueue(request("missing", out));
        dispatcher.enqueue(request("third", out));

        long deadline = System.currentTimeMillis() + 10000;
        while (out.size() < 4 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[FIRST, error missing, THIRD, done 1]", out.toString());
    }
}
