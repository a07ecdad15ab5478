/*
 * Posts a string body through one shared OkHttpClient, either blocking or queued, and turns the
 * outcome into a ResultCallback call. Both methods build the same request, with optional headers
 * taken from a map. Each reports success with the body text and failure with either a fixed
 * message or the exception's message.
 */
package app.net.request;

import app.net.callback.ResultCallback;
import app.thread.ThreadManagerAccess;
import app.util.AppLogger;

import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Deprecated
public class HttpUtils {

    private static final OkHttpClient CLIENT;
    /**
     * Content type for every request body, parsed once when the class loads.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse(decrypt_string.decrypt(new int[]{62179, 130, 147, 147, 143, 138, 128, 130, 151, 138, 140, 141, 204, 137, 144, 140, 141, 216, 195, 128, 139, 130, 145, 144, 134, 151, 222, 150, 151, 133, 206, 219}));
    private static final long TIMEOUT_SECONDS = 10L;

    static {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Built once at class load with 10-second connect and read timeouts and retry on
        // connection failure. Its dispatcher runs queued calls on the cached executor from
        // ThreadManagerAccess.
        CLIENT = builder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dispatcher(new Dispatcher(ThreadManagerAccess.getThreadExecutors().getCachedExecutor()))
                .build();
    }

    /**
     * Blocks the calling thread until the response arrives, and the callback then runs on that
     * same thread.
     */
    public static void requestSync(String url, String json, final Map<String, String> params, final ResultCallback callback) {
        AppLogger.info(decrypt_string.decrypt(new int[]{40355, 211, 204, 208, 215, 223, 214, 209, 207, 153}) + url);
        final RequestBody body = RequestBody.create(MEDIA_TYPE, json);
        Request.Builder request01 = new Request.Builder().url(url).post(body);
        if (params != null) {
            // Headers.of(params) replaces any headers already on the builder, with each map entry
            // becoming one header.
            request01.headers(Headers.of(params));
        }
        Request request = request01.build();
        try {
            // An IOException from execute, or from reading the body with string(), lands in the
            // catch and reaches onFailure. Other exceptions propagate to the caller.
            Response response = CLIENT.newCall(request).execute();
            if (callback == null) {
                return;
            }
            // A success status with a null body() is reported as a failure, not as an empty
            // result.
            if (response.isSuccessful() && response.body() != null) {
                callback.onSuccess(response.body().string());
            } else {
                callback.onFailure(decrypt_string.decrypt(new int[]{56966, 245, 227, 244, 240, 227, 244, 166, 244, 227, 245, 246, 233, 232, 245, 227, 166, 229, 233, 226, 227, 166, 239, 245, 166, 232, 233, 242, 166, 239, 232, 166, 221, 180, 182, 182, 170, 166, 181, 182, 182, 175}));
            }
        } catch (IOException e) {
            AppLogger.warnThrowable(e);
            if (callback != null) {
                callback.onFailure(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Returns at once. The outcome arrives later through the anonymous callback passed to
     * call.enqueue.
     */
    public static void requestAsync(String url, String json, Map<String, String> params, final ResultCallback callback) {
        AppLogger.info(decrypt_string.decrypt(new int[]{23265, 145, 142, 146, 149, 157, 148, 147, 141, 219}) + url);
        final RequestBody body = RequestBody.create(MEDIA_TYPE, json);
        Request.Builder request01 = new Request.Builder().url(url).post(body);
        if (params != null) {
            request01.headers(Headers.of(params));
        }
        Request request = request01.build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on a dispatcher thread, not on the caller's thread, so callbacks must not
                // assume they are on the main thread.
                if (callback != null) {
                    callback.onFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                // Same rule as requestSync: success needs both a 2xx status and a non-null body.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body().string());
                } else {
                    callback.onFailure(decrypt_string.decrypt(new int[]{45030, 149, 131, 148, 144, 131, 148, 198, 148, 131, 149, 150, 137, 136, 149, 131, 198, 133, 137, 130, 131, 198, 143, 149, 198, 136, 137, 146, 198, 143, 136, 198, 189, 212, 214, 214, 202, 198, 213, 214, 214, 207}));
                }
            }
        });
    }
}
