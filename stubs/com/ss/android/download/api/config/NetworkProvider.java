// Stand-in for the app-download library's host network interface (outside code, not in this source).
package com.ss.android.download.api.config;

import java.util.Map;

public interface NetworkProvider {
    void execute(String method, String url, Map<String, Object> params, RequestCallback callback);

    void post(String url, byte[] body, String contentType, int flags, RequestCallback callback);
}
