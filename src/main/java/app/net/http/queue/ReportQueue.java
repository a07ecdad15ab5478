package app.net.http.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.net.http.queue.request.JsonReportRequest;

/**
 * Sends report requests one after another on its own thread and delivers each result on the main
 * thread.
 */
public class ReportQueue {
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReportQueue(ExecutorService executor) {
        this.executor = executor;
    }

    public JsonReportRequest add(final JsonReportRequest request) {
        executor.execute(() -> {
            final JsonReportRequest.Result result = request.perform();
            mainHandler.post(() -> request.deliver(result));
        });
        return request;
    }

    public void stop() {
        executor.shutdown();
    }

    public static ReportQueue newSingleThreadQueue() {
        return new ReportQueue(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "report-queue");
            t.setDaemon(true);
            return t;
        }));
    }
}
