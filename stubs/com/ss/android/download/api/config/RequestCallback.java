// Stand-in for the app-download library's network request callback (outside code, not in this source).
package com.ss.android.download.api.config;

public interface RequestCallback {
    void onResponse(String response);

    void onError(Throwable throwable);
}
