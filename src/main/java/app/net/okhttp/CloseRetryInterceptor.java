/*
 * OkHttp interceptor that resends a request while the response status is not successful, allowing
 * up to maxRetries extra sends. The request is sent only once when it carries a non-empty value
 * for the header named by the decrypt_string.decrypt result in intercept. retryRequest recurses
 * with a rising index, and canRetry compares that index against maxRetries.
 */
package app.net.okhttp;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 对未成功的响应进行重试，请求带有指定头时不重试
 */
public class CloseRetryInterceptor implements Interceptor {
    public static final String RETRY_CLOSE = "retry_close";

    private int maxRetries = 3;

    public CloseRetryInterceptor setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    /**
     * 网络请求重试
     */
    public Response retryRequest(Request request, Interceptor.Chain chain, int index) throws IOException {
        // Trace with maxRetries 3: indexes 0 to 3 each send once, and at index 3 canRetry is
        // false, so there are at most four sends. The last failing response is returned open. An
        // IOException from proceed propagates without a retry.
        Response response = chain.proceed(request);
        if (!response.isSuccessful() && canRetry(index)) {
            // The failed response is closed before resending when body() is non-null.
            if (response.body() != null) {
                response.close();
            }
            return retryRequest(request, chain, index + 1);
        }
        return response;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String s = request.header(decrypt_string.decrypt(new int[]{58834, 160, 183, 166, 160, 171, 141, 177, 190, 189, 161, 183}));
        if (TextUtils.isEmpty(s)) {
            Response response = retryRequest(request, chain, 0);
            return response;
        }
        return chain.proceed(request);
    }

    /**
     * 是否可以进行重试
     */
    public boolean canRetry(int index) {
        return maxRetries > index;
    }

    public CloseRetryInterceptor() {
    }

    public CloseRetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
