/*
 * A Volley JsonRequest whose response is kept as a plain String rather than parsed JSON. It stores
 * its body and success listener so RequestDispatcher can read them back.
 */
package app.network.request;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.pelderel.android.volley.NetworkResponse;
import com.pelderel.android.volley.ParseError;
import com.pelderel.android.volley.Response;
import com.pelderel.android.volley.toolbox.HttpHeaderParser;
import com.pelderel.android.volley.toolbox.JsonRequest;

public class TextRequest extends JsonRequest<String> {


    private String requestBody;

    /**
     * Kept here because getListener must return it to RequestDispatcher.
     */
    private Response.Listener listener;

    public TextRequest(int method, String url, @Nullable String requestBody, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.requestBody = requestBody;

        this.listener = listener;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public Response.Listener getListener() {
        return listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to the fixed name given
            // here when none is present.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, decrypt_string.decrypt(new int[]{44796, 137, 136, 154, 209, 196})));
            return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            // Any failure, such as an unsupported charset, is reported through the error listener
            // as a ParseError.
            return Response.error(new ParseError(je));
        }
    }

}
