/*
 * Sends POST requests whose body a caller sets beforehand with one of the set*Body methods, and
 * turns the HTTP reply into an ApiResponse. A caller picks a body first: a string, JSON, a form
 * map or raw bytes. That body is kept in the shared body field. The caller then uses execute for a
 * blocking result or enqueue for a listener callback. Both paths need a non-empty inherited url
 * and a non-null body, apply the inherited headers and request id tag, post through the inherited
 * client, and flatten the response headers into a map. They then build the reply body as raw
 * bytes, as charset-decoded text or as a plain string.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.request.form.FormBuilder;
import com.bytedance.sdk.component.http.request.Call;
import com.bytedance.sdk.component.http.request.Callback;
import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.MediaType;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestBody;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.http.request.ResponseBody2;
import com.bytedance.sdk.component.diagnostics.HeaderChecker;
import com.bytedance.sdk.component.diagnostics.LogHelper;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.common.decrypt_string;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BodyRequest extends BaseRequest {

    /**
     * Body posted by enqueue and execute. Each set*Body call replaces it. While it is null, both
     * methods fail before any network call.
     */
    public RequestBody body = null;

    public BodyRequest(RequestOptions requestOptions) {
        super(requestOptions);
    }

    /**
     * Null or empty input is replaced by a fixed constant from decrypt_string, so
     * RequestBody.create never gets an empty string here. The media type is also a fixed constant.
     */
    public void setStringBody(String bodyString) {
        if(TextUtils.isEmpty(bodyString)){
            bodyString = decrypt_string.decrypt(new int[]{52983, 140, 138});
        }
        body = RequestBody.create(MediaType.parse(decrypt_string.decrypt(new int[]{37573, 164, 181, 181, 169, 172, 166, 164, 177, 172, 170, 171,
                234, 175, 182, 170, 171, 254, 229, 166, 173, 164, 183, 182, 160, 177, 248, 176, 177, 163, 232, 253})), bodyString);
    }

    /**
     * A null JSONObject becomes a fixed constant instead of leaving body unset, so a later enqueue
     * or execute still sends a request.
     */
    public void setJsonBody(JSONObject json) {
        String jsonStr;
        if (json != null) {
            jsonStr = json.toString();
        } else {
            jsonStr = decrypt_string.decrypt(new int[]{64084, 47, 41});
        }
        body = RequestBody.create(MediaType.parse(decrypt_string.decrypt(new int[]{38100, 181, 164, 164, 184, 189, 183, 181, 160, 189, 187, 186,
                251, 190, 167, 187, 186, 239, 244, 183, 188, 181, 166, 167, 177, 160, 233, 161, 160, 178, 249, 236})), jsonStr);
    }

    /**
     * Copies every entry into a FormBuilder. A null or empty map still gives an empty form body
     * rather than a null one, so sending goes ahead. Field order follows the map's iteration
     * order.
     */
    public void setFormBody(Map<String, String> params) {
        FormBuilder formBuilder = new FormBuilder();
        if (params != null && !params.isEmpty()) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                formBuilder.add(key, params.get(key));
            }
        }
        body = formBuilder.build();
    }

    /**
     * mediaType is handed to MediaType.parse as is and the bytes are used as given, with no empty
     * or null checks here.
     */
    public void setRawBody(String mediaType, byte[] bytes) {
        body = RequestBody.create(MediaType.parse(mediaType), bytes);
    }

    /**
     * Asynchronous POST. Results reach the listener through the Callback's onResponse or
     * onFailure. Failures are reported directly from this method for an empty url, a null body, or
     * an error thrown while building or enqueuing.
     */
    public void enqueue(final DownloadListener2 listener) {
        try {
            Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
            // An empty url fails at once through onFailure, before any request is built or sent.
            if (TextUtils.isEmpty(url)) {
                listener.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{60736, 21, 50, 44, 96, 41, 51, 96, 5, 45, 48, 52, 57})));
                return;
            }
            builder.url(url);
            // The request is sent only when a body has been set. Otherwise control skips this
            // block and reaches the failure report below.
            if (body != null) {
                // Headers and the tag must go onto the builder before build(), because the built
                // Request2 is what newCall uses.
                applyHeaders(builder);
                builder.tag(getRequestId());
                Request2 request = builder.post(body).build();
                Call call = client.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (listener != null) {
                            listener.onFailure(BodyRequest.this, e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, HttpResponse2 response) throws IOException {
                        // Header names are matched against this key ignoring case. A match is
                        // stored a second time under this exact key with a lower-cased value, so
                        // lookups by this key see one normalised form.
                        final String contentTypeKey = decrypt_string.decrypt(new int[]{24934, 5, 9, 8, 18, 3, 8, 18, 75, 18, 31, 22, 3});
                        if (listener != null) {
                            if (response != null) {
                                ApiResponse resp = null;
                                IOException exception = null;
                                try {
                                    // Headers are flattened with put, so a repeated header name
                                    // keeps only its last value. For example, two headers with the
                                    // same name and values a then b leave b in the map.
                                    Map<String, String> headers = new HashMap<>();
                                    Headers header = response.headers();
                                    if (header != null) {
                                        for (int i = 0; i < header.size(); i++) {
                                            String _key = header.name(i);
                                            String _value = header.value(i);
                                            headers.put(_key, _value);
                                            if (_key != null && _key.equalsIgnoreCase(contentTypeKey)) {
                                                // A matching header whose value is null is stored
                                                // under contentTypeKey with a fixed constant instead
                                                // of null.
                                                headers.put(contentTypeKey, _value != null ? _value.toLowerCase() : decrypt_string.decrypt(new int[]{4699}));
                                            }
                                        }
                                    }
                                    // The body is built in one of three ways. When
                                    // HeaderChecker.containsMarker finds its marker, only raw
                                    // bytes are kept and the string body is null. When enabled is
                                    // false, the library's string() supplies the body. Otherwise
                                    // the bytes are read once and decoded with the response
                                    // charset, falling back to Strings.DEFAULT_CHARSET.
                                    if (HeaderChecker.containsMarker(headers)) {
                                        byte[] rawBytes = response.body().bytes();
                                        resp = new ApiResponse(response.isSuccessful(), response.code(),
                                                response.message(), headers, null,
                                                response.sentAtMillis(), response.receivedAtMillis());
                                        resp.setRawBytes(rawBytes);
                                    } else if (!enabled) {
                                        resp = new ApiResponse(response.isSuccessful(), response.code(),
                                                response.message(), headers, response.body().string(),
                                                response.sentAtMillis(), response.receivedAtMillis());
                                    } else {
                                        byte[] rawBytes = response.body().bytes();
                                        // Decoding the bytes that were already read avoids
                                        // touching the body a second time. They are then kept as
                                        // raw bytes as well.
                                        String respString = new String(rawBytes, extractCharset(extractMediaType(response.body())));
                                        resp = new ApiResponse(response.isSuccessful(), response.code(),
                                                response.message(), headers, respString,
                                                response.sentAtMillis(), response.receivedAtMillis());
                                        resp.setRawBytes(rawBytes);
                                    }
                                    // Runs after any of the three branches. It overwrites raw
                                    // bytes set above with originResponse.rawBytes() whenever both
                                    // objects are non-null.
                                    attachRawBody(resp, response);
                                } catch (Throwable e) {
                                    // Any throwable while reading headers or body is wrapped, so
                                    // resp stays null and the failure branch below reports it.
                                    exception = new IOException(e);
                                }
                                // Exactly one listener method runs per response: onResponse when a
                                // wrapper was built, otherwise onFailure with the caught error or,
                                // if none was caught, a fixed message.
                                if (resp != null) {
                                    listener.onResponse(BodyRequest.this, resp);
                                } else {
                                    listener.onFailure(BodyRequest.this, exception == null ? new IOException(decrypt_string.decrypt(new int[]{48355, 182, 141, 134, 155, 147, 134, 128, 151, 134, 135, 195, 134, 155, 128, 134, 147, 151, 138, 140, 141})) : exception);
                                }
                            } else {
                                // A null HttpResponse2 is reported as a failure with a fixed
                                // message.
                                listener.onFailure(BodyRequest.this, new IOException(decrypt_string.decrypt(new int[]{28564, 218, 251, 180, 230, 241, 231, 228, 251, 250, 231, 241})));
                            }
                        }
                    }
                });
                return;
            }
            // Reached only when body is null, because the send path above returns.
            if (listener != null) {
                listener.onFailure(this, new IOException(decrypt_string.decrypt(new int[]{65439, 205, 250, 238, 234, 250, 236, 235, 221, 240, 251, 230, 191, 246, 236, 191, 241, 234, 243, 243, 179, 191, 252, 240, 241, 235, 250, 241, 235, 191, 235, 230, 239, 250, 191, 246, 236, 191, 241, 240, 235, 191, 236, 234, 239, 239, 240, 237, 235, 190, 190})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Errors thrown while building or enqueuing become an IOException carrying only the
            // original message text.
            listener.onFailure(this, new IOException(e.getMessage()));
        }
    }

    /**
     * Blocking counterpart of enqueue that returns instead of calling a listener. An empty url or
     * null body gives code 5000 with null headers and both timestamps set to 1. Any throwable
     * gives code 5001 with its message. A null HttpResponse2 returns null.
     */
    @Override
    public ApiResponse execute() {
        final String contentTypeKey = decrypt_string.decrypt(new int[]{10654, 253, 241, 240, 234, 251, 240, 234, 179, 234, 231, 238, 251});
        try {
            Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
            // key is the log tag for the two LogHelper.logInfo calls in this method.
            final String key = decrypt_string.decrypt(new int[]{5669, 117, 74, 86, 81, 96, 93, 64, 70, 80, 81, 74, 87});
            if (TextUtils.isEmpty(url)) {
                LogHelper.logInfo(key, decrypt_string.decrypt(new int[]{41393, 212, 201, 212, 210, 196, 197, 212, 139, 145, 228, 195, 221, 145, 216, 194, 145, 244, 220, 193, 197, 200}));
                return new ApiResponse(false, 5000, decrypt_string.decrypt(new int[]{38792, 221, 218, 196, 215, 198, 221, 196, 196, 215, 197, 219, 207}), null, decrypt_string.decrypt(new int[]{56223, 202, 205, 211, 192, 209, 202, 211, 211, 192, 221, 208, 219, 198}), 1, 1);
            } else {
                builder.url(url);
                if (body != null) {
                    applyHeaders(builder);
                    builder.tag(getRequestId());
                    Request2 request = builder.post(body).build();
                    Call call = client.newCall(request);
                    HttpResponse2 response = call.execute();
                    if (response != null) {
                        ApiResponse responseWrapped = null;
                        Map<String, String> headers = new HashMap<>();
                        Headers header = response.headers();
                        if (header != null) {
                            for (int i = 0; i < header.size(); i++) {
                                String _key = header.name(i);
                                String _value = header.value(i);
                                headers.put(_key, _value);
                                if (_key!=null && _key.equalsIgnoreCase(contentTypeKey)) {
                                    // As in enqueue, a null value for the matching header is
                                    // stored as a fixed constant.
                                    headers.put(contentTypeKey, _value != null ? _value.toLowerCase() : decrypt_string.decrypt(new int[]{46586}));
                                }
                            }
                        }
                        // Makes the same three-way body choice as enqueue, with the enabled test
                        // written the other way round. Each case produces the same wrapper as in
                        // enqueue.
                        if (HeaderChecker.containsMarker(headers)) {
                            byte[] rawBytes = response.body().bytes();
                            responseWrapped = new ApiResponse(
                                    response.isSuccessful(),
                                    response.code(),
                                    response.message(),
                                    headers,
                                    null,
                                    response.sentAtMillis(),
                                    response.receivedAtMillis()
                            );
                            responseWrapped.setRawBytes(rawBytes);
                        } else if (enabled) {
                            byte[] rawBytes = response.body().bytes();
                            String respString = new String(rawBytes, extractCharset(extractMediaType(response.body())));
                            responseWrapped = new ApiResponse(
                                    response.isSuccessful(),
                                    response.code(),
                                    response.message(),
                                    headers,
                                    respString,
                                    response.sentAtMillis(),
                                    response.receivedAtMillis()
                            );
                            responseWrapped.setRawBytes(rawBytes);
                        } else {
                            responseWrapped = new ApiResponse(
                                    response.isSuccessful(),
                                    response.code(),
                                    response.message(),
                                    headers,
                                    response.body().string(),
                                    response.sentAtMillis(),
                                    response.receivedAtMillis()
                            );
                        }
                        // Replaces the raw bytes with originResponse.rawBytes() whichever branch
                        // ran, before the wrapper is returned.
                        attachRawBody(responseWrapped, response);
                        return responseWrapped;
                    } else {
                        return null;
                    }
                } else {
                    LogHelper.logInfo(key, decrypt_string.decrypt(new int[]{13206, 196, 243, 231, 227, 243, 229, 226, 212, 249, 242, 239, 182, 255, 229, 182, 248, 227, 250, 250, 186, 182, 245, 249, 248, 226, 243, 248, 226, 182, 226, 239, 230, 243, 182, 255, 229, 182, 248, 249, 226, 182, 229, 227, 230, 230, 249, 228, 226, 183, 183}));
                    return new ApiResponse(false, 5000, decrypt_string.decrypt(new int[]{7971, 97, 108, 103, 122, 124, 109, 118, 111, 111, 124, 110, 112, 100}), null, decrypt_string.decrypt(new int[]{64821, 119, 122, 113, 108, 106, 123, 96, 121, 121, 106, 119, 122, 113, 108}), 1, 1);
                }
            }
        } catch (Throwable e) {
            // Network, header and body errors all land here. The exception message, which can be
            // null, becomes the response message.
            return new ApiResponse(false, 5001, e.getMessage(), null, decrypt_string.decrypt(new int[]{17928, 74, 71, 76, 81, 87, 70, 93, 68, 68, 87, 74, 71, 76, 81}), 1, 1);
        }
    }

    /**
     * Does nothing when either argument is null. Otherwise it sets r's raw bytes from the original
     * response, replacing any set earlier.
     */
    private void attachRawBody(ApiResponse r, HttpResponse2 originResponse) {
        if (r != null && originResponse != null) {
            r.setRawBytes(originResponse.rawBytes());
        }
    }

    /**
     * Returns null when the body has no media type or mediaType() throws. extractCharset reads
     * null as "use the default".
     */
    private MediaType extractMediaType(ResponseBody2 body) {
        MediaType m = null;
        try {
            m = body.mediaType();
        } catch (Exception e) {
            // no media type available
        }
        return m;
    }

    /**
     * Starts from Strings.DEFAULT_CHARSET and replaces it only when m is non-null and
     * charsetOrDefault completes. Any exception leaves the default in place.
     */
    private Charset extractCharset(MediaType m) {
        Charset charset = com.bytedance.sdk.component.http.request.util.Strings.DEFAULT_CHARSET;
        try {
            if (m != null) {
                charset = m.charsetOrDefault(com.bytedance.sdk.component.http.request.util.Strings.DEFAULT_CHARSET);
            }
        } catch (Exception e) {
            // fall back to the default charset
        }
        return charset;
    }
}
