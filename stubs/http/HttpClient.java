// Stand-in for the obfuscated HTTP client facade (outside code, not in this source); hands on to okhttp3.
package http;

import java.io.IOException;

/** Client facade: newCall(request).execute(). */
public abstract class HttpClient {

    public abstract okhttp3.OkHttpClient toOkHttp();

    public Call newCall(final HttpRequest request) {
        final okhttp3.Call call = toOkHttp().newCall(request.toOkHttp());
        return new Call() {
            @Override
            public HttpResponse execute() throws IOException {
                return new HttpResponse(call.execute());
            }
        };
    }

    public interface Call {
        HttpResponse execute() throws IOException;
    }
}
