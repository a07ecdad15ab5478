/*
 * Opens an HttpConnection by sending a blocking HEAD request through the OkHttpClient held by
 * DownloadManager. The returned object reads the status code and headers from that single response
 * and can cancel the call. An IOException is thrown when no client exists or execute yields null.
 */
package com.ss.android.socialbase.downloader.impls;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.DownloadManager;
import com.ss.android.socialbase.downloader.model.KeyValuePair;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.IConnectionFactory;
import com.ss.android.socialbase.downloader.sql.BinderUtils;
import com.ss.android.socialbase.downloader.sql.DownloadUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDownloadConnectionFactory implements IConnectionFactory {

    @Override
    public HttpConnection createConnection(String url, List<KeyValuePair> extraHeaders) throws IOException {
        OkHttpClient client = DownloadManager.getOkHttpClient();
        // Without a shared client, this fails before any request is built.
        if (client == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{21048, 91, 89, 86, 31, 76, 24, 95, 93, 76, 24, 80, 76, 76, 72, 123, 84, 81, 93, 86, 76}));
        }
        // HEAD asks only for the status and headers, so no response body is fetched.
        Request.Builder builder = new Request.Builder().url(url).head();
        // A null or empty list adds nothing. addHeader keeps repeated names rather than replacing
        // them, and each value is passed through formatHeaderValue first.
        if (extraHeaders != null && extraHeaders.size() > 0) {
            for (KeyValuePair pair : extraHeaders) {
                builder.addHeader(pair.getName(), DownloadUtils.formatHeaderValue(pair.getValue()));
            }
        }
        final Call call = client.newCall(builder.build());
        // Blocks the calling thread until the response arrives; network errors propagate as
        // IOException.
        final Response response = call.execute();
        if (response == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{52657, 210, 208, 223, 150, 197, 145, 214, 212, 197, 145, 195, 212, 194, 193, 222, 223, 194, 212}));
        }
        // When flag 2097152 is set the response is closed at once, while code and headers are
        // still read from the same Response object.
        if (BinderUtils.isFlagEnabled(2097152)) {
            response.close();
        }
        return new HttpConnection() {
            @Override
            public String getResponseHeaderField(String name) {
                return response.header(name);
            }

            @Override
            public void cancel() {
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }

            @Override
            public int getResponseCode() throws IOException {
                return response.code();
            }
        };
    }
}
