// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    interface Chain extends oOOoOo.o0o0Oo0 {
        @Override
        Request request();

        @Override
        Response o0o0Oo0(oO0OO0 request) throws IOException;
    }
}
