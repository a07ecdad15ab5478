// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

/** Interceptor. */
public interface oOOoOo {
    oOO0oo0 intercept(o0o0Oo0 chain) throws IOException;

    /** Interceptor chain: o0o0Oo0(request) proceeds. */
    interface o0o0Oo0 {
        oO0OO0 request();

        oOO0oo0 o0o0Oo0(oO0OO0 request) throws IOException;

        oO0o0o0_2 call();
    }
}
