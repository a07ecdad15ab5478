/*
 * Runs Volley requests one at a time. Callers enqueue TextRequest objects, and only the head of
 * the pending list is in flight. For that head it builds a new POST TextRequest with the same URL
 * and body, using itself as both listeners. So each outcome comes back here first, then goes to
 * the head's own listener, after which the head is removed and the next request starts. When the
 * list empties, an optional Handler.Callback gets a message whose what is 1.
 */
package app.network.request;

import android.os.Handler;
import android.os.Message;

import ad.strategy.cache.DebugLog;

import com.common.decrypt_string;
import com.pelderel.android.volley.RequestQueue;
import com.pelderel.android.volley.Response;
import com.pelderel.android.volley.VolleyError;

import java.util.LinkedList;

public class RequestDispatcher implements Response.ErrorListener, Response.Listener {
    public final String tag = decrypt_string.decrypt(new int[]{16855, 153, 178, 181, 162, 187, 182, 133, 178, 166, 162, 178, 164, 163, 134, 162, 178, 162, 178});

    private RequestQueue requestQueue;//请求队列

    /**
     * The head is the request in flight, and it stays in the list until its response or error
     * arrives.
     */
    private LinkedList<TextRequest> pendingRequests;

    private Response.ErrorListener errorListener;

    /**
     * These hold the listeners of the head request only and are overwritten each time a new head
     * starts.
     */
    private Response.Listener successListener;

    private Handler.Callback callback;

    public RequestDispatcher(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;

        pendingRequests = new LinkedList<>();
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    public boolean hasCallback() {
        return null != callback;
    }


    private int pendingCount() {

        return pendingRequests.size();
    }

    /**
     * removeFirst throws on an empty list, so this is only called after a response, while the
     * finished request is still the head.
     */
    private synchronized void removeHead() {
        pendingRequests.removeFirst();
    }

    private synchronized void dispatchNext() {
        if (pendingCount() > 0) {
            startNextRequest();
        } else {
            if (hasCallback()) {
                // The message has no target Handler, so only its what value of 1 carries meaning
                // to the callback.
                callback.handleMessage(Message.obtain(null, 1));
            }

        }

    }

    /**
     * 请求按队列依次发送，第二个请求要等到第一个请求返回之后才可以请求
     */
    private void startNextRequest() {
        synchronized (this) {
            DebugLog.getInstance().info(decrypt_string.decrypt(new int[]{16478, 48, 59, 60, 43, 50, 63, 126, 115, 115, 96, 126, 42, 44, 63, 48, 45, 61, 59, 55, 40, 59}));
            // Precondition: the list is non-empty. Both callers check the size first.
            TextRequest request = pendingRequests.getFirst();
            successListener = request.getListener();
            errorListener = request.getErrorListener();
            String requestBody = request.getRequestBody();
            String requestUrl = request.getUrl();
            DebugLog.getInstance().debug(decrypt_string.decrypt(new int[]{57240, 246, 253, 250, 237, 244, 249, 184, 181, 181, 166, 184, 234, 253, 233, 184, 237, 234, 244, 162}) + requestUrl);
            DebugLog.getInstance().info(decrypt_string.decrypt(new int[]{19519, 81, 90, 93, 74, 83, 94, 31, 18, 18, 1, 31, 79, 80, 76, 75, 31, 93, 80, 91, 70, 5}) + requestBody);
            // 1 表示 POST 请求
            TextRequest textRequest = new TextRequest(1, requestUrl, requestBody, this, this);
            // The enqueued request object is never sent itself. Its method is ignored, and a copy
            // built with method 1, Volley's POST, goes out instead.
            requestQueue.add(textRequest);
        }

    }

    /**
     * 加入请求队列
     */
    public synchronized void enqueue(TextRequest request) {

        pendingRequests.add(request);

        // Only the move from empty to one entry starts a request. For example, enqueue A starts A,
        // and enqueue B while A is pending makes the size 2, so B waits. A's response then removes
        // A and dispatchNext starts B.
        if (pendingCount() == 1) {
            startNextRequest();
        }

    }


    @Override
    public synchronized void onResponse(Object response) {
        // 1前一个请求成功之后移除
        // 2加载下一个

        successListener.onResponse(response);
        removeHead();
        // This runs after removeHead so that pendingCount reflects only the requests still
        // waiting.
        dispatchNext();
    }

    @Override
    public synchronized void onErrorResponse(VolleyError error) {

        // 1 前一个请求失败后移除
        // 2 加载下一个

        errorListener.onErrorResponse(error);
        removeHead();
        dispatchNext();
    }

}
