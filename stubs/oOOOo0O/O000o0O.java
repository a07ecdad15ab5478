// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.util.concurrent.ExecutorService;

/** Dispatcher running asynchronous calls on the given executor. */
public class O000o0O {
    final okhttp3.Dispatcher delegate;

    public O000o0O(ExecutorService executor) {
        this.delegate = executor == null ? new okhttp3.Dispatcher() : new okhttp3.Dispatcher(executor);
    }

    public O000o0O() {
        this.delegate = new okhttp3.Dispatcher();
    }
}
