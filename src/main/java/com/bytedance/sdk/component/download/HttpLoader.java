/*
 * Fetches a URL with an HTTP GET and turns the reply into an ApiResponse whose body holds the
 * whole payload, either asynchronously through enqueue and a listener or synchronously through
 * execute. Both paths tag the request with the inherited request id, put one fixed header into the
 * shared map and copy all headers onto the builder. They read the body with readFully, sized by
 * the reported content length. A body whose byte count differs from that length becomes an
 * unsuccessful ApiResponse with a fixed message instead of a partial body.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.http.request.Call;
import com.bytedance.sdk.component.http.request.CallFactory;
import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.network.ApiResponse;
import com.bytedance.sdk.component.network.listener.DownloadListener2;
import com.bytedance.sdk.component.diagnostics.LogHelper;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class HttpLoader extends BaseRequest {
    public HttpLoader(RequestOptions client) {
        super(client);
    }

    public void enqueue(final DownloadListener2 listener) {
        try {
            Request2.RequestBuilder2 b = new Request2.RequestBuilder2();
            b.tag(getRequestId());
            // Written into the inherited header map before the URL check, so it stays there for
            // later calls and overwrites any caller value under the same name.
            setHeader(decrypt_string.decrypt(new int[]{65288,90,105,102,111,109}),decrypt_string.decrypt(new int[]{571,89,66,79,94,72,6,11,22}));
            if (!TextUtils.isEmpty(url)) {
                b.url(url);
                applyHeaders(b);
                Request2 request2 = b.get().build();
                client.newCall(request2).enqueue(new CallFactory() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (listener != null) {
                            listener.onFailure(HttpLoader.this, e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, HttpResponse2 response) throws IOException {
                        if(listener != null) {
                            HashMap<String, String> responseHeader = new HashMap<>();
                            // When the response is null, neither listener method is called.
                            if(response != null) {
                                // Built from the status line before the body is read; an
                                // unsuccessful status skips the read and is passed on unchanged by
                                // the call after this block.
                                ApiResponse apiResponse = new ApiResponse(response.isSuccessful(), response.code(),
                                        response.message(), responseHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                if (response.isSuccessful()) {
                                    InputStream is = null;
                                    try {
                                        Headers headers = response.headers();
                                        if(headers != null) {
                                            // Names and values are taken by index; a name that
                                            // repeats keeps only its last value in the map.
                                            for (int i = 0; i < headers.size(); ++i) {
                                                responseHeader.put(headers.name(i), headers.value(i));
                                            }
                                        }
                                        long length = response.body().contentLength();

                                        is = response.body().byteStream();
                                        // For example, a reported length of 20000 is read in
                                        // chunks of 8192, 8192 and 3616 bytes; if the stream ends
                                        // after 15000 bytes, the array holds 15000 and the length
                                        // check below fails.
                                        byte[] bytes = readFully(is, length);

                                        if(bytes.length == length) {
                                            apiResponse.setBody(bytes);
                                        } else {
                                            apiResponse = new ApiResponse(false, response.code(), decrypt_string.decrypt(new int[]{50661,167,156,145,128,197,138,149,145,197,131,132,140,137}), responseHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                                        }
                                        listener.onResponse(HttpLoader.this,apiResponse);
                                    } catch(Throwable e) {
                                        LogHelper.logVerbose(decrypt_string.decrypt(new int[]{43070,123,76,76,81,76,30,81,93,93,75,76,91,90,30,73,86,91,80,30,120,87,82,91,108,91,79,75,91,77,74,16,78,95,76,77,91,118,74,74,78,108,91,77,78,81,80,77,91}));
                                        e.printStackTrace();
                                        listener.onFailure(HttpLoader.this,new IOException(e.getMessage()));
                                    } finally {
                                        if (is != null) {
                                            try {
                                                is.close();
                                            } catch(Throwable ignored) {
                                                LogHelper.logVerbose(decrypt_string.decrypt(new int[]{44726,243,196,196,217,196,150,217,213,213,195,196,211,210,150,193,222,211,216,150,213,215,218,218,223,216,209,150,255,216,198,195,194,229,194,196,211,215,219,152,213,218,217,197,211}));
                                            }
                                        }
                                    }
                                    // Returns so that a successful reply is not reported a second
                                    // time by the call below.
                                    return;
                                }
                                listener.onResponse(HttpLoader.this,apiResponse);
                            }
                        }
                    }
                });
            } else {
                // An empty URL is reported as an IOException without sending anything.
                listener.onFailure(this,new IOException(decrypt_string.decrypt(new int[]{25670,19,52,42,102,47,53,102,3,43,54,50,63})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same GET on the calling thread and returns an ApiResponse only for a successful
     * reply; it returns null when the URL is empty, the response is null or unsuccessful, or any
     * step throws.
     */
    @Override
    public ApiResponse execute() {
        InputStream is = null;
        try {
            Request2.RequestBuilder2 b = new Request2.RequestBuilder2();
            b.tag(getRequestId());
            setHeader(decrypt_string.decrypt(new int[]{563,97,82,93,84,86}),decrypt_string.decrypt(new int[]{37615,141,150,155,138,156,210,223,194}));
            if (!TextUtils.isEmpty(url)) {
                b.url(url);
                applyHeaders(b);
                Request2 request2 = b.get().build();
                HttpResponse2 response = client.newCall(request2).execute();
                if(response != null && response.isSuccessful()) {
                    Headers headers = response.headers();
                    HashMap<String, String> responseHeader = new HashMap<>();
                    if(headers != null) {
                        for (int i = 0; i < headers.size(); ++i) {
                            responseHeader.put(headers.name(i), headers.value(i));
                        }
                    }
                    long length = Long.valueOf(response.body().contentLength());
                    is = response.body().byteStream();
                    byte[] bytes = readFully(is, length);
                    // Only a body whose size equals the reported length is attached; otherwise the
                    // result is marked unsuccessful, with a fixed message, no body and the
                    // original status code.
                    if(bytes.length == length) {
                        ApiResponse apiResponse = new ApiResponse(response.isSuccessful(), response.code(),
                                response.message(), responseHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                        apiResponse.setBody(bytes);
                        return apiResponse;
                    } else {
                        return new ApiResponse(false, response.code(), decrypt_string.decrypt(new int[]{3199,61,6,11,26,95,16,15,11,95,25,30,22,19}), responseHeader, null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    }
                }
            } else {
                Log.e(decrypt_string.decrypt(new int[]{37770,200,243,254,239,206,229,253,228,230,229,235,238,207,242,239,233,255,254,229,248}), decrypt_string.decrypt(new int[]{38155,110,115,110,104,126,127,110,49,43,94,121,103,43,98,120,43,78,102,123,127,114}));
            }
        } catch (Throwable e) {
            LogHelper.logVerbose(decrypt_string.decrypt(new int[]{62478,75,124,124,97,124,46,97,109,109,123,124,107,106,46,121,102,107,96,46,72,103,98,107,92,107,127,123,107,125,122,32,126,111,124,125,107,70,122,122,126,92,107,125,126,97,96,125,107}));
            e.printStackTrace();
        } finally {
            // Runs after the returns above as well, so the stream is closed whichever way the
            // method exits.
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable ignored) {
                    LogHelper.logVerbose(decrypt_string.decrypt(new int[]{52852,49,6,6,27,6,84,27,23,23,1,6,17,16,84,3,28,17,26,84,23,21,24,24,29,26,19,84,61,26,4,1,0,39,0,6,17,21,25,90,23,24,27,7,17}));
                }
            }
        }
        return null;
    }

    // A single read may return fewer bytes than requested, so keep reading until the expected length is reached or the stream ends.
    private static byte[] readFully(InputStream is, long expected) throws IOException {
        // Negative lengths and lengths beyond int range are rejected because the result must fit
        // in one byte array; both callers treat this as a read failure.
        if (expected < 0 || expected > Integer.MAX_VALUE) {
            throw new IOException();
        }
        // The initial capacity is capped at 8192, so a large reported length does not allocate its
        // full size before any byte arrives.
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(expected, 8192));
        byte[] chunk = new byte[8192];
        long total = 0;
        // With expected zero the loop is skipped and an empty array comes back, which callers
        // accept as a complete empty body.
        while (total < expected) {
            // Each read asks for no more than the bytes still missing, so the result never exceeds
            // expected even if the stream holds more.
            int count = is.read(chunk, 0, (int) Math.min(chunk.length, expected - total));
            // End of stream stops the loop early and leaves a shorter array, which callers detect
            // by comparing lengths.
            if (count < 0) {
                break;
            }
            out.write(chunk, 0, count);
            total += count;
        }
        return out.toByteArray();
    }
}
