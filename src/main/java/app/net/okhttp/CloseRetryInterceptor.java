package app.net.okhttp;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.IOException;

import oOOOo0O.oO0OO0;
import oOOOo0O.oOO0oo0;
import oOOOo0O.oOOoOo;

/**
 * 对未成功的响应进行重试，请求带有指定头时不重试
 */
public class CloseRetryInterceptor implements oOOoOo {
    public static final String RETRY_CLOSE = "retry_close";

    private int maxRetries = 3;

    public CloseRetryInterceptor setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    /**
     * 网络请求重试
     */
    public oOO0oo0 retryRequest(oO0OO0 request, oOOoOo.o0o0Oo0 chain, int index) throws IOException {
        // Each retry recurses one level deeper. index starts at 0, so the default maxRetries of 3
        // allows up to 4 sends.
        oOO0oo0 response = chain.o0o0Oo0(request);
        if (!response.isSuccessful() && canRetry(index)) {
            // The failed response is closed before resending when oOO00Oo() is non-null.
            if (response.oOO00Oo() != null) {
                response.close();
            }
            return retryRequest(request, chain, index + 1);
        }
        return response;
    }

    @Override
    public oOO0oo0 intercept(oOOoOo.o0o0Oo0 chain) throws IOException {
        oO0OO0 request = chain.request();
        // Retry applies only when this header is absent or empty. Any non-empty value sends the
        // request once as is.
        String s = request.O0oooo0(decrypt_string.decrypt(new int[]{58834, 160, 183, 166, 160, 171, 141, 177, 190, 189, 161, 183}));
        if (TextUtils.isEmpty(s)) {
            oOO0oo0 response = retryRequest(request, chain, 0);
            return response;
        }
        return chain.o0o0Oo0(request);
    }

    /**
     * 是否可以进行重试
     */
    public boolean canRetry(int index) {
        // Retries continue while index is less than maxRetries. A maxRetries of 0 or below means
        // no retry.
        return maxRetries > index;
    }

    public CloseRetryInterceptor() {
    }

    public CloseRetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
