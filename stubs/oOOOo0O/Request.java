// Stand-in for the obfuscated copy of the OkHttp client (outside code, not in this source); hands on to okhttp3.
package oOOOo0O;

public class Request extends oO0OO0 {
    protected Request(String url, String method, Oo00 headers, Ooo0O0 body) {
        super(url, method, headers, body);
    }
}
