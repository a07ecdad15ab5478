package app.net.http.queue.request;

import android.content.Context;

import app.net.http.queue.ReportQueue;

public class ReportQueueFactory {

    private ReportQueueFactory() {
    }

    /** A new queue with its own sending thread. */
    public static ReportQueue newQueue(Context context) {
        return ReportQueue.newSingleThreadQueue();
    }
}
