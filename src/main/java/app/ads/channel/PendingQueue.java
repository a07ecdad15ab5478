/*
 * Holds event strings in one static, unbounded FIFO queue shared across the app. enqueue adds at
 * the tail, and pollItem takes from the head or returns null when the queue is empty.
 */
package app.ads.channel;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class PendingQueue {
    private static BlockingQueue<String> queue = new LinkedBlockingQueue<>();

    public static String pollItem() {
        return queue.poll();
    }

    public static int queueSize() {
        return queue.size();
    }

    public static void enqueue(String eventName) {
        try {
            // With no capacity bound, put never waits for space. An interrupt drops the item and
            // restores the thread's interrupt flag.
            queue.put(eventName);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }
}
