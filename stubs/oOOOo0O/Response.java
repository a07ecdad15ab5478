// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

public class Response extends oOO0oo0 {
    protected Response(okhttp3.Response delegate) {
        super(delegate);
    }
}
