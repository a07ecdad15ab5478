/*
 * Builds a network client configuration with a size-clamped disk cache, a shared executor and an
 * interceptor that performs each request itself. The interceptor's call method sends a GET through
 * the HTTP client held by the NetworkClient singleton and records optional timing marks. It turns
 * either the response or any thrown Throwable into a ResponseResult, and closes the response in
 * both cases. buildHeaders supplies call with the response headers, and buildErrorResult builds
 * the failure result with status 0. getContext and createClient pass straight through to
 * AppContext and NetClientFactory.
 */
package com.bytedance.sdk.openadsdk.net;

import android.content.Context;

import com.bytedance.sdk.component.net.NetworkRequest;
import com.bytedance.sdk.component.net.impl.builder.ClientBuilder;
import com.bytedance.sdk.component.net.impl.cache.DiskCacheConfig;
import com.bytedance.sdk.component.net.impl.io.IoUtils;
import com.bytedance.sdk.component.net.impl.NetClientFactory;
import com.bytedance.sdk.component.net.NetClient;
import com.bytedance.sdk.component.net.NetClientConfig;
import com.bytedance.sdk.component.net.NetworkInterceptor;
import com.bytedance.sdk.component.net.model.ResponseResult;
import com.bytedance.sdk.component.net.model.TimingRecorder;
import com.bytedance.sdk.component.pool.PoolConstants;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.http.request.Headers;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.AppContext;
import com.bytedance.sdk.openadsdk.core.network.NetworkClient;
import com.bytedance.sdk.openadsdk.helper.CachePaths;
import com.common.decrypt_string;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class NetworkFactory {

    @ATSMethod
    public static Context getContext() {
        return AppContext.getContext();
    }

    @ATSMethod
    public static NetClient createClient(Context context, NetClientConfig config) {
        return NetClientFactory.create(context, config);
    }

    @ATSMethod
    public static NetClientConfig buildCacheClient() {
        // Maximum heap size in bytes, taken as an int; the cache size below is derived from it.
        final int maxMemory = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue();
        // A sixteenth of the heap, capped at 80 MiB. For a 1536 MiB heap, 1536 / 16 = 96 MiB,
        // which the cap lowers to 80 MiB; a 512 MiB heap stays at 32 MiB.
        int i = Math.min(maxMemory / 16, 80 * 1024 * 1024);
        // Floor of 10 MiB: a 128 MiB heap gives 8 MiB, which is raised here to 10 MiB, so the size
        // always ends up between 10 and 80 MiB.
        i = Math.max(i, 10 * 1024 * 1024);
        // The clamped size is the first argument, followed by a fixed 40 MiB and the directory
        // returned by CachePaths.getVideoCachePath().
        final DiskCacheConfig diskCacheConfig = new DiskCacheConfig(i,
                40L * 1024 * 1024,
                new File(CachePaths.getVideoCachePath()));
        // Requests from this client run on the shared pool executor and are handed to the
        // anonymous interceptor below, which does the network I/O itself.
        return new ClientBuilder()
                .cache(diskCacheConfig)
                .executor(PoolConstants.getExecutor())
                .interceptor(new NetworkInterceptor() {

                    // Copies response headers into a fresh mutable map only when the request asks
                    // for them; otherwise the map stays empty. Entries with a null name are
                    // skipped, and a repeated name keeps its last value because HashMap.put
                    // overwrites. The map is returned even when empty, so call can always add its
                    // body-length entry.
                    private Map<String, String> buildHeaders(final NetworkRequest request, final HttpResponse2 httpResponse) {
                        final Map<String, String> headers = new HashMap<>();
                        if (request.shouldCollectHeaders()) {
                            final Headers headers2 = httpResponse.headers();
                            final int size = headers2.size();
                            for (int i = 0; i < size; i++) {
                                final String name = headers2.name(i);
                                final String value = headers2.value(i);
                                if (name != null) {
                                    headers.put(name, value);
                                }
                            }
                        }
                        return headers;
                    }

                    @Override
                    public ResponseResult call(NetworkRequest request) {
                        // Taken before the request is built, so the start mark also covers
                        // building and sending the request.
                        final long networkStart = System.currentTimeMillis();
                        // Uses the HTTP client held by the NetworkClient singleton rather than one
                        // owned by this interceptor.
                        final RequestOptions options = NetworkClient.getInstance().getHttpClient().getClient();
                        // Each request goes out as a plain GET to the request's URL, with one
                        // fixed extra header.
                        Request2 r = new Request2.RequestBuilder2()
                                .url(request.getUrl())
                                .get()
                                .header(decrypt_string.decrypt(new int[]{12702, 253, 237, 244, 193, 253, 242, 247, 251, 240, 234, 193, 237, 241, 235, 236, 253, 251, 193, 248, 236, 241, 243}), decrypt_string.decrypt(new int[]{34906, 104})).build();
                        // Timing marks are recorded only when the request enables them; with null
                        // timing every mark step is skipped and the result carries null timing.
                        TimingRecorder timing = request.isTimingEnabled() ? new TimingRecorder() : null;
                        if (timing != null) {
                            timing.markStart(networkStart);
                        }
                        // Declared outside the try so finally can close it; it stays null if
                        // execute throws.
                        HttpResponse2 httpResponse = null;
                        try {
                            httpResponse = options.newCall(r).execute();
                            if (timing != null) {
                                timing.markResponse(System.currentTimeMillis());
                            }
                            if (request.getListener() != null) {
                                // Stage 3 is reported right after the response arrives, before the
                                // body is read.
                                request.getListener().notifyStage(3, null);
                            }
                            Map<String, String> headers = buildHeaders(request, httpResponse);
                            // Reads the whole body into memory; a failure here reaches the catch
                            // just like a network failure.
                            byte[] bytes = httpResponse.getBody().bytes();
                            // Adds the body length in bytes as an extra header entry, or 0 when
                            // the body is null; this replaces a collected header of the same name.
                            headers.put(decrypt_string.decrypt(new int[]{29128, 161, 165, 169, 175, 173, 151, 187, 161, 178, 173}),
                                    String.valueOf(bytes == null ? 0 : bytes.length));
                            // The success result holds the HTTP status code, the raw body, a fixed
                            // string and the header map.
                            ResponseResult<byte[]> result = new ResponseResult<>(
                                    httpResponse.getCode(), bytes, decrypt_string.decrypt(new int[]{4769}), headers
                            );
                            if (timing != null) {
                                timing.markParsed(System.currentTimeMillis());
                            }
                            result.setTiming(timing);
                            return result;
                        } catch (Throwable t) {
                            // Any Throwable, including one raised while reading the body, becomes
                            // an error result instead of propagating to the client.
                            return buildErrorResult(timing, t);
                        } finally {
                            // Runs on success and on failure, so the response is released once its
                            // body bytes have been copied.
                            IoUtils.close(httpResponse);
                        }
                    }

                    // Logs the throwable's message and closes the timing with a parsed mark so its
                    // durations are complete. It then returns a result with status 0 that holds
                    // the throwable itself and a fixed string.
                    private ResponseResult buildErrorResult(TimingRecorder timing, Throwable throwable) {
                        final String message = throwable.getMessage();
                        LogUtils.e(decrypt_string.decrypt(new int[]{14865, 88, 124, 112, 118, 116, 82, 126, 127, 119, 120, 118}), message);
                        if (timing != null) {
                            timing.markParsed(System.currentTimeMillis());
                        }
                        ResponseResult<Object> result = new ResponseResult<>(
                                0,
                                throwable,
                                decrypt_string.decrypt(new int[]{23364, 42, 33, 48, 100, 34, 37, 45, 40, 33, 32}));
                        result.setTiming(timing);
                        return result;
                    }
                }).build();
    }

}
