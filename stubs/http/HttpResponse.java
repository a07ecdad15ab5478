// Stand-in for the obfuscated HTTP client facade (outside code, not in this source); hands on to okhttp3.
package http;

import oOOOo0O.O000o00;
import oOOOo0O.Response;

public class HttpResponse extends Response {
    HttpResponse(okhttp3.Response delegate) {
        super(delegate);
    }

    public int code() {
        return OoO0O();
    }

    public O000o00 body() {
        return oOO00Oo();
    }
}
