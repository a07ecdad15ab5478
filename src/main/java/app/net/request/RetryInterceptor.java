/*
 * OkHttp interceptor that resends a request while its status is not successful, allowing at most
 * maxRetries extra sends. It logs the limit once and the number of each retry.
 */
package app.net.request;

import app.util.AppLogger;

import com.common.decrypt_string;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor {
    public int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        int retryCount = 0;
        AppLogger.info(decrypt_string.decrypt(new int[]{8457, 91, 108, 125, 123, 112, 64, 103, 125, 108, 123, 106, 108, 121, 125, 102, 123, 51, 100, 104, 113, 91, 108, 125, 123, 112, 52}) + maxRetries);
        Response response = chain.proceed(request);
        // With maxRetries 2, sends happen at retryCount 0, 1 and 2, three in all. The final
        // failing response is returned open, and an IOException from proceed propagates without a
        // retry.
        while (!response.isSuccessful() && retryCount < maxRetries) {
            // The discarded response is closed only when body() is non-null, before the next
            // send.
            if (response.body() != null)
                response.close();
            retryCount++;//自增 1
            AppLogger.info(decrypt_string.decrypt(new int[]{62361, 235, 252, 237, 235, 224, 215, 236, 244, 164}) + retryCount);
            //在此重新发送请求
            response = chain.proceed(request);
        }
        return response;
    }
}
