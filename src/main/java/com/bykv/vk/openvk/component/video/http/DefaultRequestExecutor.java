/*
 * Runs one blocking GET request for a CacheInfo through the shared HTTP client and wraps the
 * result as a NetworkResponse. The client is fetched once from VideoGlobal when the executor is
 * built, and execute copies the CacheInfo headers onto the request before sending it.
 */
package com.bykv.vk.openvk.component.video.http;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.VideoGlobal;
import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.Map;

/**
 * Default request executor
 */
public class DefaultRequestExecutor implements RequestExecutor {

    /**
     * Captured once in the constructor, so a client set on VideoGlobal afterwards is not seen by
     * this instance.
     */
    private RequestOptions client = null;

    public DefaultRequestExecutor() {
        client = VideoGlobal.getClient();
    }

    /**
     * 执行一个特定的请求
     */
    @Override
    public BaseResponse execute(CacheInfo cacheInfo) throws IOException {
        // 接口请求
        Request2.RequestBuilder2 builder = new Request2.RequestBuilder2();
        // Every failure, including a null cacheInfo, a null client or a network error, is caught
        // below, so callers get null rather than an IOException.
        try {
            if (cacheInfo.headers != null) {
                for (Map.Entry<String, String> entry : cacheInfo.headers.entrySet()) {
                    String key = entry.getKey();
                    // Entries with a null or empty key are skipped, since a header needs a name.
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = entry.getValue();
                    // A null value is replaced with a fixed decrypted string so that the header is
                    // still sent.
                    if (value == null) value = decrypt_string.decrypt(new int[]{59020});
                    builder.addHeader(key, value);
                }
            }
            Request2 request = builder.url(cacheInfo.url).get().build();
            HttpResponse2 httpResponse2 = client.newCall(request).execute();
            VideoLogger.verbose(
                    decrypt_string.decrypt(new int[]{45855, 81, 122, 107, 104, 112, 109, 116, 76, 112, 106, 109, 122, 73, 112, 115, 115, 122, 102, 86, 114, 111, 115}),
                    decrypt_string.decrypt(new int[]{44786, 128, 151, 129, 130, 157, 156, 129, 151, 210, 145, 157, 150, 151, 210, 207, 210}),
                    httpResponse2.code());
            return new NetworkResponse(httpResponse2, cacheInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
