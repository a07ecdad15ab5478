// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

import java.io.IOException;

/** Asynchronous call callback: o0o0Oo0 on failure, Ooooo on a response. */
public interface OOOO0oo_2 {
    void o0o0Oo0(oO0o0o0_2 call, IOException e);

    void Ooooo(oO0o0o0_2 call, oOO0oo0 response) throws IOException;
}
