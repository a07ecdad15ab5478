// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.util.concurrent.ExecutorService;

public class Dispatcher extends O000o0O {
    public Dispatcher(ExecutorService executor) {
        super(executor);
    }
}
