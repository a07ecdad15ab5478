// Stand-in for the JS bridge library's stream sink (outside code, not in this source). // hand:comp
package com.bytedance.sdk.component.bridge;

public class StreamCallback {
    public final String key;
    public final Response response;
    private final Listener listener;

    public StreamCallback(String key, Response response, Listener listener) {
        this.key = key;
        this.response = response;
        this.listener = listener;
    }

    public void notify(Request2 call, String data) { if (listener != null) listener.notify(call, data); }

    public interface Listener {
        void notify(Request2 call, String data);
    }
}
