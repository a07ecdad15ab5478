/*
 * Holds the state shared by one HTTP request: the client options used to create calls, a target
 * URL, a header map, an extras map and a request id that the constructor sets to a random UUID.
 * Subclasses fill the header map through addHeaders or setHeader. They copy it onto a request
 * builder with applyHeaders before building, and return the outcome from execute.
 */
package com.bytedance.sdk.component.download;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.request.Request2;
import com.bytedance.sdk.component.http.request.RequestOptions;
import com.bytedance.sdk.component.network.ApiResponse;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseRequest {
    private Map<String, Object> extras;
    public RequestOptions client;
    public String requestId = null;
    /**
     * Final and shared by all setters; a later put under the same name overwrites the earlier
     * value, so the last write wins.
     */
    public final Map<String, String> headers = new HashMap<>();
    public String url = null;
    public boolean enabled = false;

    public BaseRequest(RequestOptions client) {
        this.client = client;
        // Every request starts with a fresh random id, which subclasses use as the builder tag;
        // setRequestId can replace it.
        setRequestId(UUID.randomUUID().toString());
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Merges into the existing map rather than replacing it; a null map is ignored.
     */
    public void addHeaders(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.headers.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /**
     * Skips entries whose key is null or empty, and sends a fixed string in place of a null value,
     * so every other entry reaches the builder.
     */
    public void applyHeaders(Request2.RequestBuilder2 builder) {
        if (builder == null) {
            return;
        }
        if (headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = entry.getValue();
                if (value == null) {
                    value = decrypt_string.decrypt(new int[]{33945});
                }
                builder.addHeader(key, value);
            }
        }
    }

    public abstract ApiResponse execute();

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
