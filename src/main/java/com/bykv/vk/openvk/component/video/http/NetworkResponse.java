/*
 * Adapts an HttpResponse2 to BaseResponse. The constructor copies the response headers once into
 * the shared headers list, while the getters read status, URL and body from the wrapped response
 * on each call. Status text comes from the base describeStatus, and header lookups go through
 * findHeader.
 */
package com.bykv.vk.openvk.component.video.http;

import com.bykv.vk.openvk.component.video.cache2.Playlist;
import com.bytedance.sdk.component.http.request.HttpResponse2;
import com.bytedance.sdk.component.http.request.Headers;
import com.common.decrypt_string;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个具体的请求返回封装，基于网络库的返回结果进行操作
 */
public class NetworkResponse extends BaseResponse {

    private HttpResponse2 response;

    public NetworkResponse(HttpResponse2 response, CacheInfo cacheInfo) {
        this.response = response;
        // A new list is created in every case, so a null response or null Headers leaves it empty
        // rather than null.
        headers = new ArrayList<>();
        if (response != null) {
            Headers ourHeaders = response.headers();
            if (ourHeaders != null) {
                // Copying by index keeps the header order and keeps repeated names as separate
                // entries.
                for (int i = 0; i < ourHeaders.size(); i++) {
                    headers.add(new Playlist.KeyValue(ourHeaders.name(i), ourHeaders.value(i)));
                }
            }
        }
        this.request = cacheInfo;
    }

    @Override
    public String getUrl() {


        // When the response or its url is null, a fixed decrypted string is returned instead.
        return response != null && response.url() != null ? response.url().toString() :
                decrypt_string.decrypt(new int[]{12617, 33, 61, 61, 57, 102, 120, 103, 120});
    }

    @Override
    public List<Playlist.KeyValue> getHeaders() {
        return headers;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    @Override
    public String getStatusMessage() {
        return describeStatus(response.code());
    }

    @Override
    public InputStream getBody() {
        return response.body().byteStream();
    }

    @Override
    public boolean isSuccessful() {
        // Only 2xx codes count: 200 and 206 pass, while 304 and 404 do not.
        return response.code() >= 200 && response.code() < 300;
    }

    @Override
    public String getHeaderOrDefault(String name, String defaultValue) {
        // findHeader runs twice on a hit; a matching header whose value is null returns null
        // rather than defaultValue.
        if (findHeader(name) != null) {
            return findHeader(name).value;
        }
        return defaultValue;
    }

}
